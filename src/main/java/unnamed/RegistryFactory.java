package unnamed;

import java.util.function.Function;

/**
 * Makes the value for a missing attribute. Kind 3, the only one built, makes a plugin registry.
 */
public final class RegistryFactory implements Function {
    public final int kind;

    public RegistryFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object key) {
        return new PluginRegistry();
    }
}
