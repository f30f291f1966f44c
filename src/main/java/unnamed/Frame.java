/*
 * Holds an opcode and the payload array as given, with no copy made. toString prints the opcode, a
 * constant fin=true and the payload length, with the length and ')' handed to
 * StringBuilderUtil.finish.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class Frame {
    public final FrameOpcode opcode;
    public final byte[] payload;

    public Frame(FrameOpcode opcode, byte[] payload) {
        this.opcode = opcode;
        this.payload = payload;
        ByteBuffer.wrap(payload);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Frame ");
        sb.append(this.opcode);
        sb.append(" (fin=true, buffer len = ");
        return StringBuilderUtil.finish(sb, this.payload.length, ')');
    }
}
