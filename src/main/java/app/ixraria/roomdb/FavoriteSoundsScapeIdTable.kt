package app.ixraria.roomdb

/**
 * A favourite soundscape: a row of sounds_scape_tbl, keyed by the soundscape's id.
 */
data class FavoriteSoundsScapeIdTable(val soundsScapeId: String)
