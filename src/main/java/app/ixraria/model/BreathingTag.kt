/*
 * Holds one breathing pattern: durations for inhale, inhale hold, exhale and exhale hold, plus a
 * cycle count kept as text. Changes produce new instances through copy. This happens either one
 * phase at a time from string input or for several fields at once, chosen by a bit mask.
 */
package app.ixraria.model

import unnamed.BreathingField

data class BreathingTag(
    val id: Long,
    val name: String,
    val inhale: Float,
    val inhalehold: Float,
    val exhale: Float,
    val exhalehold: Float,
    val cycles: String,
    val isBreathingPattern: Boolean,
    val breathingDescription: String,
) {

    /**
     * Sets id to 0 and passes every other value through unchanged.
     */
    constructor(
        name: String,
        inhale: Float,
        inhalehold: Float,
        exhale: Float,
        exhalehold: Float,
        cycles: String,
        isBreathingPattern: Boolean,
        breathingDescription: String
    ) : this(0, name, inhale, inhalehold, exhale, exhalehold, cycles, isBreathingPattern, breathingDescription)

    /**
     * Phase durations are parsed with toFloat, which throws NumberFormatException on text that is
     * not a number, such as "4s". Cycles are stored as given, without parsing.
     */
    fun withPhaseValue(phase: BreathingField, newVal: String): BreathingTag {
        return when (phase) {
            BreathingField.INHALE -> copy(inhale = newVal.toFloat())
            BreathingField.INHALE_HOLD -> copy(inhalehold = newVal.toFloat())
            BreathingField.EXHALE -> copy(exhale = newVal.toFloat())
            BreathingField.EXHALE_HOLD -> copy(exhalehold = newVal.toFloat())
            BreathingField.CYCLES -> copy(cycles = newVal)
        }
    }

    /**
     * In copyWith, a null cycles also keeps tag's cycles even when bit 6 is clear. For example,
     * mask 5 sets bits 0 and 2, keeping id and inhale while name and the other phases take the new
     * values.
     */
    companion object {
        /**
         * A copy taking the given values, except that each field whose bit is set in mask keeps
         * tag's value: bit 0 id, 1 name, 2 inhale, 3 inhalehold, 4 exhale, 5 exhalehold, 6 cycles.
         * The pattern flag and description are always kept.
         */
        @JvmStatic
        fun copyWith(tag: BreathingTag, id: Long, name: String, inhale: Float, inhalehold: Float, exhale: Float, exhalehold: Float, cycles: String?, mask: Int): BreathingTag =
            tag.copy(
                id = if (mask and 1 != 0) tag.id else id,
                name = if (mask and 2 != 0) tag.name else name,
                inhale = if (mask and 4 != 0) tag.inhale else inhale,
                inhalehold = if (mask and 8 != 0) tag.inhalehold else inhalehold,
                exhale = if (mask and 16 != 0) tag.exhale else exhale,
                exhalehold = if (mask and 32 != 0) tag.exhalehold else exhalehold,
                cycles = if (mask and 64 != 0 || cycles == null) tag.cycles else cycles
            )
    }
}
