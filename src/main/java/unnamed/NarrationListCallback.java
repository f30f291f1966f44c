/*
 * One callback class serves three narration list actions, chosen by the kind given when it is
 * built. The invoke method casts its argument to what that kind expects, so an item of the wrong
 * type fails with a ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import app.ixraria.activity.NarrationListActivity;

import kotlin.Unit;

/**
 * The narration list's row and tab actions: kind 0 stars or unstars a narration, kind 1 handles a
 * tab (the search button opens the search box), kind 2 opens a narration's detail.
 */
public final class NarrationListCallback implements NarrationFactory {
    public final NarrationListActivity activity;
    public final int kind;

    public NarrationListCallback(NarrationListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        MusicBrowseViewModel viewModel = (MusicBrowseViewModel) activity.getLazyState().getValue();
        if (kind == 0) {
            Story story = (Story) item;
            // The new starred value is the opposite of the story's current flag, so each tap
            // toggles it.
            viewModel.getPlaybackRepository().star(activity, story.id, !story.isFavorite);
        } else if (kind == 1) {
            if (item instanceof TagItem) {
                ListStates.selectTag(viewModel, (EnumValue) ((TagItem) item).tag);
            } else {
                ActivityNarrationListBinding binding = activity.binding;
                SearchBox.open(binding.llNarrationSearchBox, binding.edNarrationSearch);
            }
        } else {
            NarrationDetailFragment fragment = new NarrationDetailFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("narration", (Story) item);
            fragment.setArguments(arguments);
            // The fragment is added over the whole activity content and put on the back stack, so
            // Back removes it and shows the list again.
            activity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment)
                    .addToBackStack(null)
                    .commit();
        }
        return Unit.INSTANCE;
    }
}
