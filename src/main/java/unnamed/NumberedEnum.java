package unnamed;

/**
 * An enum whose constants carry fixed numeric codes.
 */
public interface NumberedEnum {
    int getValue();
}
