package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ixraria.roomdb.FavoriteVideoTable
import app.ixraria.roomdb.IxrariaDao
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The favourite videos (kept in the database), and their removal.
 */
class FavouriteViewModel(private val dao: IxrariaDao) : ViewModel() {
    private var loading: Job? = null

    /** The favourites and whether there are none (FavouritesState; DispatchContinuation kind 1). */
    @JvmField val state = StateFlowHolder<Any?>(null)

    @Suppress("UNCHECKED_CAST")
    val favouriteListState: Flow<List<FavoriteVideoTable>> =
        state.map { (it as FavouritesState?)?.list as List<FavoriteVideoTable>? ?: emptyList() }

    /** Starts following the database's favourite videos (once). */
    fun loadFavourites() {
        if (loading == null) {
            loading = viewModelScope.launch { dao.observeVideos().collect(DispatchContinuation(1, this@FavouriteViewModel)) }
        }
    }

    fun remove(video: FavoriteVideoTable) {
        viewModelScope.launch { dao.deleteFavoriteVideo(video) }
    }
}
