package unnamed;

import kotlin.collections.ArraysKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.UByteSerializer;
import kotlinx.serialization.internal.UIntSerializer;
import kotlinx.serialization.internal.ULongSerializer;
import kotlinx.serialization.internal.UShortSerializer;

import java.util.Set;

/**
 * Utility for checking if serial descriptor is one of the known inline types.
 */
public abstract class InlineTypeUtils {

    /**
     * The descriptors of UInt, ULong, UByte and UShort.
     */
    public static final Set inlineTypes = ArraysKt.toSet(
            new SerialDescriptor[]{
                    UIntSerializer.INSTANCE.getDescriptor(),
                    ULongSerializer.INSTANCE.getDescriptor(),
                    UByteSerializer.INSTANCE.getDescriptor(),
                    UShortSerializer.INSTANCE.getDescriptor(),
            }
    );

    /**
     * Returns true if the serial descriptor is inline and one of the known inline types.
     *
     * @param serialDescriptor The serial descriptor to check
     * @return A Boolean representing this is a known inline type
     */
    public static final boolean isInlineClass(final SerialDescriptor serialDescriptor) {
        // Both checks must pass. A descriptor in the set that reports isInline as false gives
        // false.
        return (serialDescriptor.isInline() && inlineTypes.contains(serialDescriptor));
    }

}
