/*
 * Reads and writes primitive values at raw offsets inside objects. Byte and boolean access goes
 * through UnsafeUtil helpers chosen by the platform's byte order, while float and double values
 * are moved as raw int or long bits through the inherited unsafe field.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    @Override
    public final void putByte(Object obj, long offset, byte b) {
        if (UnsafeUtil.IS_BIG_ENDIAN) {
            UnsafeUtil.putByteBigEndian(obj, offset, b);
        } else {
            UnsafeUtil.putByteLittleEndian(obj, offset, b);
        }
    }

    @Override
    public final boolean getBoolean(long offset, Object obj) {
        return UnsafeUtil.IS_BIG_ENDIAN ? UnsafeUtil.getBooleanBigEndian(offset, obj) : UnsafeUtil.getBooleanLittleEndian(offset, obj);
    }

    @Override
    public final void putBoolean(Object obj, long offset, boolean value) {
        if (UnsafeUtil.IS_BIG_ENDIAN) {
            // Booleans are stored as a single byte, 1 for true and 0 for false, using the same
            // byte-order choice as putByte.
            UnsafeUtil.putByteBigEndian(obj, offset, value ? (byte) 1 : (byte) 0);
        } else {
            UnsafeUtil.putByteLittleEndian(obj, offset, value ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final float getFloat(long offset, Object obj) {
        // Reinterprets the stored bits without numeric conversion; since putFloat writes them with
        // floatToIntBits, values round-trip apart from NaN payloads being made canonical.
        return Float.intBitsToFloat(this.unsafe.getInt(obj, offset));
    }

    @Override
    public final void putFloat(Object obj, long offset, float f) {
        this.unsafe.putInt(obj, offset, Float.floatToIntBits(f));
    }

    @Override
    public final double getDouble(long offset, Object obj) {
        return Double.longBitsToDouble(this.unsafe.getLong(obj, offset));
    }

    @Override
    public final void putDouble(Object obj, long offset, double d) {
        this.unsafe.putLong(obj, offset, Double.doubleToLongBits(d));
    }

    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }
}
