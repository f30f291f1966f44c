/*
 * Handles the buttons of the narration and soundscape detail screens, with kind choosing the
 * action. Kind 0 is handled before anything else; the other kinds go to narration or soundscape
 * depending on the fragment's type. Each click reads the view model's current UI state once and
 * decides from it, for example whether to stop or play, or to delete or download. It then calls
 * the repository or DownloadQueue and updates uiStateFlow to match.
 */
package unnamed

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.Fragment
import java.io.File
import kotlinx.coroutines.flow.update

/**
 * The buttons of the narration and soundscape detail screens: kind 0 closes the screen, 1 plays or
 * stops the item, 2 stars or unstars it, 3 downloads its files or deletes the downloaded ones, 4
 * chooses the narrator (or the soundscape's variation) and 5 the narration's level.
 */
class DetailClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0 returns before the fragment is cast, so it works with any fragment.
        if (kind == 0) {
            fragment.requireActivity().onBackPressed()
            return
        }
        // For any other kind, the fragment must be one of the two detail fragments, or the cast
        // throws.
        if (fragment is NarrationDetailFragment) narration(fragment.viewModel) else soundscape((fragment as SoundScapeDetailFragment).viewModel)
    }

    private fun narration(viewModel: NarrationDetailViewModel) {
        val story = viewModel.story
        // This snapshot drives each toggle below: the star flag written is the opposite of what
        // the screen showed at the moment of the click.
        val state = viewModel.uiStateFlow.value
        val repository = viewModel.narrationRepository
        when (kind) {
            1 -> if (state.isPlaying) repository.clearSelection() else repository.select(story)
            2 -> {
                repository.star(fragment.viewLifecycleOwner, story.id, !state.isFavorite)
                // The flag flips at once, without waiting for the repository.
                viewModel.uiStateFlow.update { it.copy(isFavorite = !state.isFavorite) }
            }
            3 -> {
                val files = viewModel.loadNarrationFiles()
                // When downloaded is true, the files are deleted; otherwise they are queued.
                download(files.map { it.url }, "Narration", state.isDownloaded)
                // Only deletion clears the flag here; after a download, DownloadWorkObserver sets
                // it once every file reaches 100.
                if (state.isDownloaded) viewModel.uiStateFlow.update { it.copy(isDownloaded = false) }
            }
            // Choosing a narrator resets the level to index 0.
            4 -> choose(story.variations.map { it.name }) { index ->
                select(viewModel, story.saveSelection(index, 0))
            }
            else -> {
                // If selectedNarrator is out of range, this list is empty and the dialog shows no
                // items.
                val levels = story.variations.getOrNull(story.selectedNarrator)?.subVariations ?: emptyList()
                choose(levels.map { it.name }) { index -> select(viewModel, story.saveSelection(story.selectedNarrator, index)) }
            }
        }
    }

    /** Shows the narration's new choice, and plays it if the narration plays. */
    private fun select(viewModel: NarrationDetailViewModel, story: Story) {
        viewModel.story = story
        // Both ids come from the saved indices and become null when an index is out of range.
        val narrator = story.variations.getOrNull(story.selectedNarrator)
        viewModel.uiStateFlow.update {
            it.copy(selectedNarrationId = narrator?.id, selectedVariationId = narrator?.subVariations?.getOrNull(story.selectedSubVariation)?.id)
        }
        // Playback restarts with the new choice only if the item is already playing, so a stopped
        // narration stays stopped.
        if (viewModel.uiStateFlow.value.isPlaying) viewModel.narrationRepository.select(story)
    }

    private fun soundscape(viewModel: SoundScapeDetailViewModel) {
        val sound = viewModel.sound
        val state = viewModel.uiStateFlow.value
        when (kind) {
            1 -> if (state.isPlaying) viewModel.repository.clearSelection() else viewModel.repository.select(sound)
            2 -> {
                viewModel.repository.star(fragment.viewLifecycleOwner, sound.id, !state.isFavorite)
                viewModel.uiStateFlow.update { it.copy(isFavorite = !state.isFavorite) }
            }
            3 -> {
                download(viewModel.state.variations.map { it.url }, "SoundScape", state.isDownloaded)
                if (state.isDownloaded) viewModel.uiStateFlow.update { it.copy(isDownloaded = false) }
            }
            // The variation is chosen in a SelectionDialogFragment; TaskDispatcher kind 11 selects it and closes the dialog.
            else -> SelectionDialogFragment().also {
                it.names = viewModel.state.variations.map { variation -> variation.name }.toTypedArray()
                it.onChosen = TaskDispatcher(fragment, 11, it)
            }.show(fragment.childFragmentManager, null)
        }
    }

    /** Downloads the files at urls into folder, or deletes them when they are downloaded. */
    private fun download(urls: List<String>, folder: String, downloaded: Boolean) {
        val context = fragment.requireContext()
        val downloads = DownloadQueue.getInstance(context)
        for (url in urls) {
            // For example, ".../audio/rain.mp3" gives "rain.mp3", the same key DownloadQueue uses,
            // so reset clears the state that download set.
            val name = url.substringAfterLast("/")
            if (downloaded) {
                File(context.getExternalFilesDir(null), folder + File.separator + name).delete()
                downloads.reset(name)
            } else {
                downloads.download(url, folder)
            }
        }
    }

    private fun choose(names: List<String>, onChosen: (Int) -> Unit) {
        AlertDialog.Builder(fragment.requireContext())
            .setItems(names.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                // which is the position of the tapped name, so it indexes the same list the names
                // came from.
                onChosen(which)
            }
            .show()
    }
}
