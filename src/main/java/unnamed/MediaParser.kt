package unnamed

import app.ixraria.roomdb.FavoriteVideoTable

/** Turns favourite videos into the addresses the player plays. */
object MediaParser {
    @JvmStatic
    fun mapToLocalMedia(videos: List<FavoriteVideoTable>): List<String> = videos.map { it.content }
}
