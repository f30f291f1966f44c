/*
 * Follows FavouriteViewModel's favourite list for the fragment and writes the number of videos
 * into the sheet's title each time the list changes.
 */
package unnamed

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ixraria.R
import kotlinx.coroutines.CoroutineScope

/**
 * Shows how many favourite videos the sheet lists in its title.
 */
class FavouriteStateLoader(private val fragment: FavouriteListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = ViewModelProvider(fragment)[FavouriteViewModel::class.java]
        // collect keeps running until the calling scope is cancelled; an emission that arrives
        // while the fragment has no view is skipped, not treated as an error.
        viewModel.favouriteListState.collect { videos ->
            val title = fragment.view?.findViewById<TextView>(R.id.tvFavouriteListTitle) ?: return@collect
            title.text = fragment.getString(R.string.favourite_videos_count, videos.size)
        }
    }
}
