package unnamed;

/**
 * An entry looked up by a parameter-values lookup; it has no members.
 */
public interface LookupEntry {
}
