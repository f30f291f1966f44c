package unnamed;

/**
 * A builder base that can start empty or from another builder.
 */
public class BaseBuilder {
    public BaseBuilder() {
    }

    public BaseBuilder(BaseBuilder baseBuilder) {
    }
}
