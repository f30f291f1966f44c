/*
 * Runs one of two actions for NarrationListActivity, picked by kind. Kind 0 resolves the
 * activity's MusicBrowseViewModel from its ViewModelStore. Any other kind rebuilds the view
 * model's item list: outside the ALL filter it picks a random story, selects it in the repository
 * and shows it as the current item; under ALL it clears the selection and removes items; it then
 * publishes the list into the state flow.
 */
package unnamed;

import app.ixraria.activity.NarrationListActivity;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class NarrationListTask implements Function0 {
   public final int kind;
   public final NarrationListActivity activity;

   public NarrationListTask(NarrationListActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      NarrationListActivity activity = this.activity;
      switch (this.kind) {
         case 0:
            int defaultValue = NarrationListActivity.defaultValue;
            ViewModelStore store = activity.getViewModelStore();
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            CreationExtras extras = activity.getDefaultViewModelCreationExtras();
            ViewModelResolver provider = new ViewModelResolver(store, factory, extras);
            KotlinClassRef requestQueue = ClassLookup.factory.lookup(MusicBrowseViewModel.class);
            // Local and anonymous classes have no qualified name, so they are rejected; for a
            // class a.B the key becomes the prefix followed by a.B.
            String key = requestQueue.getQualifiedName();
            if (key == null) {
               throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            return (MusicBrowseViewModel) provider.get(requestQueue, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + key);
         default:
            int i = NarrationListActivity.defaultValue;
            MusicBrowseViewModel viewModel = (MusicBrowseViewModel) activity.getLazyState().getValue();
            MutableStateFlow stateHolder = viewModel.get_state();
            MusicBrowseUiState state = (MusicBrowseUiState) stateHolder.getValue();
            // A missing filter is treated as ALL.
            EnumValue mode = state.getFilter();
            NarrationFilter all = NarrationFilter.ALL;
            if (mode == null) {
               mode = all;
            }
            // The copy is edited freely; the state's own list is only replaced by the
            // compare-and-set below.
            ArrayList items = new ArrayList(state.items);
            NarrationRepository stories = viewModel.getMusicRepository();

            // Outside the ALL filter, a story is selected and shown as the current item.
            if (mode != all) {
               ArrayList others = new ArrayList();
               for (Object obj : items) {
                  if (obj instanceof StoryListItem) {
                     others.add(obj);
                  }
               }
               // With no StoryListItem to pick from, the method returns before changing the
               // selection or the state.
               if (others.isEmpty()) {
                  return Unit.INSTANCE;
               }

               RandomProvider lifecycle = RandomSource.DEFAULT;
               Story story = ((StoryListItem)CollectionUtils.random(others)).story;
               stories.select(story);

               // Finds the index of the first CurrentStoryItem, or -1; for [HeaderItem,
               // CurrentStoryItem, StoryListItem] it is 1 and that slot is replaced.
               Iterator iterator = items.iterator();
               int idx = 0;
               while (true) {
                  if (!iterator.hasNext()) {
                     idx = -1;
                     break;
                  }
                  NarrationListItem item = (NarrationListItem)iterator.next();
                  if (item instanceof CurrentStoryItem) {
                     break;
                  }
                  idx++;
               }

               if (idx >= 0) {
                  items.set(idx, new CurrentStoryItem(story));
               } else {
                  // With no current item, the new one goes right after the first HeaderItem, or at
                  // 0 if there is none; [StoryListItem, HeaderItem] gets it at index 2.
                  iterator = items.iterator();
                  int insertAfter = 0;
                  while (true) {
                     if (!iterator.hasNext()) {
                        insertAfter = -1;
                        break;
                     }
                     NarrationListItem item = (NarrationListItem)iterator.next();
                     if (item instanceof HeaderItem) {
                        break;
                     }
                     insertAfter++;
                  }
                  items.add(insertAfter >= 0 ? insertAfter + 1 : 0, new CurrentStoryItem(story));
               }
            } else {
               stories.clearSelection();
               ListUtils.removeAll(items, new ResultHandler(1));
            }

            Object current;
            // Retries until compareAndSet wins against a freshly read value; each try copies that
            // latest state with the list built above.
            do {
               current = stateHolder.getValue();
            } while (!stateHolder.compareAndSet(current, MusicBrowseUiState.copy((MusicBrowseUiState)current, items, null, null, false, 14)));

            return Unit.INSTANCE;
      }
   }
}
