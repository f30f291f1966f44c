package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a JSON object into settings.
 */
public interface JsonParser {
    /**
     * Throws JSONException when the object cannot be read as settings.
     */
    AppSettings parse(JsonContext context, JSONObject obj) throws JSONException;
}
