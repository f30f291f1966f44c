/*
 * Runs five loaders concurrently in the receiver scope and awaits them all into a fixed-order list
 * that may hold nulls. A "Meta" entry can then override the default pick, and the result is logged
 * and returned.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.selectPlatform(context: Context): PackageInfo2? {
    val p1 = async { loadFirst(context) }
    val p2 = async { loadSecond(context) }
    val p3 = async { loadThird(context) }
    val p4 = async { loadFourth(context) }
    val p5 = async { loadFifth(context) }

    val platformList = listOf(
        p1.await(),
        p2.await(),
        p3.await(),
        p4.await(),
        p5.await()
    )

    var selected: PackageInfo2? = defaultPlatformOf(platformList)

    // A present "Meta" entry may replace the default choice
    if (platformList.filterNotNull().any { it.name == "Meta" }) {
        val meta = platformList.filterNotNull().first { it.name == "Meta" }
        if (!meta.isSystem) {
            val play = platformList.filterNotNull().firstOrNull { it.name == "PlayStore" }
            // If Meta is not a system entry, a missing PlayStore or a PlayStore with a nonzero
            // versionCode picks the non-Meta entry with the newest updateTime, or null if there is
            // none; otherwise Meta wins.
            selected =
                if (play == null || play.versionCode != 0L) platformList.filterNotNull().filter { it.name != "Meta" }
                    .maxByOrNull { it.updateTime } else meta
        } else if (selected != null && selected.name == "PlayStore" && selected.versionCode == meta.versionCode) {
            // A system Meta replaces only a PlayStore default whose versionCode equals its own.
            selected = meta
        }
    }

    platformList.toString().logThis()
    selected.toString().logThis()

    return selected
}
