/*
 * A Dc1 subtype whose shared default instance is registered with Dc1 at class load.
 */
package unnamed;

public final class SettingsMessage extends Dc1 {
    private int bitField0_;
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private aa1 extra_;
    private Ic1 items_ = gd1.v;
    private Ic1 itemsCopy_ = items_;

    static {
        Dc1.d(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object h(int method, Dc1 arg) {
        // Request 1 gives byte 1, 3 an hd1 built on the default instance, 4 a new message, 5 an
        // s91 around the default, and 6 the default itself. Any other value gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new hd1(DEFAULT_INSTANCE, "", new Object[] {"", "", ma1.class, "", j81.class, ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new s91(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
