/*
 * Drives a RecyclerView list that shows either narrations or soundscapes, each item drawn as a
 * button, a card or a row. The constructor picks the mode and hands ListAdapter its diff callback;
 * getItemViewType then maps each item's class to a view type, onCreateViewHolder builds the
 * matching holder for that type, and onBindViewHolder fills the holder from the item at the same
 * position. Card and row binding set text, a first tag, a Glide-loaded icon and a star drawable
 * for the favorite flag. Every step branches on mode, so one adapter never mixes the two item
 * families.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ixraria.R;
import app.ixraria.custom.IxrariaButton;
import app.ixraria.custom.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

// Shared list adapter: mode 0 lists narrations, mode 1 lists soundscapes.
public final class MediaItemAdapter extends ListAdapter<Object, ItemViewHolder> {

    /**
     * Set only by the constructor that runs: 0 for narrations, 1 for soundscapes. Every override
     * branches on it, so the submitted items must be of that mode's item classes or the casts in
     * getItemViewType and onBindViewHolder throw ClassCastException.
     */
    public final int mode;
    /**
     * Not called anywhere in this class; holders are built with this adapter, so they can reach
     * this public field and the factories below.
     */
    public final Function0 onAction;

    /**
     * Despite the names, mode 0 stores a NarrationFactory in both factory fields and mode 1 a
     * SoundscapeFactory in both; this class itself never calls either.
     */
    public final Invokable narrationFactory;
    public final Invokable soundscapeFactory;
    /**
     * View types are 0 for the button, 1 for the card and 2 for the row. The 0 is a literal in
     * getItemViewType and onCreateViewHolder, so neither field may be set to 0.
     */
    public final int itemViewType = 1;
    /**
     * Row view type for both modes: soundscape rows also return this value, and onCreateViewHolder
     * turns it into a soundscape row holder in mode 1.
     */
    public final int narrationViewType = 2;

    /**
     * Narration mode, comparing submitted lists with NARRATION_DIFF; the static field is
     * initialized with the class, so it is ready when super runs.
     */
    public MediaItemAdapter(NarrationListTask onAction, NarrationFactory narrationFactory, NarrationFactory soundscapeFactory) {
        super(NARRATION_DIFF);
        this.mode = 0;
        this.onAction = onAction;
        this.narrationFactory = narrationFactory;
        this.soundscapeFactory = soundscapeFactory;
    }

    /**
     * Soundscape mode, comparing with SOUNDSCAPE_DIFF; here both factory parameters are
     * SoundscapeFactory, the first one named narrationFactory as well.
     */
    public MediaItemAdapter(SoundscapeListTask onAction, SoundscapeFactory narrationFactory, SoundscapeFactory soundscapeFactory) {
        super(SOUNDSCAPE_DIFF);
        this.mode = 1;
        this.onAction = onAction;
        this.narrationFactory = narrationFactory;
        this.soundscapeFactory = soundscapeFactory;
    }

    /**
     * Runs once per attach to a RecyclerView and adds a spacing decoration built with 0 in
     * narration mode or 3 in soundscape mode.
     */
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (mode == 0) {
            recyclerView.addItemDecoration(new SpacingItemDecoration(0));
        } else {
            recyclerView.addItemDecoration(new SpacingItemDecoration(3));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Any item that is neither a button nor a card falls through to the row type, so a new
        // item subclass lands in the row layout and then fails the row cast in onBindViewHolder.
        if (mode == 0) {
            NarrationListItem item = (NarrationListItem) getItem(position);

            if (item instanceof ButtonItem) {
                // The literal 0 pairs with the viewType == 0 checks in onCreateViewHolder, which
                // build a button holder.
                return 0;
            }
            if (item instanceof NarrationCardItem) {
                return itemViewType;
            } else {
                return narrationViewType;
            }
        }
        // Reached only in mode 1, because every mode 0 path above returns.
        SoundscapeListItem item = (SoundscapeListItem) getItem(position);
        if (item instanceof SoundscapeButtonItem) {
            return 0;
        }
        if (item instanceof SoundscapeCardItem) {
            return itemViewType;
        } else {
            return narrationViewType;
        }
    }

    /**
     * Creates the holder for a type returned by getItemViewType. Button and card bindings inflate
     * themselves. Row views are inflated and checked child by child here.
     */
    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mode == 0) {
            if (viewType == 0) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                ButtonBinding binding = ButtonBinding.inflate(inflater, parent);
                // The holder receives this adapter along with its binding; the soundscape branch
                // uses the same ButtonBinding with a different holder class.
                return new ButtonViewHolder(this, binding);
            }
            if (viewType == itemViewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                NarrationCardBinding binding = NarrationCardBinding.inflate(inflater, parent);
                return new NarrationCardViewHolder(this, binding);
            } else if (viewType == narrationViewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Inflating with attachToRoot false returns the row view itself without adding it
                // to parent, since RecyclerView attaches holder views itself.
                View view = inflater.inflate(R.layout.item_narration, parent, false);
                // i follows the lookup chain: it is set to each ID just before that child is
                // searched, so after a failed check it still names the missing child.
                int i = R.id.ivFavorite;
                AppCompatImageView ivFavorite = (AppCompatImageView) ObjectUtils.findChildViewById(view, R.id.ivFavorite);
                if (ivFavorite != null) {
                    i = R.id.iv_narration_book;
                    // This child must exist for the row to build, yet it is not passed to
                    // NarrationItemBinding below.
                    AppCompatImageView ivNarationBook = (AppCompatImageView) ObjectUtils.findChildViewById(view, R.id.iv_narration_book);
                    if (ivNarationBook != null) {
                        i = R.id.rivNarration;
                        RoundedImageView rivNarration = (RoundedImageView) ObjectUtils.findChildViewById(view, R.id.rivNarration);
                        if (rivNarration != null) {
                            i = R.id.tvNarrationDuration;
                            AppCompatTextView tvNarrationDuration = (AppCompatTextView) ObjectUtils.findChildViewById(view, R.id.tvNarrationDuration);
                            if (tvNarrationDuration != null) {
                                i = R.id.tvNarrationName;
                                AppCompatTextView tvNarrationName = (AppCompatTextView) ObjectUtils.findChildViewById(view, R.id.tvNarrationName);
                                if (tvNarrationName != null) {
                                    i = R.id.tv_story_tag;
                                    AppCompatTextView tvStoryTag = (AppCompatTextView) ObjectUtils.findChildViewById(view, R.id.tv_story_tag);
                                    if (tvStoryTag != null) {
                                        i = R.id.v_tag_bg;
                                        View vTagBg = ObjectUtils.findChildViewById(view, R.id.v_tag_bg);
                                        if (vTagBg != null) {
                                            // The root is cast to ConstraintLayout, so
                                            // item_narration must have that class as its root; the
                                            // other six arguments are the children found above.
                                            return new NarrationRowViewHolder(this, new NarrationItemBinding((ConstraintLayout) view, ivFavorite, rivNarration, tvNarrationDuration, tvNarrationName, tvStoryTag, vTagBg));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if ivFavorite and iv_narration_book exist but rivNarration is missing,
                // i is R.id.rivNarration and the message ends with that resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            } else {
                // getItemViewType returns only 0, 1 or 2, so any other value here comes from
                // outside that method.
                throw new RuntimeException("There is no view that matches the type " + viewType);
            }
        }
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ButtonBinding binding = ButtonBinding.inflate(inflater, parent);
            return new SoundscapeButtonViewHolder(this, binding);
        }
        if (viewType == itemViewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Soundscape cards reuse NarrationCardBinding; onBindViewHolder hides its duration
            // view for them.
            NarrationCardBinding binding = NarrationCardBinding.inflate(inflater, parent);
            return new SoundscapeCardViewHolder(this, binding);
        } else if (viewType == narrationViewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Soundscape rows inflate item_sounds_scape and check six children, none of them a
            // duration view; i again names the first one missing.
            View view = inflater.inflate(R.layout.item_sounds_scape, parent, false);
            int i = R.id.ivFavorite;
            AppCompatImageView ivFavorite = (AppCompatImageView) ObjectUtils.findChildViewById(view, R.id.ivFavorite);
            if (ivFavorite != null) {
                i = R.id.iv_soundscape_note;
                // Checked like the other children but not passed to SoundscapeItemBinding.
                AppCompatImageView ivSoundscapeNote = (AppCompatImageView) ObjectUtils.findChildViewById(view, R.id.iv_soundscape_note);
                if (ivSoundscapeNote != null) {
                    i = R.id.rivSoundsScape;
                    RoundedImageView rivSoundsScape = (RoundedImageView) ObjectUtils.findChildViewById(view, R.id.rivSoundsScape);
                    if (rivSoundsScape != null) {
                        i = R.id.tvSoundsScapeName;
                        AppCompatTextView tvSoundsScapeName = (AppCompatTextView) ObjectUtils.findChildViewById(view, R.id.tvSoundsScapeName);
                        if (tvSoundsScapeName != null) {
                            i = R.id.tv_soundscape_tag;
                            AppCompatTextView tvSoundscapeTag = (AppCompatTextView) ObjectUtils.findChildViewById(view, R.id.tv_soundscape_tag);
                            if (tvSoundscapeTag != null) {
                                i = R.id.v_tag_bg;
                                View vTagBg = ObjectUtils.findChildViewById(view, R.id.v_tag_bg);
                                if (vTagBg != null) {
                                    // The binding takes the ConstraintLayout root and five
                                    // children, in the order they were looked up apart from the
                                    // note icon.
                                    return new SoundscapeRowViewHolder(this, new SoundscapeItemBinding((ConstraintLayout) view, ivFavorite, rivSoundsScape, tvSoundsScapeName, tvSoundscapeTag, vTagBg));
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        } else {
            throw new RuntimeException("There is no view that matches the type " + viewType);
        }
    }


    /**
     * Dispatches on holder class. The cast of the item at position holds only because
     * getItemViewType and onCreateViewHolder pair each item class with its holder class.
     */
    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        if (mode == 0) {
            // Each holder class is checked in turn; a holder that matches none is left as it is,
            // and mode 0 always returns below without touching the soundscape branches.
            if (holder instanceof ButtonViewHolder) {
                ButtonItem item = (ButtonItem) getItem(position);
                // The binding's button is cast to IxrariaButton, so the button layout must use
                // that widget class.
                IxrariaButton ixrariaButton = (IxrariaButton) ((ButtonViewHolder) holder).binding.button;
                ixrariaButton.setText(item.label);
            }
            else if (holder instanceof NarrationCardViewHolder) {
                NarrationCardItem item = (NarrationCardItem) getItem(position);
                NarrationCardViewHolder narrationCardViewHolder = (NarrationCardViewHolder) holder;
                NarrationCardBinding binding = narrationCardViewHolder.binding;
                AppCompatTextView tvNarrationTitle = (AppCompatTextView) binding.name;
                tvNarrationTitle.setText(item.story.name);
                // The tag is written when tags is non-empty and cleared otherwise. Its first
                // element is cast to CharSequence, so tags must hold CharSequence values.
                if (!item.story.tags.isEmpty()) {
                    AppCompatTextView tvNarrationTag = (AppCompatTextView) binding.tag;
                    tvNarrationTag.setText((CharSequence) CollectionUtils.first(item.story.tags));
                } else {
                    ((AppCompatTextView) binding.tag).setText("");
                }
                AppCompatTextView tvNarrationDuration = (AppCompatTextView) binding.duration;
                tvNarrationDuration.setText(item.story.duration);
                // The placeholder comes from the holder via getValue and must be a ColorDrawable.
                // This card applies ImageTransformation before ImageOptions.options, the
                // soundscape card applies them the other way round, and rows skip the
                // transformation.
                Glide.with(binding.root.getContext()).asDrawable().load(item.story.icon).placeholder((ColorDrawable) narrationCardViewHolder.placeholder.getValue()).transform(new ImageTransformation()).apply(ImageOptions.options).into(binding.image);

                AppCompatImageView ivNarrationFavorite = (AppCompatImageView) binding.favorite;
                // Both drawables are set explicitly because holders are recycled; setting only the
                // selected star would leave it on a reused view bound to a non-favorite item.
                if (item.story.isFavorite) {
                    ivNarrationFavorite.setImageResource(R.drawable.ic_star_selected);
                } else {
                    ivNarrationFavorite.setImageResource(R.drawable.ic_star_unselected);
                }
            }
            else if (holder instanceof NarrationRowViewHolder) {
                NarrationRowItem item = (NarrationRowItem) getItem(position);
                NarrationRowViewHolder vh = (NarrationRowViewHolder) holder;
                NarrationItemBinding binding = vh.binding;
                AppCompatTextView tvNarrationTitle = (AppCompatTextView) binding.name;
                tvNarrationTitle.setText(item.story.name);
                AppCompatTextView tvNarrationDuration = (AppCompatTextView) binding.duration;
                tvNarrationDuration.setText(item.story.duration);
                // Same tag rule as the card branch, reading the first element with get(0) instead
                // of CollectionUtils.first; the emptiness check keeps either call off an empty
                // list.
                if (!item.story.tags.isEmpty()) {
                    AppCompatTextView tvNarrationTag = (AppCompatTextView) binding.tag;
                    tvNarrationTag.setText((CharSequence) item.story.tags.get(0));
                } else {
                    ((AppCompatTextView) binding.tag).setText("");
                }
                // Unlike the card, no ImageTransformation is applied to row icons.
                Glide.with(binding.root.getContext()).asDrawable().load(item.story.icon).placeholder((ColorDrawable) vh.placeholder.getValue()).apply(ImageOptions.options).into(binding.image);
                AppCompatImageView ivNarrationFavorite = (AppCompatImageView) binding.favorite;
                if (item.story.isFavorite) {
                    ivNarrationFavorite.setImageResource(R.drawable.ic_star_selected);
                } else {
                    ivNarrationFavorite.setImageResource(R.drawable.ic_star_unselected);
                }
            }
            // Leaves the method so mode 0 never reaches the soundscape branches.
            return;
        }
        if (holder instanceof SoundscapeButtonViewHolder) {
            SoundscapeButtonItem item = (SoundscapeButtonItem) getItem(position);
            IxrariaButton ixrariaButton = (IxrariaButton) ((SoundscapeButtonViewHolder) holder).binding.button;
            // Soundscape buttons bind like narration buttons, setting only the label text.
            ixrariaButton.setText(item.label);
        }
        else if (holder instanceof SoundscapeCardViewHolder) {
            SoundscapeCardItem item = (SoundscapeCardItem) getItem(position);
            SoundscapeCardViewHolder soundscapeCardViewHolder = (SoundscapeCardViewHolder) holder;
            NarrationCardBinding binding = soundscapeCardViewHolder.binding;
            // Soundscapes have no duration, so the duration label is hidden.
            ((AppCompatTextView) binding.duration).setVisibility(View.GONE);
            AppCompatTextView tvSoundscapeTitle = (AppCompatTextView) binding.name;
            tvSoundscapeTitle.setText(item.soundscape.name);
            // tags is cast to Collection and List here, so the soundscape's tags value must be a
            // List at runtime; an empty list clears the tag text for the recycled view.
            if (!((Collection) item.soundscape.tags).isEmpty()) {
                AppCompatTextView tvSoundscapeTag = (AppCompatTextView) binding.tag;
                tvSoundscapeTag.setText((CharSequence) CollectionUtils.first((List) item.soundscape.tags));
            } else {
                ((AppCompatTextView) binding.tag).setText("");
            }
            // ImageOptions.options is applied before ImageTransformation here, the reverse of the
            // narration card chain.
            Glide.with(binding.root.getContext()).asDrawable().load(item.soundscape.icon).placeholder((ColorDrawable) soundscapeCardViewHolder.placeholder.getValue()).apply(ImageOptions.options).transform(new ImageTransformation()).into(binding.image);

            AppCompatImageView ivSoundscapeFavorite = (AppCompatImageView) binding.favorite;
            // As in the narration branches, both star states are written so a recycled card never
            // keeps a previous item's star.
            if (item.soundscape.isFavorite) {
                ivSoundscapeFavorite.setImageResource(R.drawable.ic_star_selected);
            } else {
                ivSoundscapeFavorite.setImageResource(R.drawable.ic_star_unselected);
            }
        }
        else if (holder instanceof SoundscapeRowViewHolder) {
            SoundscapeRowItem item = (SoundscapeRowItem) getItem(position);
            SoundscapeRowViewHolder vh = (SoundscapeRowViewHolder) holder;
            SoundscapeItemBinding binding = vh.binding;
            AppCompatTextView tvSoundscapeTitle = (AppCompatTextView) binding.name;
            tvSoundscapeTitle.setText(item.soundscape.name);
            // Same tag rule as the soundscape card, reading the first element with List.get(0).
            if (!((Collection) item.soundscape.tags).isEmpty()) {
                AppCompatTextView tvSoundscapeTag = (AppCompatTextView) binding.tag;
                tvSoundscapeTag.setText((CharSequence) ((List) item.soundscape.tags).get(0));
            } else {
                ((AppCompatTextView) binding.tag).setText("");
            }
            // Row icons load without ImageTransformation, matching narration rows.
            Glide.with(binding.root.getContext()).asDrawable().load(item.soundscape.icon).placeholder((ColorDrawable) vh.placeholder.getValue()).apply(ImageOptions.options).into(binding.image);
            AppCompatImageView ivSoundscapeFavorite = (AppCompatImageView) binding.favorite;
            // Both star drawables are set for the same recycling reason.
            if (item.soundscape.isFavorite) {
                ivSoundscapeFavorite.setImageResource(R.drawable.ic_star_selected);
            } else {
                ivSoundscapeFavorite.setImageResource(R.drawable.ic_star_unselected);
            }
        }
    }

    /**
     * Each constructor passes one of these to ListAdapter; being static, they are created once and
     * shared by every adapter in the same mode.
     */
    public static final MediaDiffCallback NARRATION_DIFF = new MediaDiffCallback(2);
    public static final MediaDiffCallback SOUNDSCAPE_DIFF = new MediaDiffCallback(4);
}
