package app.ixraria.roomdb

/**
 * A favourite video: a row of the favourite videos table, with the video's id and its content.
 */
data class FavoriteVideoTable(val id: String, val content: String)
