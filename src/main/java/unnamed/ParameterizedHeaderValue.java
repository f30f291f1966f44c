package unnamed;

import java.util.List;

/**
 * A header value with its parameters, such as a media type with its charset.
 */
public abstract class ParameterizedHeaderValue {
    public final Object content;
    public final int kind;
    public final Object parameters;

    public ParameterizedHeaderValue(String content, int kind, List parameters) {
        this.content = content;
        this.kind = kind;
        this.parameters = parameters;
    }

    /**
     * The value of the first parameter with this name, ignoring case, or null.
     */
    public final String parameter(String name) {
        for (Object item : (List) parameters) {
            HeaderParameter parameter = (HeaderParameter) item;
            if (parameter.name.equalsIgnoreCase(name)) {
                return parameter.value;
            }
        }
        return null;
    }
}
