package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/** The content API, as the catalog loader reaches it. */
class ContentRepository(val api: ApiService)

/** Where the catalog's downloaded JSON files are cached, in the app's files folder. */
class FilePaths(val application: Application) {
    val storiesFile: File get() = File(application.filesDir, "stories.json")
    val soundsFile: File get() = File(application.filesDir, "sounds.json")
    val presetsFile: File get() = File(application.filesDir, "presets.json")
    val videosFile: File get() = File(application.filesDir, "videos.json")
}

object NetworkUtils {
    /** True when the active network can reach the internet. */
    @JvmStatic
    fun isOnline(context: Context): Boolean = ContextUtils.isNetworkAvailable(context)

    @JvmStatic
    fun isConnected(context: Context): Boolean = isOnline(context)
}

/** Whole-file text in UTF-8. */
object FileUtils {
    @JvmStatic
    fun readText(file: File): String = file.readText()

    @JvmStatic
    fun writeText(file: File, text: String) = file.writeText(text)
}

object PathBuilder {
    @JvmStatic
    fun join(vararg parts: String): String = parts.joinToString("")
}

/** A video's downloaded copy, by its absolute path. */
class FileSource(val path: String)

/** Build flags of the app; none is set in this build. */
object BuildUtils {
    @JvmStatic
    fun isPrimaryFlag(): Boolean = false

    @JvmStatic
    fun isSecondaryFlag(): Boolean = false

    /** Null-safe equals. */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

/**
 * A screen's first state: whether it is loading and the position it starts at. The catalog
 * loader posts the companion itself as its initial state.
 */
data class InitialState(val isLoading: Boolean, val position: Long) {
    companion object
}

/** The quick-start menu is shown ("show_quick_start_menu", on by default). */
object QuickStartMenuVisible

/** The quick-start menu was turned off. */
object QuickStartMenuHidden

/** A view model with a channel of one-off events for its screen. */
abstract class ViewModelBase : ViewModel() {
    lateinit var eventChannel: Channel<Any>

    fun openEventChannel(capacity: Int) {
        eventChannel = Channel(capacity)
    }
}

/** Reads a JSON array of element (kotlinx's list serializer). */
class JsonDecodeRequest<T>(element: KSerializer<T>, kind: Int) : KSerializer<List<T>> by ListSerializer(element)

/** Loads the stories (narrations) of StoryLoaderViewModel. */
class FetchStoriesTask(private val viewModel: StoryLoaderViewModel, completion: Continuation<*>?) : SuspendTask {
    override suspend fun execute(): Any? = viewModel.loadStories()
}

/** Loads the presets of StoryLoaderViewModel. */
class FetchPresetsTask(private val viewModel: StoryLoaderViewModel, completion: Continuation<*>?) : SuspendTask {
    override suspend fun execute(): Any? = viewModel.loadPresets()
}

/** Loads the sounds (soundscapes) of StoryLoaderViewModel. */
class FetchSoundsTask(private val viewModel: StoryLoaderViewModel, completion: Continuation<*>?) : SuspendTask {
    override suspend fun execute(): Any? = viewModel.loadSounds()
}

/** Loads the videos of StoryLoaderViewModel. */
class FetchVideosTask(private val viewModel: StoryLoaderViewModel, completion: Continuation<*>?) : SuspendTask {
    override suspend fun execute(): Any? = viewModel.loadVideos()
}

/** Puts the default breathing tags into an empty table. */
class SeedBreathingTagsTask(private val viewModel: StoryLoaderViewModel, completion: Continuation<*>?) : SuspendTask {
    override suspend fun execute(): Any? = viewModel.seedBreathingTags()
}

/** Posts whether the quick-start menu shows ("show_quick_start_menu", true by default). */
class SeedBreathingTagsTask2(private val viewModel: StoryLoaderViewModel, completion: Continuation<*>?) : SuspendTask {
    override suspend fun execute(): Any? {
        val shown = PreferencesHolder.preferences.getBoolean("show_quick_start_menu", true)
        return viewModel.mutableState.tryEmit(if (shown) QuickStartMenuVisible else QuickStartMenuHidden)
    }
}
