/*
 * Handles the confirm click of a clear-cache dialog. It deletes each entry of the chosen folder
 * under the app's external files folder, resets that entry's name in the download queue, and then
 * shows a toast.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.widget.Toast
import app.ixraria.R
import java.io.File

/**
 * Deletes downloaded files once the user confirms; kind picks the folder: 0 soundscapes, 1
 * narrations, 2 videos.
 */
class ClearCacheListener(@JvmField val activity: Activity, @JvmField val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Any kind other than 0 or 1 maps to Video, not only 2.
        val folder = when (kind) {
            0 -> "SoundScape"
            1 -> "Narration"
            else -> "Video"
        }
        // A missing folder makes listFiles return null, so nothing is deleted but the toast still
        // shows.
        File(activity.getExternalFilesDir(null), folder).listFiles()?.forEach {
            it.deleteRecursively()
            DownloadQueue.getInstance(activity).reset(it.name)
        }
        Toast.makeText(activity, activity.getString(R.string.more_cache_cleared), Toast.LENGTH_SHORT).show()
    }
}
