/*
 * Builder over a given message; all its behavior comes from the base.
 */
package unnamed;

public final class ProtoBuilderLite extends ProtoBuilderBase {
    public ProtoBuilderLite(ProtoMessageBase message) {
        super(message);
    }
}
