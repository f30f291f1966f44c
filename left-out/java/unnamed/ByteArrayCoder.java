/*
 * Encodes and decodes byte arrays one element at a time on top of PrimitiveArrayCoder. Writing
 * sends each of the first i bytes to encodeByteElement. Reading wraps an existing array in a
 * ByteArrayBuilder whose position marks the filled length, then appends each decoded byte.
 * BYTE_ARRAY_CODER is a shared instance built on ByteCoder.INSTANCE.
 */
package unnamed;

public final class ByteArrayCoder extends PrimitiveArrayCoder {
    public static final ByteArrayCoder BYTE_ARRAY_CODER = new ByteArrayCoder(ByteCoder.INSTANCE);

    public ByteArrayCoder(Serializer serializer) {
        super(serializer);
    }

    @Override
    public final int collectionSize(Object obj) {
        return ((byte[]) obj).length;
    }

    @Override
    public final void readElement(CompositeInput input, int i, Object obj) {
        ByteArrayBuilder builder = (ByteArrayBuilder) obj;
        byte p = input.decodeByteElement(this.descriptor, i);
        // The buffer is grown before the write so buffer[position] is in range; position then
        // advances by one per decoded element.
        ArrayBuilderSupport.ensureCapacity(builder);
        byte[] array = builder.buffer;
        int index = builder.position;
        builder.position = index + 1;
        array[index] = p;
    }

    @Override
    public final Object toBuilder(Object obj) {
        byte[] bytes = (byte[]) obj;
        ByteArrayBuilder builder = new ByteArrayBuilder();
        builder.buffer = bytes;
        // Position starts at the array length so new elements append after the existing bytes; a
        // 3-byte array starts at position 3.
        builder.position = bytes.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new byte[0];
    }

    @Override
    public final void writeContent(Composite composite, Object obj, int i) {
        byte[] bytes = (byte[]) obj;
        // Only the first i bytes are sent, where i is the count the caller passes.
        for (int index = 0; index < i; index++) {
            composite.encodeByteElement(this.descriptor, index, bytes[index]);
        }
    }
}
