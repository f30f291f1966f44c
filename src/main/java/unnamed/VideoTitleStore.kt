package unnamed

import android.content.Context
import java.io.File

/**
 * Where the videos' local copies live (the "Video" folder of the app's external files, where the
 * catalog looks for them too): a video's title here is the path of its copy.
 */
class VideoTitleStore(@JvmField val context: Context) {
    /**
     * The path of the video's local copy, or null while it has none (DispatchLambda tag 25 checks
     * that the file is there).
     */
    fun getTitle(key: String): String? {
        val name = key.substringAfterLast("/")
        return if (DispatchLambda(25, context).invoke(name) == true) File(File(context.getExternalFilesDir(null), "Video"), name).absolutePath else null
    }
}
