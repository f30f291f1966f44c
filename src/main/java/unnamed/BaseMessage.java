package unnamed;

/**
 * A protobuf message.
 */
public abstract class BaseMessage {
}
