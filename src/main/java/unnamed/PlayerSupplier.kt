package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.ixraria.activity.PlayerActivity

/**
 * The player screen's lazily made values; kind picks which: 0 the main-thread handler, 1 the
 * playback controller (a view model, handed the player's view model), 2 the premium state,
 * 3 the player's view model (it starts the selected soundscape and narration, by the autoplay
 * setting), 4 the reaction to a premium state change (the "more" sheet is refreshed).
 */
class PlayerSupplier(@JvmField val activity: PlayerActivity, @JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> Handler(Looper.getMainLooper())
            1 -> ViewModelProvider(activity)[PlaybackController::class.java].also { it.player = activity.settingsLazy.value as PlayerViewModel }
            2 -> PremiumState(ComponentManager.app(activity).subscriptionRepositoryProvider.get() as SubscriptionRepository)
            3 -> ViewModelProvider(activity)[PlayerViewModel::class.java]
            else -> activity.updateSettingsViews()
        }
    }
}
