package unnamed;

/**
 * What a JsonParser is given beside the JSON object.
 */
public interface JsonContext {
}
