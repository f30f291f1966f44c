/*
 * Strategy holding a mode flag: mode 0 is disabled and any other value is enabled.
 */
package unnamed;

public final class ModeStrategy extends BaseStrategy {
    public final int mode;

    public ModeStrategy(StrategyDelegate delegate, int i) {
        super(delegate);
        this.mode = i;
    }

    @Override // unnamed.BaseStrategy
    public final StrategyState createState(StrategyDelegate transformer) {
        // Mode 0 is kept and every other mode becomes 1. For example, a state created from mode 5
        // gets mode 1 and stays enabled.
        switch (this.mode) {
            case 0:
                return new ModeStrategy(transformer, 0);
            default:
                return new ModeStrategy(transformer, 1);
        }
    }

    @Override // unnamed.BaseStrategy
    public final boolean isEnabled() {
        switch (this.mode) {
            case 0:
                return false;
            default:
                return true;
        }
    }
}
