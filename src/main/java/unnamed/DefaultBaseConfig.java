/*
 * Final BaseBuilder that is built empty or from another builder passed to super.
 */
package unnamed;

public final class DefaultBaseConfig extends BaseBuilder {
    public DefaultBaseConfig() {
    }

    public DefaultBaseConfig(BaseBuilder baseBuilder) {
        super(baseBuilder);
    }
}
