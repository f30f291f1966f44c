package unnamed

/**
 * A copy of the state with new volumes; the other fields are kept.
 */
fun PlayerState.copy(voiceVolume: Float = narrationVolume, musicVolume: Float = soundscapeVolume): PlayerState =
    PlayerState.copy(this, 0, 0, voiceVolume, musicVolume, null, null, false, 115)
