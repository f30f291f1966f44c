/*
 * Loads content catalogs of stories, presets, sounds and videos, and seeds default breathing
 * patterns into the database. Each load method fetches JSON from the API when online, otherwise
 * from a cached file or, if no cache exists, a bundled raw resource. It parses that JSON and
 * appends the results to a Catalog collection without clearing it first. Online loads also rewrite
 * the cache file when the response's content length differs from the file's current size. On
 * construction the view model may emit InitialState, then hands six task objects plus loading,
 * retry and completion callbacks to TaskRunner.
 */
package unnamed

import android.app.Application
import app.ixraria.R
import app.ixraria.model.BreathingTag
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.text.DecimalFormatSymbols
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.json.JSONArray
import org.json.JSONObject

public class StoryLoaderViewModel(
    private val contentRepository: ContentRepository,
    private val filePaths: FilePaths,
    private val database: DatabaseHolder,
    val settings: EventTracker,
    private val dispatchers: DispatcherProvider,
    private val jsonParser: JsonCodec,
    private val app: Application
) : ViewModelBase() {

    /**
     * The replay buffer of one lets a collector that subscribes later still receive the most
     * recent state, such as the InitialState emitted in init.
     */
    val mutableState = MutableSharedFlow<Any>(1)
    public val stateFlow = mutableState.asSharedFlow()

    init {
        // tryEmit is used because init cannot suspend; with no collectors yet and a replay slot of
        // one, the value is simply stored.
        if (BuildUtils.isPrimaryFlag() || BuildUtils.isSecondaryFlag()) {
            mutableState.tryEmit(InitialState)
        }

        // Every task receives this view model. The loading callback forwards to onLoading on its
        // first argument, the retry policy returns its argument's value, and a DispatchLambda
        // holding this view model handles completion.
        TaskRunner.runTasks(
            viewModel = this,
            tasks = arrayOf(
                FetchStoriesTask(this, null),
                FetchPresetsTask(this, null),
                FetchSoundsTask(this, null),
                FetchVideosTask(this, null),
                SeedBreathingTagsTask(this, null),
                SeedBreathingTagsTask2(this, null)
            ),
            dispatchLambda = { csc, task, provider -> csc.onLoading(task, provider) },
            retryPolicy = { r -> r.value },
            onDone = DispatchLambda(24, this)
        )
    }

    /**
     * Despite the name, the stories payload is applied through applyNarrations on both the online
     * and offline paths.
     */
    public suspend fun loadStories() {
        val shipping = contentRepository.api
        if (NetworkUtils.isOnline(app)) {
            val response = shipping.fetchStories()
            // The body is read once into a string and reused for parsing and for caching.
            val body = response.string()
            applyNarrations(body)
            val length = response.contentLength()
            // A missing cache counts as size 0, so any non-zero content length triggers the first
            // write.
            val transcriptSize = if (filePaths.storiesFile.exists()) {
                filePaths.storiesFile.length()
            } else {
                0L
            }
            // Size is the only change check: a new body with the same length as the cached file is
            // not written.
            if (length != transcriptSize) {
                FileUtils.writeText(filePaths.storiesFile, body)
            }
        } else {
            val raw = if (!filePaths.storiesFile.exists()) {
                // The bundled resource is decoded as UTF-8 through an 8192-char buffer, and use
                // closes the reader even if reading throws.
                val stream = filePaths.application.resources.openRawResource(R.raw.stories)
                BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).use { r ->
                    r.readText()
                }
            } else {
                FileUtils.readText(filePaths.storiesFile)
            }
            applyNarrations(raw)
        }
    }

    /**
     * Seeds only when the table is empty, so existing rows are never duplicated or overwritten on
     * later runs.
     */
    public suspend fun seedBreathingTags() {
        val tags = database.breathingTagDao.getAll()
        if (tags.isEmpty()) {
            val list = arrayOf(
                "Resonant Frequency",
                "Square",
                "4-7-8",
                "1 to 2"
            )
            val descriptions = arrayOf(
                "Creates a calming effect that maximizes heart rate variability (which is a good thing).",
                "Can heighten performance and concentration while also being a powerful stress reliever.",
                "Developed by Dr. Andrew Weil and based on an ancient yogic technique called pranayama, 4-7-8 breathing is noted for invoking a deep relaxation response in the body. For some people it is also known to help aid falling asleep faster. Dr. Weil described it as, \"a natural tranquilizer for the nervous system.",
                "This pattern lowers your heart rate and blood pressure."
            )
            // The arrays are parallel, one index per pattern: index 2 gives "4-7-8" with inhale 4,
            // hold 7, exhale 8 and hold-out 0.
            val inhaleValues = floatArrayOf(5f, 4f, 4f, 3.5f)
            val holdInValues = floatArrayOf(0f, 4f, 7f, 0f)
            val exhaleValues = floatArrayOf(5f, 4f, 8f, 7f)
            val holdOutValues = floatArrayOf(0f, 4f, 0f, 0f)
            // The cycle count is the default locale's infinity symbol string, not a numeric repeat
            // limit.
            val repeatVal = DecimalFormatSymbols.getInstance().infinity
            val collection = (0..3).map { i ->
                BreathingTag(
                    name = list[i],
                    inhale = inhaleValues[i],
                    inhalehold = holdInValues[i],
                    exhale = exhaleValues[i],
                    exhalehold = holdOutValues[i],
                    cycles = repeatVal,
                    isBreathingPattern = true,
                    breathingDescription = descriptions[i]
                )
            }
            // Rows are inserted one at a time. If an insert fails partway, the earlier rows stay
            // stored, and the table is then non-empty, so seeding will not run again.
            for (item in collection) {
                database.breathingTagDao.insert(item)
            }
        }
    }

    /**
     * Same online, cache or bundled-resource flow as loadStories, using soundsFile and
     * R.raw.sounds and parsing with applySoundScapes.
     */
    public suspend fun loadSounds() {
        val shipping = contentRepository.api
        if (NetworkUtils.isOnline(app)) {
            val response = shipping.fetchSounds()
            val body = response.string()
            applySoundScapes(body)
            val length = response.contentLength()
            val size = if (filePaths.soundsFile.exists()) {
                filePaths.soundsFile.length()
            } else {
                0L
            }
            if (length != size) {
                FileUtils.writeText(filePaths.soundsFile, body)
            }
        } else {
            val raw = if (!filePaths.soundsFile.exists()) {
                val stream = filePaths.application.resources.openRawResource(R.raw.sounds)
                BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).use { r ->
                    r.readText()
                }
            } else {
                FileUtils.readText(filePaths.soundsFile)
            }
            applySoundScapes(raw)
        }
    }

    /**
     * Same flow for presets; parsed entries go through parseStories and end up in Catalog.stories.
     */
    public suspend fun loadPresets() {
        val shipping = contentRepository.api
        if (NetworkUtils.isOnline(app)) {
            val response = shipping.fetchPresets()
            val body = response.string()
            parseStories(body)
            val length = response.contentLength()
            val size = if (filePaths.presetsFile.exists()) {
                filePaths.presetsFile.length()
            } else {
                0L
            }
            if (length != size) {
                FileUtils.writeText(filePaths.presetsFile, body)
            }
        } else {
            val raw = if (!filePaths.presetsFile.exists()) {
                val stream = filePaths.application.resources.openRawResource(R.raw.presets)
                BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).use { r ->
                    r.readText()
                }
            } else {
                FileUtils.readText(filePaths.presetsFile)
            }
            parseStories(raw)
        }
    }

    /**
     * Each element is turned back into a string and re-parsed as a fresh JSONObject. A non-object
     * element gives null, whose "null" text is not an object, so JSONObject throws.
     */
    public fun parseStories(json: String) {
        val root = JSONArray(json)
        val len = root.length()
        for (i in 0 until len) {
            val obj = JSONObject(root.optJSONObject(i).toString())
            // optString yields an empty string for a missing key, so absent scalar fields never
            // become null.
            val id = obj.optString("id")
            val title = obj.optString("title")

            val keywordsArray = obj.optJSONArray("keywords")
            val keywords = if (keywordsArray != null) {
                val n = keywordsArray.length()
                val list = ArrayList<String>(n)
                for (j in 0 until n) {
                    // optString also converts non-string elements, so a number 3 in the array is
                    // stored as "3".
                    list.add(keywordsArray.optString(j))
                }
                list as List<String>
            } else {
                emptyList()
            }

            val narration = obj.optString("narration")
            val soundscape = obj.optString("soundscape")
            val emoji = obj.optString("emoji")

            val colorsArray = obj.optJSONArray("colors")
            val colors = if (colorsArray != null) {
                val n = colorsArray.length()
                val list = ArrayList<String>(n)
                for (j in 0 until n) {
                    list.add(colorsArray.optString(j))
                }
                list as List<String>
            } else {
                emptyList()
            }

            val story = Preset(
                id,
                title,
                keywords,
                narration,
                soundscape,
                colors,
                emoji
            )
            // Results accumulate in Catalog.stories across calls.
            Catalog.stories.add(story)
        }
    }

    /**
     * Same flow for videos, using videosFile and R.raw.videos and parsing with parseVideos.
     */
    public suspend fun loadVideos() {
        val shipping = contentRepository.api
        if (NetworkUtils.isOnline(app)) {
            val response = shipping.fetchVideos()
            val body = response.string()
            parseVideos(body)
            val length = response.contentLength()
            val size = if (filePaths.videosFile.exists()) {
                filePaths.videosFile.length()
            } else {
                0L
            }
            if (length != size) {
                FileUtils.writeText(filePaths.videosFile, body)
            }
        } else {
            val raw = if (!filePaths.videosFile.exists()) {
                val stream = filePaths.application.resources.openRawResource(R.raw.videos)
                BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).use { r ->
                    r.readText()
                }
            } else {
                FileUtils.readText(filePaths.videosFile)
            }
            parseVideos(raw)
        }
    }

    public fun parseVideos(json: String) {
        val arr = JSONArray(json)
        val len = arr.length()
        for (i in 0 until len) {
            val url = arr.getString(i)
            val videoItem = VideoItem(url)
            val context = app.applicationContext
            val filename = url.substringAfterLast("/")
            var usesDownloaded = false
            if (!filename.isBlank()) {
                val completePath = context.getExternalFilesDir(null)?.absolutePath + File.separator + "Video" + File.separator + filename
                val file = File(completePath)
                // isFile requires an existing regular file, so a directory with the same name does
                // not count as downloaded.
                if (file.isFile) usesDownloaded = true
            }
            // a previously downloaded copy replaces the remote source
            if (usesDownloaded) {
                val dir = app.applicationContext.getExternalFilesDir(null)
                if (dir != null) {
                    // The source path is rebuilt under a freshly fetched external files dir, and
                    // the null check leaves the remote source in place when that dir is
                    // unavailable.
                    val videoPath = File(dir, PathBuilder.join("Video", File.separator, url.substringAfterLast("/"))).absolutePath
                    videoItem.source = FileSource(videoPath)
                }
            }
            Catalog.videos.add(videoItem)
        }
    }

    /**
     * Decodes a list of Narration. Only the entry whose id matches the saved selection is replaced
     * by a copy carrying the saved narrator and sub-variation; all others are added unchanged.
     */
    public fun applyNarrations(json: String) {
        val parsed = jsonParser.decode(JsonDecodeRequest(Narration.Companion.serializer(), 0), json) as List<*>
        val prefs = PrefsHolder.prefs
        val defaultId = "mindfulness_meditation"
        // getString is nullable in its signature, so the default id is reapplied with the elvis
        // operator.
        val selectedId = prefs.getString("selected_narration", defaultId) ?: defaultId
        val defaultNarrator = 0
        val selectedNarrator = prefs.getInt("selected_narrator", defaultNarrator)
        val defaultSubVar = 0
        val subVar = prefs.getInt("selected_sub_variation", defaultSubVar)
        for (element in parsed) {
            val narration = element as Narration
            val entry: Narration
            // With nothing saved, the mindfulness_meditation entry is copied with narrator 0 and
            // sub-variation 0.
            if (narration.id == selectedId) {
                entry = Narration.copyWith(narration, false, selectedNarrator, subVar, 1048575)
            } else {
                entry = narration
            }
            Catalog.narrations.add(entry)
        }
    }

    /**
     * Decodes a list of SoundScape. The entry matching the saved id, or wind_instrument by
     * default, is copied with the saved variation; all others are added unchanged.
     */
    public fun applySoundScapes(json: String) {
        val parsed = jsonParser.decode(JsonDecodeRequest(SoundScape.Companion.serializer(), 0), json) as List<*>
        val prefs = PrefsHolder.prefs
        val defaultId = "wind_instrument"
        val selectedId = prefs.getString("selected_sound_scape", defaultId) ?: defaultId
        val defaultVariation = 0
        val variation = prefs.getInt("variation", defaultVariation)
        for (element in parsed) {
            val sound = element as SoundScape
            val entry: SoundScape
            if (sound.id == selectedId) {
                // A saved id that matches no entry leaves every sound scape unmodified.
                entry = SoundScape.copyWith(sound, false, variation, 4194303)
            } else {
                entry = sound
            }
            Catalog.soundScapes.add(entry)
        }
    }
}
