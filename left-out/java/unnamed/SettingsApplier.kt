/*
 * Saves the given update along with the store's current enabled flag.
 */
package unnamed

class SettingsApplier(
    private val settings: SettingsStore,
    private val update: SettingsUpdate,
) {
    suspend fun apply() {
        val enabled: Boolean = settings.current.enabled

        settings.save(update, enabled)
    }
}
