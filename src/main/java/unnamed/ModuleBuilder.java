package unnamed;

/**
 * Builds a class descriptor element by element.
 */
public abstract class ModuleBuilder {
    public abstract void element(String name, Object descriptor);

    public static void register(ModuleBuilder builder, String name, Object descriptor) {
        builder.element(name, descriptor);
    }
}
