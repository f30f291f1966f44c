package unnamed

import android.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.ixraria.R
import app.ixraria.roomdb.FavoriteVideoTable

/**
 * Where the favourite videos sheet leads: playing a video hands its address to the sheet's
 * onVideoSelected (the player) and closes the sheet; the more actions offer to remove the favourite.
 */
class NavigationController(private val sheet: FavouriteListFragment) {
    fun play(media: List<String>) {
        val content = media.firstOrNull() ?: return
        sheet.onVideoSelected?.invoke(content)
        sheet.dismiss()
    }

    fun showMoreActions(video: FavoriteVideoTable, mode: SheetMode) {
        AlertDialog.Builder(sheet.requireContext())
            .setItems(arrayOf(sheet.getString(R.string.remove_favourite_video))) { _, _ ->
                ViewModelProvider(sheet)[FavouriteViewModel::class.java].remove(video)
            }
            .show()
    }
}
