/*
 * Shows the user's favourite videos in a two-column grid, sends play and more-action taps to the
 * navigator, and closes when the close icon is tapped. The view binding exists from onCreateView
 * until onDestroyView. In that window, onViewCreated sets up the list, starts collecting favourite
 * state into the adapter, then asks the view model to load.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import app.ixraria.R
import app.ixraria.databinding.LayoutFavouriteVideoBottomSheetBinding

class FavouriteListFragment : BaseFragment() {

    private val navigator by lazy { NavigationController(this) }
    /** Gets the address of the video chosen to play. */
    var onVideoSelected: ((String) -> Unit)? = null
    private var _binding: LayoutFavouriteVideoBottomSheetBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because the backing field
     * is null then.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: FavouriteAdapter
    private val viewModel: FavouriteViewModel by viewModelFactory()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvFavouriteList.addItemDecoration(
            SpacingDecoration(
                ColumnCalculator.columnCount(
                    resources.getDimension(R.dimen.my_value), requireContext()
                )
            )
        )
        binding.rvFavouriteList.layoutManager= GridLayoutManager(requireContext(), 2)
        binding.rvFavouriteList.setHasFixedSize(true)
        adapter = FavouriteAdapter(
            onPlayClick = { navigator.play(MediaParser.mapToLocalMedia(listOf(it))) },
            onMoreClick = { navigator.showMoreActions(it.metadata, SheetMode.FAVOURITE) }
        )
        binding.rvFavouriteList.adapter = adapter

        binding.ivCloseFavouriteList.setOnClickListener{
            dismiss()
        }

        collectWhenStarted (FavouriteStateLoader(this))

        // The state flow never completes, so this collection runs until the scope is cancelled
        collectWhenStarted {
            viewModel.favouriteListState.collect {
                adapter.submitList(it)
            }
        }

        viewModel.loadFavourites()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here, because the fragment framework attaches the returned
        // root itself.
        _binding = LayoutFavouriteVideoBottomSheetBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep holding the destroyed view hierarchy.
        _binding = null
    }

}
