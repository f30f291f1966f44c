package unnamed

import android.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.ixraria.R
import app.ixraria.roomdb.FavoriteVideoTable

/**
 * Where the favourite videos sheet leads: playing a video hands it to the screen below (fragment
 * result "favourite_video", its address under "content") and closes the sheet; the more actions
 * offer to remove the favourite.
 */
class NavigationController(private val sheet: DialogFragment) {
    fun play(media: List<String>) {
        val content = media.firstOrNull() ?: return
        sheet.parentFragmentManager.setFragmentResult("favourite_video", bundleOf("content" to content))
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
