package unnamed;

/**
 * Told of a click on an item, with its position.
 */
public interface ItemClickListener {
    Object invoke(Object item, Object position);
}
