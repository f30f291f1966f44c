package unnamed

import app.ixraria.model.BreathingTag
import app.ixraria.roomdb.IxrariaDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The app's local data, kept in IxrariaDatabase: favourites and breathing tags.
 */
class LocalRepository(val dao: IxrariaDao) {
    /** The breathing tags table. */
    val breathingTagDao = BreathingTagStore(dao)

    /** The ids of the favourite soundscapes, again after each change. */
    val starredIds: Flow<Set<String>>
        get() = dao.observeSoundsScapes().map { rows -> rows.map { it.soundsScapeId }.toSet() }
}

/** The breathing tags of LocalRepository. */
class BreathingTagStore(private val dao: IxrariaDao) {
    suspend fun getAll(): List<BreathingTag> = dao.getAllVideos()

    suspend fun insert(tag: BreathingTag) = dao.insertBreathingTag(tag)

    suspend fun update(tag: BreathingTag) = dao.updateBreathingTag(tag)
}

/** The catalog loader's and sound list's name for LocalRepository. */
typealias DatabaseHolder = LocalRepository

/** The breathing and narration view models' name for LocalRepository. */
typealias BreathingRepository = LocalRepository
