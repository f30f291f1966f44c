package unnamed;

/**
 * The database schema a request is sent for; it has no members.
 */
public interface Schema {
}
