package unnamed

/**
 * Fills a settings event's parameters with the setting's new state; kind picks the setting: 6 audio
 * fusion, 7 3D voice, 8 autoplay, 9 narration loop.
 */
class AnalyticsParams(@JvmField val kind: Int) : Invokable {
    override fun invoke(params: Any?): Any? {
        val enabled = when (kind) {
            6 -> AppPrefs.preferences.getBoolean("audio_fusion_enable", true)
            7 -> AppPrefs.preferences.getBoolean("3d_voice_enable", false)
            8 -> AppPrefs.preferences.getBoolean("auto_play_enable", true)
            else -> AppPrefs.preferences.getBoolean("narration_in_loop", false)
        }
        (params as EventParams).put("enabled", enabled)
        return Unit
    }
}
