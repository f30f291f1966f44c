package app.ixraria.roomdb

import app.ixraria.model.BreathingTag
import unnamed.FlowChannel

/**
 * The app's database access: favourite narrations, soundscapes and videos, and breathing tags.
 * IxrariaDaoImpl implements it.
 */
interface IxrariaDao {
    suspend fun insertFavoriteVideo(favoriteVideoTable: FavoriteVideoTable)

    suspend fun findVideoByName(name: String): FavoriteVideoTable?

    fun observeSoundsScapes(): FlowChannel<List<FavoriteSoundsScapeIdTable>>

    suspend fun deleteFavoriteVideo(favoriteVideoTable: FavoriteVideoTable)

    suspend fun findSoundsScapeByName(name: String): FavoriteSoundsScapeIdTable?

    suspend fun insertFavoriteNarration(favoriteNarrationIdTable: FavoriteNarrationIdTable)

    suspend fun updateBreathingTag(breathingTag: BreathingTag)

    suspend fun findNarrationByName(name: String): FavoriteNarrationIdTable?

    fun observeVideos(): FlowChannel<List<FavoriteVideoTable>>

    /** Every breathing tag (SELECT * FROM breathingtag_tbl), in table order. */
    suspend fun getAllVideos(): List<BreathingTag>

    /** The number of rows deleted. */
    suspend fun deleteBreathingTag(breathingTag: BreathingTag): Int

    fun observeNarrations(): FlowChannel<List<FavoriteNarrationIdTable>>

    suspend fun insertBreathingTag(breathingTag: BreathingTag)

    suspend fun insertFavoriteSoundsScape(favoriteSoundsScapeIdTable: FavoriteSoundsScapeIdTable)

    suspend fun deleteFavoriteSoundsScape(favoriteSoundsScapeIdTable: FavoriteSoundsScapeIdTable)

    suspend fun deleteFavoriteNarration(favoriteNarrationIdTable: FavoriteNarrationIdTable)
}
