package unnamed;

/**
 * Gives the item at a list position.
 */
public interface ItemMapper {
    Object invoke(Object position);
}
