/*
 * Puts a detail screen's state onto its action buttons: each flag picks one of two icons and one
 * of two labels. The download button is disabled and the progress bar is shown only while a
 * download runs. The soundscape detail passes its state through the same method.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ixraria.R

/**
 * Shows a detail screen's state (narration or soundscape) on its action buttons.
 */
object DetailViews {
    @JvmStatic
    fun show(
        state: NarrationUiState,
        playStop: AppCompatImageView, playStopText: AppCompatTextView,
        favorite: AppCompatImageView, favoriteText: AppCompatTextView,
        download: AppCompatImageView, downloadText: AppCompatTextView, progress: ProgressBar,
    ) {
        playStop.setImageResource(if (state.isPlaying) R.drawable.ic_stop else R.drawable.ic_play)
        playStopText.setText(if (state.isPlaying) R.string.stop else R.string.play)
        favorite.setImageResource(if (state.isFavorite) R.drawable.ic_star_selected else R.drawable.ic_star_unselected)
        favoriteText.setText(if (state.isFavorite) R.string.remove_from_favourites else R.string.add_to_favourites)
        download.setImageResource(if (state.isDownloaded) R.drawable.ic_delete else R.drawable.ic_download)
        downloadText.setText(if (state.isDownloaded) R.string.delete_download else R.string.download)
        // This blocks a second tap from queuing the files again while they download.
        download.isEnabled = !state.isDownloading
        progress.visibility = if (state.isDownloading) View.VISIBLE else View.GONE
        // The progress is set even when the bar is hidden, so it already holds the current value
        // when it reappears.
        progress.progress = state.downloadProgress
    }
}
