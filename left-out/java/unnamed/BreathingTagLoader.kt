/*
 * Fills in-memory catalogs and the local breathing-pattern table when the view model is created.
 * The constructor first decides whether the quick-start flow gets a bypass value, then hands six
 * loaders to ViewModelTasks.launchAll as separate suspend lambdas. Four of them share one shape.
 * With a network connection they fetch JSON from the API, parse it and refresh a cached file in
 * fileStorage. Offline they read that cached file, or a bundled raw resource when no cache exists.
 * Parsed entries are appended to shared lists in AppData, and selections saved in preferences are
 * copied onto the matching story or sound.
 */
package unnamed

import android.app.Application
import app.ixraria.R
import app.ixraria.model.BreathingTag
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.text.DecimalFormatSymbols
import org.json.JSONArray
import org.json.JSONObject

/**
 * The quick-start loader, parseStories and parseSounds dereference PreferencesHolder.prefs with
 * !!, so it must be set before this view model is built or those paths throw a
 * NullPointerException.
 */
class BreathingTagLoader(
    val repository: ApiHolder,
    val fileStorage: FileStorage,
    val database: DatabaseHolder,
    val preferences: PreferenceStore,
    val analytics: PurchaseManager,
    val remoteConfig: EventTracker,
    val mediaCache: SubscriptionRepository,
    val logger: Logger,
    val application: Application
) : ViewModel() {

    /**
     * quickStartFlow receives exactly one of QuickStartBypassed, QuickStartMenuVisible or
     * QuickStartMenuHidden through p() in the shown code, and quickStartState is derived from that
     * same flow.
     */
    val quickStartFlow = fA0.a(1)
    val quickStartState = bq0(quickStartFlow)

    init {
        // If either check is true, QuickStartBypassed is sent before any loader is launched.
        // loadBreathingTags later sends its own value to the same flow.
        if (QuickStartBypass.viaPrimaryCheck() || QuickStartBypass.viaSecondaryCheck()) {
                quickStartFlow.p(QuickStartBypassed)
        }

        // No loader reads what another produces. Each one writes to its own AppData list, to the
        // database table or to the quick-start flow, so the order of these lambdas carries no data
        // dependency.
        ViewModelTasks.launchAll(
            this,
            arrayOf<suspend () -> Unit>(
                { loadBreathingTagsV1() },
                { loadBreathingTags() },
                { loadSounds() },
                { loadStories() },
                { loadPresets() },
                { loadVideos() }
            ),
            { },
            { }
        )
    }

    // Seeds the default breathing patterns when none are stored yet
    private suspend fun loadBreathingTagsV1() {
        // Any existing row stops seeding, so the defaults are inserted only while the table is
        // empty and are never added a second time on later launches.
        if (database.dao.getAll().isNotEmpty()) return
        val names = arrayOf("Resonant Frequency", "Square", "4-7-8", "1 to 2")
        val descriptions = arrayOf(
            "Creates a calming effect that maximizes heart rate variability (which is a good thing).",
            "Can heighten performance and concentration while also being a powerful stress reliever.",
            "Developed by Dr. Andrew Weil and based on an ancient yogic technique called pranayama, 4-7-8 breathing is noted for invoking a deep relaxation response in the body. For some people it is also known to help aid falling asleep faster. Dr. Weil described it as, \"a natural tranquilizer for the nervous system.",
            "This pattern lowers your heart rate and blood pressure."
        )
        // The arrays are read column by column with one index. Index 2 gives the 4-7-8 pattern
        // with inhale 4, top 7, exhale 8 and bottom 0. Index 1 gives Square, with 4 in every
        // phase.
        val inhaleValues = floatArrayOf(5.0f, 4.0f, 4.0f, 3.5f)
        val topValues = floatArrayOf(0.0f, 4.0f, 7.0f, 0.0f)
        val exhaleValues = floatArrayOf(5.0f, 4.0f, 8.0f, 7.0f)
        val bottomValues = floatArrayOf(0.0f, 4.0f, 0.0f, 0.0f)
        // The current locale's infinity symbol is passed unchanged as the sixth constructor
        // argument for every default pattern.
        val symbol = DecimalFormatSymbols.getInstance().infinity
        val tags = ArrayList<BreathingTag>(10)
        // The range 0..3 is inclusive, which matches the four entries in each array. Adding a
        // default pattern means extending names, descriptions and all four value arrays together,
        // or indexing throws.
        for (i in 0..3) {
            tags.add(
                BreathingTag(
                    names[i],
                    inhaleValues[i],
                    topValues[i],
                    exhaleValues[i],
                    bottomValues[i],
                    symbol,
                    true,
                    descriptions[i]
                )
            )
        }
        for (tag in tags) {
            database.dao.insert(tag)
        }
    }

    private fun loadBreathingTags() {
        // The key defaults to true, so the menu is reported visible until false is stored under
        // "show_quick_start_menu".
        val shouldShow = PreferencesHolder.prefs!!.getBoolean("show_quick_start_menu", true)
        if (shouldShow) {
            quickStartFlow.p(QuickStartMenuVisible)
        } else {
            quickStartFlow.p(QuickStartMenuHidden)
        }
    }

    private suspend fun loadStories() {
        if (ContextUtils.isNetworkAvailable(application)) {
            // The cast requires repository.api to be an ApiService. The body from t() is parsed
            // before any caching, so a parse exception leaves the cached file untouched.
            val response = (repository.api as ApiService).fetchStories()
            val body = response.t()
            parseStories(body)
            // The value from a() is compared with the cached file's byte length, and a missing
            // file counts as 0. For example, 2048 against a 2048-byte cache skips the write, while
            // any nonzero value writes a first cache.
            val contentLength = response.a()
            val file = fileStorage.storiesFile.value
            val existingLength = if (file.exists()) file.length() else 0L
            // Re-cache the downloaded JSON when its size differs from the cached copy
            if (contentLength != existingLength) {
                // writeText replaces the whole file, encoding it as UTF-8.
                fileStorage.storiesFile.value.writeText(body)
            }
        } else {
            // Offline, the last downloaded copy wins over the bundled resource, so content fetched
            // earlier stays in use without a network.
            val jsonString = if (fileStorage.storiesFile.value.exists()) {
                fileStorage.storiesFile.value.readText()
            } else {
                val inputStream = fileStorage.application.resources.openRawResource(R.raw.stories)
                val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192)
                // use closes the reader and the underlying resource stream even when reading
                // throws.
                reader.use { it.readText() }
            }
            parseStories(jsonString)
        }
    }

    /**
     * Same steps as loadStories, using fetchGoals, presetsFile and R.raw.presets, with results
     * going to parsePresets.
     */
    private suspend fun loadPresets() {
        if (ContextUtils.isNetworkAvailable(application)) {
            val response = (repository.api as ApiService).fetchGoals()
            val body = response.t()
            parsePresets(body)
            val contentLength = response.a()
            val file = fileStorage.presetsFile.value
            val existingLength = if (file.exists()) file.length() else 0L
            if (contentLength != existingLength) {
                fileStorage.presetsFile.value.writeText(body)
            }
        } else {
            val jsonString = if (fileStorage.presetsFile.value.exists()) {
                fileStorage.presetsFile.value.readText()
            } else {
                val inputStream = fileStorage.application.resources.openRawResource(R.raw.presets)
                val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192)
                reader.use { it.readText() }
            }
            parsePresets(jsonString)
        }
    }

    /**
     * Same steps as loadStories, using fetchSounds, soundsFile and R.raw.sounds, with results
     * going to parseSounds.
     */
    private suspend fun loadSounds() {
        if (ContextUtils.isNetworkAvailable(application)) {
            val response = (repository.api as ApiService).fetchSounds()
            val body = response.t()
            parseSounds(body)
            val contentLength = response.a()
            val file = fileStorage.soundsFile.value
            val existingLength = if (file.exists()) file.length() else 0L
            if (contentLength != existingLength) {
                fileStorage.soundsFile.value.writeText(body)
            }
        } else {
            val jsonString = if (fileStorage.soundsFile.value.exists()) {
                fileStorage.soundsFile.value.readText()
            } else {
                val inputStream = fileStorage.application.resources.openRawResource(R.raw.sounds)
                val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192)
                reader.use { it.readText() }
            }
            parseSounds(jsonString)
        }
    }

    /**
     * Same steps as loadStories, using fetchVideos, videosFile and R.raw.videos. The video entries
     * are URL strings rather than objects.
     */
    private suspend fun loadVideos() {
        if (ContextUtils.isNetworkAvailable(application)) {
            val response = (repository.api as ApiService).fetchVideos()
            val body = response.t()
            parseVideos(body)
            val contentLength = response.a()
            val file = fileStorage.videosFile.value
            val existingLength = if (file.exists()) file.length() else 0L
            if (contentLength != existingLength) {
                fileStorage.videosFile.value.writeText(body)
            }
        } else {
            val jsonString = if (fileStorage.videosFile.value.exists()) {
                fileStorage.videosFile.value.readText()
            } else {
                val inputStream = fileStorage.application.resources.openRawResource(R.raw.videos)
                val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192)
                reader.use { it.readText() }
            }
            parseVideos(jsonString)
        }
    }

    private fun parseStories(json: String) {
        // JSONArray throws on text that is not a JSON array. That happens before the loop, so
        // nothing is appended for that input.
        val jsonArray = JSONArray(json)
        val len = jsonArray.length()
        for (i in 0 until len) {
            // optJSONObject returns null for a non-object element, and null.toString() yields
            // "null", which the JSONObject constructor rejects. Stories appended before that
            // element remain in the list.
            val obj = JSONObject(jsonArray.optJSONObject(i).toString())
            // Each list is empty when its key is missing or not an array. Every element is stored
            // through toString(), so a number 3 becomes "3".
            val colorsList = buildList {
                val colorsArray = obj.optJSONArray("colors")
                if (colorsArray != null) {
                    val n = colorsArray.length()
                    for (j in 0 until n) add(colorsArray.get(j).toString())
                }
            }
            val tagsList = buildList {
                val tagsArray = obj.optJSONArray("tags")
                if (tagsArray != null) {
                    val n = tagsArray.length()
                    for (j in 0 until n) add(tagsArray.get(j).toString())
                }
            }
            val purposesList = buildList {
                val purposesArray = obj.optJSONArray("purposes")
                if (purposesArray != null) {
                    val n = purposesArray.length()
                    for (j in 0 until n) add(purposesArray.get(j).toString())
                }
            }
            val techList = buildList {
                val techArray = obj.optJSONArray("techniques")
                if (techArray != null) {
                    val n = techArray.length()
                    for (j in 0 until n) add(techArray.get(j).toString())
                }
            }
            val variationsList = buildList {
                val variationsArray = obj.optJSONArray("variations")
                if (variationsArray != null) {
                    val n = variationsArray.length()
                    for (j in 0 until n) {
                        // Each variation element is turned back into its own JSONObject and handed
                        // to VariationParser.parse, so non-object variations throw here.
                        val varObj = JSONObject(variationsArray.get(j).toString())
                        add(VariationParser.parse(varObj))
                    }
                }
            }
            val optionsList = buildList {
                val optionsArray = obj.optJSONArray("options")
                if (optionsArray != null) {
                    val n = optionsArray.length()
                    for (j in 0 until n) add(optionsArray.get(j).toString())
                }
            }
            val id = obj.optString("id")
            // The stored narration id falls back to "mindfulness_meditation". Only the story whose
            // id equals it gets the saved "selected_narrator" and "selected_sub_variation" values,
            // and every other story gets 0 for both.
            val selectedId = PreferencesHolder.prefs!!.getString("selected_narration", "mindfulness_meditation") ?: "mindfulness_meditation"
            val savedVariation = if (selectedId == id) {
                PreferencesHolder.prefs!!.getInt("selected_narrator", 0)
            } else {
                0
            }
            val wasId = if (selectedId == id) {
                PreferencesHolder.prefs!!.getInt("selected_sub_variation", 0)
            } else {
                0
            }
            // optString returns an empty string and optBoolean returns false for missing keys, so
            // incomplete entries still produce a Story.
            val name = obj.optString("name")
            val icon = obj.optString("icon")
            val related = obj.optString("related")
            val loop = obj.optBoolean("loop")
            val cycle = obj.optBoolean("cycle")
            val premium = obj.optBoolean("premium")
            val exclusive = obj.optBoolean("exclusive")
            val type = obj.optString("type")
            val duration = obj.optString("duration")
            val description = obj.optString("description")
            val dateAdded = obj.optString("dateAdded")
            val subvariationType = obj.optString("subvariationType")
            // Stories are appended rather than replaced. Each call therefore adds one entry per
            // array element to AppData.stories.
            AppData.stories.add(
                Story(
                    id,
                    name,
                    colorsList,
                    icon,
                    tagsList,
                    purposesList,
                    techList,
                    variationsList,
                    related,
                    loop,
                    cycle,
                    premium,
                    exclusive,
                    type,
                    optionsList,
                    duration,
                    description,
                    dateAdded,
                    subvariationType,
                    false,
                    savedVariation,
                    wasId
                )
            )
        }
    }

    private fun parsePresets(json: String) {
        val jsonArray = JSONArray(json)
        val len = jsonArray.length()
        for (i in 0 until len) {
            // Missing keywords or colors arrays give empty lists, and an array item read through
            // optString that is null or absent becomes an empty string.
            val obj = JSONObject(jsonArray.optJSONObject(i).toString())
            val id = obj.optString("id")
            val title = obj.optString("title")

            val keywordsArray = obj.optJSONArray("keywords")
            val keywordsList = if (keywordsArray != null) {
                val len2 = keywordsArray.length()
                val list = mutableListOf<String>()
                for (j in 0 until len2) {
                    list.add(keywordsArray.optString(j))
                }
                list
            } else {
                emptyList()
            }
            val narration = obj.optString("narration")
            val soundscape = obj.optString("soundscape")
            val emoji = obj.optString("emoji")
            val colorsArray = obj.optJSONArray("colors")
            val colorsList = if (colorsArray != null) {
                val len2 = colorsArray.length()
                val list = mutableListOf<String>()
                for (j in 0 until len2) {
                    list.add(colorsArray.optString(j))
                }
                list
            } else {
                emptyList()
            }

            AppData.presets.add(
                Preset(
                    id = id,
                    title = title,
                    keywords = keywordsList,
                    narration = narration,
                    soundscape = soundscape,
                    colors = colorsList,
                    emoji = emoji
                )
            )
        }
    }

    private fun parseSounds(json: String) {
        val jsonArray = JSONArray(json)
        val len = jsonArray.length()
        for (i in 0 until len) {
            // get(i) followed by toString() turns the element into text that must itself parse as
            // a JSON object, otherwise the constructor throws.
            val obj = JSONObject(jsonArray.get(i).toString())
            val id = obj.optString("id")
            val colorsArray = obj.optJSONArray("colors")
            val colorsList = if (colorsArray != null) {
                val n = colorsArray.length()
                val list = mutableListOf<String>()
                for (j in 0 until n) list.add(colorsArray.getString(j))
                list
            } else {
                emptyList()
            }
            val tagsArray = obj.optJSONArray("tags")
            val tagsList = if (tagsArray != null) {
                val n = tagsArray.length()
                val list = mutableListOf<String>()
                for (j in 0 until n) list.add(tagsArray.getString(j))
                list
            } else {
                emptyList()
            }
            val purposesArray = obj.optJSONArray("purposes")
            val purposesList = if (purposesArray != null) {
                val n = purposesArray.length()
                val list = mutableListOf<String>()
                for (j in 0 until n) list.add(purposesArray.getString(j))
                list
            } else {
                emptyList()
            }
            val techArray = obj.optJSONArray("techniques")
            val techList = if (techArray != null) {
                val n = techArray.length()
                val list = mutableListOf<String>()
                for (j in 0 until n) list.add(techArray.getString(j))
                list
            } else {
                emptyList()
            }
            val optionsArray = obj.optJSONArray("options")
            val optionsList = if (optionsArray != null) {
                val n = optionsArray.length()
                val list = mutableListOf<String>()
                for (j in 0 until n) list.add(optionsArray.getString(j))
                list
            } else {
                emptyList()
            }
            // Each variation goes through the same VariationParser.parse as stories, so both
            // catalogs share one Variation shape.
            val variationsArray = obj.optJSONArray("variations")
            val variationsList = if (variationsArray != null) {
                val n = variationsArray.length()
                val list = mutableListOf<Variation>()
                for (j in 0 until n) {
                    val varObj = JSONObject(variationsArray.get(j).toString())
                    list.add(VariationParser.parse(varObj))
                }
                list
            } else {
                emptyList()
            }
            // "selected_sound_scape" defaults to "wind_instrument". Only the sound with that id
            // receives the stored "variation" index, so with no saved choice the wind_instrument
            // sound gets getInt("variation", 0) and the rest get 0.
            val savedId = PreferencesHolder.prefs!!.getString("selected_sound_scape", "wind_instrument") ?: "wind_instrument"
            val variation = if (savedId == id) {
                PreferencesHolder.prefs!!.getInt("variation", 0)
            } else {
                0
            }
            // Missing keys give empty strings, false or 0, so a sound without "fade" is built with
            // fade 0.
            AppData.sounds.add(
                Sound(
                    id,
                    obj.optString("name"),
                    colorsList,
                    obj.optString("icon"),
                    tagsList,
                    purposesList,
                    techList,
                    variationsList,
                    obj.optBoolean("loop"),
                    obj.optBoolean("cycle"),
                    obj.optBoolean("ending"),
                    obj.optInt("fade"),
                    obj.optBoolean("premium"),
                    obj.optBoolean("exclusive"),
                    obj.optString("type"),
                    optionsList,
                    obj.optString("description"),
                    obj.optString("haiku"),
                    obj.optString("dateAdded"),
                    false,
                    false,
                    false,
                    variation
                )
            )
        }
    }

    private fun parseVideos(json: String) {
        val jsonArray = JSONArray(json)
        val len = jsonArray.length()
        for (i in 0 until len) {
            // getString(i) expects each element to be a remote path string. For
            // "media/clips/intro.mp4", fileName becomes "intro.mp4" and the path is the external
            // files directory plus "/Video/intro.mp4". A string with no slash is used whole.
            val remote = jsonArray.getString(i)
            val video = VideoItem(remote)
            val dir = application.applicationContext.getExternalFilesDir(null)
            val fileName = remote.substringAfterLast("/")
            val filePath = dir?.absolutePath + File.separator + "Video" + File.separator + fileName
            val localFile = File(filePath)

            // Prefer an already downloaded copy of the video
            if (localFile.exists()) {
                // getExternalFilesDir can return null. In that case localSource keeps whatever
                // VideoItem sets, and the entry is still added below.
                application.applicationContext.getExternalFilesDir(null)?.let { externalDir ->
                    video.localSource = LocalVideoSource(
                        File(externalDir, "Video" + File.separator + remote.substringAfterLast("/")).absolutePath
                    )
                }
            }

            // Every video is appended whether or not a local copy was found, so callers must check
            // localSource to tell the two cases apart.
            AppData.videos.add(video)
        }
    }
}
