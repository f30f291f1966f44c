/*
 * Builds Instant values from text, epoch seconds, the system clock or the fixed bounds, and
 * exposes the serializer. Parse failures surface as InstantParseException. Epoch values outside
 * the representable range are clamped to the nearest bound instead of being thrown.
 */
package unnamed

import kotlinx.serialization.KSerializer

public object InstantFactory {
    public fun parse(input: CharSequence, format: InstantFormat = IsoFormat): Instant = try {
        format.parse(input).toInstant()
    } catch (e: IllegalArgumentException) {
        // Only IllegalArgumentException is wrapped; the message carries the input and the cause is
        // kept, while other exceptions propagate unchanged.
        throw InstantParseException("Failed to parse an instant from '$input'", e)
    }

    /**
     * The Int adjustment is widened to Long so both entry points share the clamping path.
     */
    public fun fromEpochSeconds(epochSeconds: Long, nanosecondAdjustment: Int): Instant =
        fromEpochSecondsSafe(epochSeconds, nanosecondAdjustment.toLong())

    public fun minInstant(): Instant {
        return Instant.MIN
    }

    public fun maxInstant(): Instant {
        return Instant.MAX
    }

    public fun now(): Instant {
        return Instant(TimeSupport.now(TimeSupport.systemClock()))
    }

    public fun serializer(): KSerializer<Instant> = InstantSerializer

    public fun fromEpochSecondsSafe(epochSeconds: Long, nanosecondAdjustment: Long): Instant =
        try {
            Instant(TimeSupport.ofEpochSecond(epochSeconds, nanosecondAdjustment))
        } catch (e: Exception) {
            when {
                e is ArithmeticException || ErrorUtils.isDateTimeError(e) -> {
                    // out of range: clamp to the nearest bound
                    when {
                        epochSeconds > 0L -> maxInstant()
                        else -> minInstant()
                    }
                }

                else -> throw e
            }
        }
}
