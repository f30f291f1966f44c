package unnamed;

import java.io.IOException;

/**
 * Writes the fields of one message type.
 */
public interface MessageSchema {
    void writeTo(Object message, TypedHolder writer) throws IOException;
}
