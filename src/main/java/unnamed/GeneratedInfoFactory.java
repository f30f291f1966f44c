package unnamed;

/**
 * Message information of generated protobuf classes.
 */
public final class GeneratedInfoFactory implements InfoFactory {
    public static final GeneratedInfoFactory INSTANCE = new GeneratedInfoFactory();
}
