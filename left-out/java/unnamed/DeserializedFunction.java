/*
 * Describes a function read from serialized proto data, building its descriptor fields from a
 * DeserializationContext. The constructor passes the container, name, mapped modality, suspend
 * flag and index to DeserializedCallable, and sets up annotations wrapped in LazyAnnotations.
 * getValueParameters picks the proto's own parameter list, falling back to ids resolved through
 * the context's name resolver. It turns each entry into a descriptor with the context's type
 * deserializer, and yields one default parameter when there are no entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class DeserializedFunction extends DeserializedCallable {
    public final DeserializationContext context;
    public final ProtoFunction proto;
    public final LazyAnnotations annotations;

    public DeserializedFunction(DeserializationContext context, ProtoFunction proto, int i) {
        // The name comes from the context's source together with proto.flags; the modality int
        // comes from modality(proto).
        super(
                ((Components) context.components).declarationContainer,
                (ContainerImpl) context.containerSource,
                DescriptorFlags._NoSource,
                LaunchHelper.getName((ItemInfoSource) context.source, proto.flags),
                modality(proto),
                proto.isSuspend,
                i,
                DescriptorFlags.DEFAULT);
        this.context = context;
        this.proto = proto;
        // The factory receives this function, and the wrapper is created once per function and
        // returned by getAnnotations each time.
        this.annotations = new LazyAnnotations(
                ((Components) context.components).declarationContainer,
                new AnnotationsFactory(10, this));
    }

    // Maps the proto's enum ordinal (0, 1, 2) to the constant 2, 3, 1 passed to the superclass.
    private static int modality(ProtoFunction proto) {
        int ordinal = proto.modality.ordinal();
        int i2 = 2;
        if (ordinal != 0) {
            i2 = 1;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Any ordinal beyond 2 throws UnmatchedBranchException instead of falling back
                    // to a default.
                    throw new UnmatchedBranchException(0);
                }
            } else {
                i2 = 3;
            }
        }
        return i2;
    }

    @Override
    public final Annotations getAnnotations() {
        return this.annotations;
    }

    @Override
    public final List getValueParameters() {
        DeserializationContext context = this.context;
        NameResolver nameResolver = (NameResolver) context.nameResolver;
        ProtoFunction proto = this.proto;
        List valueParameters = proto.values;
        Object parameters = null;
        // An empty proto list is treated the same as no list, so the ids in parameterIds are used
        // instead.
        if (valueParameters.isEmpty()) {
            valueParameters = null;
        }
        if (valueParameters == null) {
            Iterable parameterIds = proto.parameterIds;
            ArrayList arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(parameterIds, 10));
            Iterator it = parameterIds.iterator();
            while (it.hasNext()) {
                arrayList.add(nameResolver.getString(((Integer) it.next()).intValue()));
            }
            parameters = arrayList;
        } else {
            parameters = valueParameters;
        }
        List list = (List) parameters;
        if (list.isEmpty()) {
            // With nothing to map, the result is a one-item list holding a default parameter built
            // for this function, never an empty list.
            return Collections.singletonList(ValueParameterFactory.createDefault(this).build());
        }
        // Otherwise each entry maps in order to one descriptor, so the result has the same size
        // and order as the chosen list.
        ArrayList descriptors = new ArrayList(ListUtils.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            descriptors.add(((TypeDeserializer) context.typeDeserializer).type((ParameterProto) iterator.next()));
        }
        return descriptors;
    }
}
