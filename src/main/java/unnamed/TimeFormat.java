/*
 * Shared UTC zone plus zero padding. appendPadded(sb, 7, 3) appends 007, and a number already that
 * long is appended unchanged.
 */
package unnamed;

import java.util.TimeZone;

public abstract class TimeFormat {
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    public static void appendPadded(StringBuilder sb, int i, int i2) {
        String num = Integer.toString(i);
        for (int length = num.length(); length < i2; length++) {
            sb.append('0');
        }
        sb.append(num);
    }
}
