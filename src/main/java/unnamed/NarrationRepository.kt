package unnamed

import app.ixraria.roomdb.FavoriteNarrationIdTable
import app.ixraria.roomdb.IxrariaDao
import app.ixraria.roomdb.IxrariaDatabase
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The narrations' player and favourites: the player's state, playing a narration or turning
 * narrations off, and the starred narrations' ids (kept in the database).
 */
class NarrationRepository(private val controller: AudioSessionController, private val dao: IxrariaDao) {
    constructor(app: AppComponent) : this(
        app.playerControllerProvider.get() as AudioSessionController,
        (app.databaseProvider.get() as IxrariaDatabase).ixrariaDao(),
    )

    val playerState: StateHolder<PlayerState> = StateHolder(controller.stateFlow)

    val starredIds: Flow<Set<String>>
        get() = dao.observeNarrations().map { rows -> rows.mapNotNull { it.narrationId }.toSet() }

    /** Plays this narration, with its narrator and level. */
    fun select(story: Story) {
        val narration = Catalog.findNarration(story.id) ?: return
        controller.playNarration(Narration.copyWith(narration, false, story.selectedNarrator, story.selectedSubVariation, 524288), true)
    }

    /** Turns narrations off. */
    fun clearSelection() {
        controller.turnNarrationOff()
    }

    /** Stars (or unstars) the item with this id while owner lives. */
    fun star(owner: LifecycleOwner, id: String, starred: Boolean) {
        owner.lifecycleScope.launch { setStarred(id, starred) }
    }

    suspend fun setStarred(id: String, starred: Boolean) {
        val row = FavoriteNarrationIdTable()
        row.narrationId = id
        if (starred) dao.insertFavoriteNarration(row) else dao.deleteFavoriteNarration(row)
    }
}

/** True while a narration is on. */
val PlayerState.isNarrationPlaying: Boolean get() = narration != null

/** The narration that is on, as the narration screens show it. */
val PlayerState.story: Story? get() = narration?.let { StoryList.find(it.id) ?: it.toStory() }
