package unnamed;

/**
 * Finds an entry point: the holder's generated component, which implements them all.
 */
public final class EntryPointLookup {
    public static Object get(ComponentHolder holder, Class entryPoint) {
        return holder.generatedComponent();
    }
}
