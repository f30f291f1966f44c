package unnamed

import android.content.Context
import java.io.File

/**
 * Where the videos' local copies live (the "Video" folder of the app's external files, where the
 * catalog looks for them too): a video's title here is the path of its copy.
 */
class VideoTitleStore(@JvmField val context: Context) {
    /** The file a video's copy is kept in, or null for a URL without a file name. */
    fun fileFor(key: String): File? {
        val name = key.substringAfterLast("/")
        if (name.isBlank()) {
            return null
        }
        return File(File(context.getExternalFilesDir(null), "Video"), name)
    }

    /** The path of the video's local copy, or null while it has none (TaskDispatcher2 kind 24 looks for the file). */
    fun getTitle(key: String): String? = fileFor(key)?.takeIf { TaskDispatcher2(24, context).invoke(it.name) as Boolean }?.absolutePath
}
