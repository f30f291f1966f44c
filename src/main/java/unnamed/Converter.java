/*
 * Converts a value into a Conversion and reports the type it handles.
 */
package unnamed;

public interface Converter {
    Conversion convert(Object value);

    Class getType();
}
