/*
 * Builds a 32-character uppercase hex identifier. Its parts, in order, are the current epoch
 * seconds, the milliseconds, a process-wide counter, the process id and a random seed fixed once
 * per class load.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class ShortUniqueId {
    /**
     * Computed once per class load, so every id from one load shares the same last 12 characters.
     */
    public static final String uniqueSeed = HexEncoding.hashToHex(UUID.randomUUID().toString() + System.currentTimeMillis());
    public static final AtomicLong counter = new AtomicLong(0);
    public final String id;

    public ShortUniqueId() {
        Date date = new Date();
        // The int cast below keeps only the low 32 bits of the seconds; millis is always between 0
        // and 999.
        long seconds = date.getTime() / 1000;
        long millis = date.getTime() % 1000;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.putInt((int) seconds);
        // ByteBuffer already defaults to big-endian, so the array holds the most significant byte
        // first.
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.position(0);
        byte[] secondBytes = buffer.array();
        byte b = secondBytes[0];
        byte b2 = secondBytes[1];
        byte b3 = secondBytes[2];
        byte b4 = secondBytes[3];
        byte[] shortBytes = toShortBytes(millis);
        byte b5 = shortBytes[0];
        byte b6 = shortBytes[1];
        // The counter is cut to a short, so it repeats every 65536 ids; 65537 becomes bytes 00 01.
        byte[] shortBytes2 = toShortBytes(counter.incrementAndGet());
        byte b7 = shortBytes2[0];
        byte b8 = shortBytes2[1];
        byte[] shortBytes3 = toShortBytes(Integer.valueOf(android.os.Process.myPid()).shortValue());
        String hex = HexEncoding.toHex(new byte[]{b, b2, b3, b4, b5, b6, b7, b8, shortBytes3[0], shortBytes3[1]});
        // The three substrings together cover hex characters 0 to 20 in order. Appending 12 seed
        // characters gives the 32-character id.
        this.id = String.format(Locale.US, "%s%s%s%s", hex.substring(0, 12), hex.substring(12, 16), hex.subSequence(16, 20), uniqueSeed.substring(0, 12)).toUpperCase(Locale.US);
    }

    public static byte[] toShortBytes(long value) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.putShort((short) value);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.position(0);
        return buffer.array();
    }

    public final String toString() {
        return this.id;
    }
}
