/*
 * Builds Timestamp values from epoch seconds, the system UTC clock or parsed text, and hands out
 * the MIN and MAX bounds and the serializer. Epoch construction goes through ofEpochSecondSafe,
 * which turns arithmetic or time-range failures into MAX or MIN instead of throwing.
 */
package unnamed

import kotlinx.serialization.KSerializer

class InstantCompanion {
    fun ofEpochSecond(epochSeconds: Long, nanosecondAdjustment: Int): Timestamp {
        return ofEpochSecondSafe(epochSeconds, nanosecondAdjustment.toLong())
    }

    fun ofEpochSecondSafe(epochSeconds: Long, nanosecondAdjustment: Long): Timestamp {
        return try {
            Timestamp(JavaTimeBridge.instantOfEpochSecond(epochSeconds, nanosecondAdjustment))
        } catch (exception: Exception) {
            if (exception !is ArithmeticException && !TimeErrors.isTimeError(exception)) {
                throw exception
            }
            // Out-of-range values are clamped to the nearest bound.
            if (epochSeconds > 0L) {
                maxValue()
            } else {
                minValue()
            }
        }
    }

    fun maxValue(): Timestamp {
        return Timestamp.MAX
    }

    fun minValue(): Timestamp {
        return Timestamp.MIN
    }

    fun now(): Timestamp {
        return Timestamp(JavaTimeBridge.instantNow(JavaTimeBridge.systemUtcClock()))
    }

    fun parse(input: CharSequence, format: TimeFormat<*> = IsoFormat): Timestamp {
        try {
            // Only IllegalArgumentException is rewrapped, keeping the input text and the cause; a
            // failed cast propagates as ClassCastException.
            return ((format as BaseTimeFormat<*>).parse(input) as Parsed).toTimestamp()
        } catch (error: IllegalArgumentException) {
            throw InstantParseException("Failed to parse an instant from '$input'", error)
        }
    }

    fun serializer(): KSerializer<Timestamp> {
        return TimestampSerializer
    }
}
