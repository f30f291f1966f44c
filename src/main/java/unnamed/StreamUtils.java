/*
 * Reads a whole InputStream into one byte array: readFully fills chunks of growing size into a
 * deque, and concatBuffers joins them, trimmed to the number of bytes read.
 */
package unnamed;

import com.google.common.io.ByteStreams;
import com.google.common.primitives.Ints;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class StreamUtils {
   static {
      ByteStreams.nullOutputStream();
   }

   /**
    * When the first buffer is exactly totalLength it is returned as is; otherwise later buffers
    * are copied in and the last one is cut to fit. An empty stream yields a 128-byte first buffer
    * with total 0, which copyOf trims to an empty array.
    */
   public static byte[] concatBuffers(ArrayDeque buffers, int totalLength) {
      if (buffers.isEmpty()) {
         return new byte[0];
      } else {
         byte[] first = (byte[])buffers.remove();
         if (first.length == totalLength) {
            return first;
         } else {
            int remaining = totalLength - first.length;
            byte[] result = Arrays.copyOf(first, totalLength);

            int count;
            for (; remaining > 0; remaining -= count) {
               byte[] buffer = (byte[])buffers.remove();
               count = Math.min(remaining, buffer.length);
               System.arraycopy(buffer, 0, result, totalLength - remaining, count);
            }

            return result;
         }
      }
   }

   public static byte[] readFully(InputStream stream) throws IOException {
      ArrayDeque buffers = new ArrayDeque(20);
      // The first chunk is 128 bytes; sizes then grow to 512, 2048 and 8192 and then double, with
      // saturatedCast keeping them from overflowing.
      int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
      int total = 0;

      while (total < 2147483639) {
         int size = Math.min(bufferSize, 2147483639 - total);
         byte[] buffer = new byte[size];
         buffers.add(buffer);

         int offset = 0;
         while (offset < size) {
            int read = stream.read(buffer, offset, size - offset);
            if (read == -1) {
               return concatBuffers(buffers, total);
            }

            offset += read;
            total += read;
         }

         bufferSize = Ints.saturatedCast((long)bufferSize * (bufferSize < 4096 ? 4 : 2));
      }

      if (stream.read() != -1) {
         throw new OutOfMemoryError("input is too large to fit in a byte array");
      }

      return concatBuffers(buffers, 2147483639);
   }
}
