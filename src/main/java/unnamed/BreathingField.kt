package unnamed

/**
 * The five values of a breathing pattern that the sheet's rows edit, in the rows' order.
 */
enum class BreathingField {
    INHALE,
    INHALE_HOLD,
    EXHALE,
    EXHALE_HOLD,
    CYCLES
}
