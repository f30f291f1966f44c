/*
 * Holds one video's remote URL, its download progress and two local file paths. Those paths are
 * built from the app's external files directory plus a "Video" or "VideoLandScape" folder and the
 * file name taken from the URL. setVideoHttpURL must run before either build method, because both
 * read the URL at call time. Paths are stored once and are not recomputed when the URL changes.
 */
package app.ixraria.model

import android.content.Context
import text.StringUtils
import java.io.File

class Video {

    private var downloadProgress = 0

    private var videoHttpURL = ""

    private var videoLocalPath = ""

    private var landScapeVideoLocalPath = ""

    fun getDownloadProgress() = downloadProgress

    fun getVideoFileName() = StringUtils.lastPathSegment(videoHttpURL)

    fun getLandScapeVideoLocalPath() = landScapeVideoLocalPath

    fun getVideoHttpURL() = videoHttpURL

    fun getVideoLocalPath() = videoLocalPath

    fun hasVideoLocalFile(): Boolean {
        // Checks only the path string and never touches the file system, so true does not mean the
        // file exists.
        return videoLocalPath.isNotEmpty() && !StringUtils.isBlank(videoLocalPath)
    }
    fun hasLandScapeVideoLocalFile(): Boolean {
        return landScapeVideoLocalPath.isNotEmpty() && !StringUtils.isBlank(landScapeVideoLocalPath)
    }

    fun setDownloadProgress(progress: Int) {
        this.downloadProgress = progress
    }

    fun buildLandScapeVideoPath(context:Context) {
        // The folder name ends with a separator so the file name can be appended directly.
        val filesPath = context.getExternalFilesDir(null)?.absolutePath + File.separator + "VideoLandScape" + File.separator
        landScapeVideoLocalPath = "${filesPath}${getVideoFileName()}"
    }

    fun setVideoHttpURL(url:String) {
        this.videoHttpURL = url
    }
    fun buildVideoLocalPath(context:Context) {
        // Same layout as the landscape path but under "Video". Rebuild after changing the URL or
        // the stored path keeps the old name.
        val filesPath = context.getExternalFilesDir(null)?.absolutePath + File.separator + "Video" + File.separator
        videoLocalPath = "${filesPath}${getVideoFileName()}"
    }
}
