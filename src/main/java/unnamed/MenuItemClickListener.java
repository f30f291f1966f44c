package unnamed;

/**
 * What an action menu view hands its item clicks to.
 */
public interface MenuItemClickListener {
}
