/*
 * Adapter for a list of tab items followed by one extra plus item. getItemCount reports one slot
 * past the submitted list. getItemViewType marks list positions as 0 and the final slot as
 * plusViewType. onCreateViewHolder inflates a tab or plus layout by type, and onBindViewHolder
 * fills in a tab's name, background, selected state and text colour, and attaches click listeners.
 * dispatchClick passes a clicked tab's item to onItemClick.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ixraria.R;

public final class BreathingTabMenuAdapter extends DiffListAdapter {
  public final AdapterCallback itemBinder;
  public final ItemFunction onItemClick;
  public final int plusViewType;

  public BreathingTabMenuAdapter(ItemFunction onItemClick, AdapterCallback itemBinder) {
    super(DIFF_CALLBACK);
    this.onItemClick = onItemClick;
    this.itemBinder = itemBinder;
    this.plusViewType = 1;
  }

  public static void dispatchClick(
      BaseViewHolder holder, BreathingTabMenuAdapter adapter) {
    // -1 means the holder has no current adapter position. With 3 tabs the count is 4, so position
    // 3 is the plus slot and is ignored.
    int position = ((TabViewHolder) holder).getAdapterPosition();
    // the last position belongs to the "plus" item, which is not a tab
    if (position == -1
        || adapter.getItemCount() - 1 <= position) {
      return;
    }
    adapter.onItemClick.invoke(
        adapter.getItem(position));
  }

  @Override
  public int getItemCount() {
    // One extra slot for the plus item; with an empty list the count is 1 and only the plus item
    // shows.
    return super.getItemCount() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    // Positions 0 to n-1 are tabs of type 0; position n, one past the list, is the plus item.
    return position < super.getItemCount() ? 0 : this.plusViewType;
  }

  @Override
  public void onBindViewHolder(final BaseViewHolder holder, int position) {
    if (holder instanceof TabViewHolder) {
      final TabItem item = (TabItem) getItem(position);
      // Each bind sets a new listener, so a recycled holder does not keep the one from its
      // previous item.
      holder.itemView.setOnClickListener(new TabClickListener(holder, 0, this));
      ViewBindingHolder binding = ((TabViewHolder) holder).binding;
      ((TextView) binding.content).setText(item.tag.getName());
      Drawable drawable =
          ResourceDrawables.getDrawable(holder.itemView.getContext(), R.drawable.shape_sound_scape_tab_menu);
      ((LinearLayout) binding.root).setBackground(drawable);
      // Both branches set the selected flag and the text colour, so a recycled view never keeps
      // the previous item's look.
      if (item.selected) {
        holder.itemView.setSelected(true);
        ((TextView) binding.content).setTextColor(
                ResourceColors.getColor(holder.itemView.getContext(), R.color.colorPrimary));
      } else {
        holder.itemView.setSelected(false);
        ((TextView) binding.content).setTextColor(
                ResourceColors.getColor(holder.itemView.getContext(), R.color.colorWhite50Alp));
      }
    } else if (holder instanceof PlusViewHolder) {
      holder.itemView.setOnClickListener(new PlusClickListener(0, this));
    }
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // Type 0 gets the tab layout; any other type, including plusViewType, gets the plus layout.
    if (viewType == 0) {
      View tabView =
          LayoutInflater.from(viewGroup.getContext())
              .inflate(R.layout.item_breathing_tab_menu, viewGroup, false);
      TextView textView = (TextView) ViewLookup.findChildViewById(tabView, R.id.txtBreathingTitle);
      // A missing title view fails at once, with the resource name in the message.
      if (textView == null) {
        String resourceName = tabView.getResources().getResourceName(R.id.txtBreathingTitle);
        throw new NullPointerException(
            "Missing required view with ID: ".concat(resourceName));
      }
      ViewBindingHolder binding =
          new ViewBindingHolder((LinearLayout) tabView, 4, textView);
      return new TabViewHolder(binding);
    }
    View plusView =
        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_plus, viewGroup, false);
    if (plusView == null) {
      throw new NullPointerException("rootView");
    }
    return new PlusViewHolder((LinearLayout) plusView);
  }

  public static final ItemDiffCallback DIFF_CALLBACK =
      new ItemDiffCallback(0);
}
