package unnamed;

/**
 * A protobuf message-information source; PRIMARY is the one asked first.
 */
public final class BasicInfoFactory implements InfoFactory {
    public static final BasicInfoFactory PRIMARY = new BasicInfoFactory(0);

    public final int kind;

    public BasicInfoFactory(int kind) {
        this.kind = kind;
    }
}
