package app.ixraria.model

import unnamed.BreathingField

/**
 * Phase durations are floats, while cycles is kept as a String.
 */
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
     * Uses id 0.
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
     * Returns a changed copy. Non-numeric input for a duration phase throws NumberFormatException,
     * while cycles is stored unparsed.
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

    companion object
}
