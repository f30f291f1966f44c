package unnamed

/**
 * The player's settings, saved through store.
 */
class PlaybackSettings(val store: SettingsStore)
