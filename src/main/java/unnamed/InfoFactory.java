package unnamed;

/**
 * A source of protobuf message information; several are joined in a CompositeInfoFactory.
 */
public interface InfoFactory {
}
