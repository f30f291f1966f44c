/*
 * Zero-argument function with two roles for the sound scape list activity, chosen by kind. Kind 0
 * resolves the activity's SoundscapeListViewModel through its ViewModel store. Any other kind
 * rebuilds the displayed list from the current UI state and then publishes it back. With a filter
 * other than ALL, it selects a random SoundItem and places a HighlightItem for it. With ALL, it
 * clears the selection and removes the items matched by the ResultHandler.
 */
package unnamed;

import app.ixraria.activity.SoundScapeListActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

public final class SoundScapeListFunction implements Function0 {
    public final int kind;
    public final SoundScapeListActivity activity;

    public SoundScapeListFunction(SoundScapeListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final SoundScapeListActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int flags = SoundScapeListActivity.DEFAULT_FLAG;
                final ViewModelResolver resolver = new ViewModelResolver(activity.getViewModelStore(), activity.defaultViewModelFactory(), activity.defaultCreationExtras());
                final KotlinClassRef classRef = ClassResolver.instance.kotlinClass(SoundscapeListViewModel.class);
                // The key joins the default-key prefix with the qualified class name, so one
                // instance of the class is kept per store. A class with no qualified name, such as
                // a local or anonymous class, throws.
                final String name = classRef.qualifiedName();
                if (name != null) {
                    return (SoundscapeListViewModel) resolver.get(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            default: {
                int flags = SoundScapeListActivity.DEFAULT_FLAG;
                final SoundscapeListViewModel viewModel = activity.getViewModel();
                final MutableStateFlow f = viewModel.getInternalState();
                final SoundscapeUiState state = (SoundscapeUiState) f.getValue();
                final SoundFilter filter = state.filter();
                final FilterOption all = FilterOption.ALL;
                // A null filter is treated as ALL.
                final SoundFilter selected = filter == null ? all : filter;
                // The items are copied, so edits stay out of the published state until the
                // compare-and-set below.
                final ArrayList list = new ArrayList<>(state.items);
                final SoundRepository controller = viewModel.getStore();
                if (selected != all) {
                    final ArrayList list2 = new ArrayList<>();
                    for (final Object item : list) {
                        if (item instanceof SoundItem) {
                            list2.add(item);
                        }
                    }
                    // If the list has no SoundItem, the function returns without changing the
                    // selection or the state.
                    if (list2.isEmpty()) {
                        return UnitValue.INSTANCE;
                    }
                    RandomGenerator random = Randoms.DEFAULT;
                    final Sound soundScape = ((SoundItem) CollectionUtils.pickRandom(list2)).soundScape;
                    controller.select(soundScape);
                    // Replace the highlighted item, or insert one after the first header.
                    final Iterator iterator = list.iterator();
                    // Finds the index of the first HighlightItem, or -1 if there is none.
                    int highlightIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            highlightIndex = -1;
                            break;
                        }
                        if ((ListItem) iterator.next() instanceof HighlightItem) {
                            break;
                        }
                        highlightIndex++;
                    }
                    if (highlightIndex >= 0) {
                        // An existing highlight is replaced in place, so the list length stays the
                        // same.
                        list.set(highlightIndex, new HighlightItem(soundScape));
                    }
                    else {
                        int headerIndex = -1;
                        int index = 0;
                        for (ListItem item : (ArrayList<ListItem>) list) {
                            if (item instanceof HeaderItem) {
                                headerIndex = index;
                                break;
                            }
                            index++;
                        }
                        // For example, a first header at index 2 puts the highlight at index 3.
                        // With no header, the highlight is inserted at index 0.
                        list.add(headerIndex >= 0 ? headerIndex + 1 : 0, new HighlightItem(soundScape));
                    }
                }
                else {
                    controller.clearSelection();
                    ListUtils.removeAll(list, new ResultHandler(17));
                }
                // Retries until the state copy carrying the new list replaces the latest value, so
                // concurrent state changes are not overwritten.
                while (true) {
                    final Object current = f.getValue();
                    if (f.compareAndSet(current, SoundscapeUiState.copy((SoundscapeUiState) current, list, null, null, false, 14))) {
                        break;
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
