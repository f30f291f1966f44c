package unnamed;

/**
 * One section of a transport stream, as read.
 */
public final class SectionData {
    public final byte[] bytes;

    public SectionData(byte[] bytes) {
        this.bytes = bytes;
    }
}
