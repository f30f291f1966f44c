/*
 * Serializer for ListWrapper. Decoding reads a list of elements with ElementSerializer through a
 * ListDecoder and wraps the list. Encoding writes each element in order inside one structure that
 * is opened and closed on the encoder.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ListWrapperSerializer implements Serializer {
    public static final ListWrapperSerializer INSTANCE = new ListWrapperSerializer();
    public static final ListDescriptor descriptor = ListDescriptor.INSTANCE;

    @Override // unnamed.Serializer
    public final Object deserialize(Decoder decoder) {
        DecoderChecks.checkDecoder(decoder);
        ElementSerializer elementSerializer = ElementSerializer.INSTANCE;
        List list = (List) new ListDecoder(elementSerializer, 0).decode(decoder);
        return new ListWrapper(list);
    }

    @Override // unnamed.Serializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // unnamed.Serializer
    public final void serialize(Encoder encoder, Object obj) {
        Collection collection = (ListWrapper) obj;
        DecoderChecks.checkEncoder(encoder);
        Serializer elementSerializer = ElementSerializer.INSTANCE;
        ListEncoderContext context = new ListEncoderContext(elementSerializer.getDescriptor(), 1);
        // The size is read once before iterating, so the wrapper must not change while it is being
        // written. Each element is encoded with its zero-based index.
        int size = collection.size();
        StructureEncoder structureEncoder = encoder.beginStructure(context);
        Iterator iterator = collection.iterator();
        for (int i = 0; i < size; i++) {
            structureEncoder.encodeElement(context, i, elementSerializer, iterator.next());
        }
        // endStructure closes what beginStructure opened, and this also happens for an empty list.
        structureEncoder.endStructure();
    }
}
