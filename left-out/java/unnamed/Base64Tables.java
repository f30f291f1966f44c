/*
 * Holds the standard Base64 alphabet (A to Z, a to z, 0 to 9, plus and slash) as UTF-8 bytes,
 * built once in the static initializer and taken from a ByteSequence's data array.
 */
package unnamed;

public abstract class Base64Tables {
    public static final byte[] STANDARD_ALPHABET;

    static {
        ByteSequence sequence = new ByteSequence("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(TextCharsets.UTF_8));
        sequence.utf8 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        STANDARD_ALPHABET = sequence.data;
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes(TextCharsets.UTF_8);
    }
}
