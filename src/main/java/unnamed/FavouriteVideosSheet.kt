package unnamed

/** The player's name for the favourite videos sheet. */
typealias FavouriteVideosSheet = FavouriteListFragment
