/*
 * Stand-ins for the Google Cast framework's option classes (Cast is not served). They keep the values
 * they are built with, in order, and nothing reads them but the Cast stand-in.
 */
package unnamed

import java.util.regex.Pattern

class CastSettings(vararg val values: Any?)

class CastMediaSettings(vararg val values: Any?)

class CastNotificationSettings(vararg val values: Any?) {
    companion object {
        @JvmField
        val defaultActions: List<String> = listOf("toggle_playback", "stop_casting")

        @JvmField
        val defaultCompactActions: IntArray = intArrayOf(0, 1)
    }
}

class CastLaunchOptions {
    var enabled = false
}

class AdditionalSessionProvider

object CastIntents {
    @JvmField
    val pattern: Pattern = Pattern.compile("^[a-z]{2,3}(-[A-Z]{2})?$")
}

/** Looks a Cast resource up by its field name; the stand-in has none, so every id is 0. */
object ResourceLookup {
    @JvmStatic
    fun idOf(name: String): Int = 0
}
