package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ixraria.roomdb.FavoriteVideoTable
import app.ixraria.roomdb.IxrariaDao
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The favourite videos (kept in the database), and their removal.
 */
class FavouriteViewModel(private val dao: IxrariaDao) : ViewModel() {
    private val favourites = MutableStateFlow<List<FavoriteVideoTable>>(emptyList())
    val favouriteListState: StateFlow<List<FavoriteVideoTable>> = favourites.asStateFlow()
    private var loading: Job? = null

    /** The favourites and whether there are none (FavouritesState; DispatchContinuation kind 1). */
    @JvmField val state = StateFlowHolder<Any?>(null)

    /** Starts following the database's favourite videos (once). */
    fun loadFavourites() {
        if (loading == null) {
            loading = viewModelScope.launch { dao.observeVideos().collect { favourites.value = it } }
        }
    }

    fun remove(video: FavoriteVideoTable) {
        viewModelScope.launch { dao.deleteFavoriteVideo(video) }
    }
}
