package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

// What DispatchContinuation's kinds 1, 2, 6 and 9 update.

/** A detail sheet's views that DispatchContinuation (kinds 2 and 6) updates from its state. */
class DetailSheetBinding(
    @JvmField val playIcon: ImageView,
    @JvmField val playLabel: TextView,
    @JvmField val favoriteIcon: ImageView,
    @JvmField val favoriteLabel: TextView,
    @JvmField val optionalRow: View,
    @JvmField val downloadIcon: ImageView,
    @JvmField val downloadLabel: TextView,
    @JvmField val titleText: TextView,
    @JvmField val subtitleText: TextView,
)

/** A detail sheet: its views and its strings. */
open class DetailSheet : Fragment() {
    @JvmField var binding: DetailSheetBinding? = null

    fun text(id: Int): String = getString(id)
}

/** A sound's detail sheet (DispatchContinuation kind 2). */
class SoundDetailSheet : DetailSheet()

/** A breathing exercise's detail sheet (DispatchContinuation kind 6). */
class BreathDetailSheet : DetailSheet()

/** What a sound's detail sheet shows. */
class SoundDetailState(
    @JvmField val isPlaying: Boolean,
    @JvmField val isFavorite: Boolean,
    @JvmField val showOptionalRow: Boolean,
    @JvmField val isDownloaded: Boolean,
    @JvmField val isDownloading: Boolean,
    @JvmField val downloadEnabled: Boolean,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
)

/** What a breathing exercise's detail sheet shows. */
class BreathDetailState(
    @JvmField val isPlaying: Boolean,
    @JvmField val isFavorite: Boolean,
    @JvmField val showOptionalRow: Boolean,
    @JvmField val isDownloaded: Boolean,
    @JvmField val isDownloading: Boolean,
    @JvmField val downloadEnabled: Boolean,
    @JvmField val title: String?,
)

/** The favourite videos, and whether there are none (DispatchContinuation kind 1). */
class FavouritesState(@JvmField val list: List<*>, @JvmField val isEmpty: Boolean)

/** A view model whose screen gets one-off events; RefreshEvent asks it to reload. */
open class EventViewModel : ViewModel() {
    @JvmField val eventChannel = EventChannel()
}

object RefreshEvent
