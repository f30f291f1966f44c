/*
 * Protocol buffer message class whose static block creates a default instance and registers it
 * with GeneratedMessageBase. dispatchMethod answers the base class's numbered requests. Request 1
 * returns the byte 1; request 3 returns message info for the default instance. Requests 4 to 6
 * return a new instance, a wrapper around the default instance, or the default instance itself.
 * Any other number ends in a NullPointerException from throw null.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private String name = "";
    private long timestamp;

    static {
        ProtoMessage instance = new ProtoMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, instance);
    }

    @Override
    public final Object dispatchMethod(int method) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                throw null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new InstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
