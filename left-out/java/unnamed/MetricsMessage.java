/*
 * Protocol-buffer-lite style message with four int fields. Its default instance is registered with
 * the base class at class load, and dispatchMethod answers the base class's numbered requests.
 */
package unnamed;

public final class MetricsMessage extends ProtoMessageBase {
    private static final MetricsMessage DEFAULT_INSTANCE;
    private int count_;
    private int length_;
    private int offset_;
    private int status_;

    static {
        MetricsMessage metricsMessage = new MetricsMessage();
        DEFAULT_INSTANCE = metricsMessage;
        ProtoMessageBase.register(MetricsMessage.class, metricsMessage);
    }

    @Override
    public final Object dispatchMethod(int method, ProtoMessageBase argument) {
        // Cases are method minus one: method 1 yields 1, 3 the schema info, 4 a new instance, 5 a
        // builder and 6 the default; 2 and all others yield null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", FieldVerifiers.DEFAULT_VERIFIER, "", ""};
                MetricsMessage metricsMessage = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(metricsMessage, "", objects);
            case 3:
                return new MetricsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
