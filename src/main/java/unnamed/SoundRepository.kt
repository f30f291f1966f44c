package unnamed

import app.ixraria.roomdb.FavoriteSoundsScapeIdTable
import app.ixraria.roomdb.IxrariaDao
import app.ixraria.roomdb.IxrariaDatabase
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The soundscapes' player and favourites: the player's state, playing a soundscape or turning
 * soundscapes off, and the starred soundscapes' ids (kept in the database).
 */
class SoundRepository(private val controller: AudioSessionController, private val dao: IxrariaDao) {
    constructor(app: AppComponent) : this(
        app.playerControllerProvider.get() as AudioSessionController,
        (app.databaseProvider.get() as IxrariaDatabase).ixrariaDao(),
    )

    val playerState: StateFlow<PlayerState> get() = controller.stateFlow

    val starredIds: Flow<Set<String>>
        get() = dao.observeSoundsScapes().map { rows -> rows.map { it.soundsScapeId }.toSet() }

    /** Plays this soundscape at its own chosen variation (stored first: the controller reads it). */
    fun select(sound: Sound) {
        sound.selectVariation(sound.selectedVariation)
        Catalog.findSoundScape(sound.id)?.let { controller.playSoundScape(it, true) }
    }

    /** Turns soundscapes off. */
    fun clearSelection() {
        controller.turnSoundScapeOff()
    }

    /** Stars (or unstars) the item with this id while owner lives. */
    fun star(owner: LifecycleOwner, id: String, starred: Boolean) {
        owner.lifecycleScope.launch { setStarred(id, starred) }
    }

    suspend fun setStarred(id: String, starred: Boolean) {
        val row = FavoriteSoundsScapeIdTable(id)
        if (starred) dao.insertFavoriteSoundsScape(row) else dao.deleteFavoriteSoundsScape(row)
    }
}

/** True while a soundscape is on. */
val PlayerState.isPlaying: Boolean get() = soundscape != null

/** The soundscape that is on, as the soundscape list shows it. */
val PlayerState.sound: Sound? get() = soundscape?.let { SoundList.find(it.id) }
