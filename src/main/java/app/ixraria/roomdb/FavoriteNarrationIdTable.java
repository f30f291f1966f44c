package app.ixraria.roomdb;

/**
 * A favourite narration: a row of narration_tbl holding the narration's id.
 */
public final class FavoriteNarrationIdTable {
    public String narrationId;
}
