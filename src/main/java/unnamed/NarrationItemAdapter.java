/*
 * Shows a list of string keys in a RecyclerView in one of two layouts chosen by variant. Variant 0
 * inflates item_purpose and binds each key as a capitalized title with an icon and gradient values
 * picked by the key. Any other variant inflates item_technique and binds the image and text that
 * MeditationViewHolder.resolveMeditation returns for the key. The same final variant drives
 * onAttachedToRecyclerView, onCreateViewHolder and onBindViewHolder, so a holder is always bound
 * by the branch that created it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ixraria.R;
import app.ixraria.custom.GradientView;
import app.ixraria.custom.roundedimageview.RoundedImageView;

import java.util.List;
import java.util.Locale;

public final class NarrationItemAdapter extends RecyclerAdapter {

    /**
     * Held as given and read by position on every bind, with entries cast to String.
     */
    public final List items;

    public final Context context;

    /**
     * 0 selects purpose tiles; every other value selects technique tiles.
     */
    public final int variant;

    public NarrationItemAdapter(Context context, List items, int variant) {
        this.variant = variant;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size, so the count never depends on variant.
        switch (variant) {
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (variant) {
            default:
                // Variant 0 gets SpacingItemDecoration(2) and every other variant
                // SpacingItemDecoration(4). A new decoration is added on each attach.
                recyclerView.addItemDecoration(new SpacingItemDecoration(4));
                break;
            case 0:
                recyclerView.addItemDecoration(new SpacingItemDecoration(2));
                break;
        }
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (variant) {
            default:
                // Required views are looked up in order and id follows the lookup, so the
                // exception names the first missing view; e.g. with bg present and bg_gradient
                // absent the message names bg_gradient. bg_gradient and ic_info are only checked
                // for presence, not kept in the binding.
                View view = LayoutInflater.from(this.context).inflate(R.layout.item_technique, parent, false);
                int id = R.id.bg;
                RoundedImageView roundedImageView = (RoundedImageView) ObjectUtils.findChildView(view, R.id.bg);
                if (roundedImageView != null) {
                    id = R.id.bg_gradient;
                    if ((GradientView) ObjectUtils.findChildView(view, R.id.bg_gradient) != null) {
                        id = R.id.ic_info;
                        if ((AppCompatImageView) ObjectUtils.findChildView(view, R.id.ic_info) != null) {
                            ConstraintLayout layout = (ConstraintLayout) view;
                            AppCompatTextView headerView = (AppCompatTextView) ObjectUtils.findChildView(view, R.id.tv_technique_header);
                            if (headerView != null) {
                                return new MeditationViewHolder(this, new ItemBinding(layout, roundedImageView, headerView, 16));
                            }
                            id = R.id.tv_technique_header;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            case 0:
                // The purpose layout gets the same check: bg, ic_purpose and tv_purpose_title must
                // all exist, and i names the first one missing.
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_purpose, parent, false);
                int i = R.id.bg;
                GradientView gradientView = (GradientView) ObjectUtils.findChildView(inflate, R.id.bg);
                if (gradientView != null) {
                    i = R.id.ic_purpose;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ObjectUtils.findChildView(inflate, R.id.ic_purpose);
                    if (appCompatImageView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        i = R.id.tv_purpose_title;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ObjectUtils.findChildView(inflate, R.id.tv_purpose_title);
                        if (appCompatTextView != null) {
                            // The binding holds the gradient as primaryView, the icon as
                            // secondaryView and the title as tertiaryView, which onBindViewHolder
                            // reads back by those slots.
                            return new PurposeViewHolder(new FontTable(constraintLayout, gradientView, appCompatImageView, appCompatTextView, 13));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        switch (variant) {
            default:
                MeditationViewHolder meditationViewHolder = (MeditationViewHolder) holder;
                // resolveMeditation maps the key to a pair whose first value is a drawable
                // resource and whose second is the label text.
                MeditationInfo info = MeditationViewHolder.resolveMeditation((String) this.items.get(position));
                ItemBinding binding = meditationViewHolder.binding;
                ((AppCompatTextView) binding.secondaryView).setText((CharSequence) info.second);
                ((RoundedImageView) binding.primaryView).setImageResource(((Number) info.first).intValue());
                break;
            case 0:
                FontTable fontTable = ((PurposeViewHolder) holder).binding;
                TextView textView = (AppCompatTextView) fontTable.tertiaryView;
                String str2 = (String) this.items.get(position);
                // Capitalize the first character of the purpose key for display
                if (str2.length() > 0) {
                    StringBuilder sb = new StringBuilder();
                    char charAt = str2.charAt(0);
                    String str;
                    // Only a lowercase first character changes. It is uppercased with
                    // Locale.ENGLISH; a multi-character result keeps its first character and
                    // lowercases the rest, apart from one character code the check excludes. A
                    // single-character result that matches the root-locale uppercase is replaced
                    // by the title-case form. E.g. "anxiety" becomes "Anxiety", while an already
                    // capitalized or empty key is shown unchanged.
                    if (Character.isLowerCase(charAt)) {
                        Locale locale = Locale.ENGLISH;
                        str = String.valueOf(charAt).toUpperCase(locale);
                        if (str.length() > 1) {
                            if (charAt != 329) {
                                str = str.charAt(0) + str.substring(1).toLowerCase(Locale.ROOT);
                            }
                        } else if (str.equals(String.valueOf(charAt).toUpperCase(Locale.ROOT))) {
                            str = String.valueOf(Character.toTitleCase(charAt));
                        }
                    } else {
                        str = String.valueOf(charAt);
                    }
                    str2 = sb.append(str).append(str2.substring(1)).toString();
                }
                textView.setText(str2);
                MeditationInfo c;
                // The switch uses the original key, not the capitalized text; "sleep" and any
                // unrecognized key share the default icon and values.
                switch ((String) this.items.get(position)) {
                    case "depression":
                        c = new MeditationInfo(R.drawable.ic_overcoming_depression, 4279900979L, 4283376745L);
                        break;
                    case "anxiety":
                        c = new MeditationInfo(R.drawable.ic_relieving_anxiety, 4279900979L, 4287975980L);
                        break;
                    case "relaxation":
                        c = new MeditationInfo(R.drawable.ic_relaxing, 4279900979L, 4281493796L);
                        break;
                    case "nap":
                        c = new MeditationInfo(R.drawable.ic_purpose_nap, 4281539118L, 4285093412L);
                        break;
                    case "pain":
                        c = new MeditationInfo(R.drawable.ic_relieving_physical_pain, 4281537563L, 4283370773L);
                        break;
                    case "focus":
                        c = new MeditationInfo(R.drawable.ic_improving_focus, 4279900979L, 4279863456L);
                        break;
                    case "addiction":
                        c = new MeditationInfo(R.drawable.ic_overcoming_addiction, 4279907116L, 4285096484L);
                        break;
                    case "sleep":
                    default:
                        c = new MeditationInfo(R.drawable.ic_falling_asleep, 4279379035L, 4278785598L);
                        break;
                }
                ((AppCompatImageView) fontTable.secondaryView).setImageResource(((Number) c.first).intValue());
                // The two long values are narrowed with an int cast, which keeps their low 32
                // bits, and passed to applyGradientBackground.
                int longValue = (int) ((Number) c.second).longValue();
                int longValue2 = (int) ((Number) c.third).longValue();
                ((GradientView) fontTable.primaryView).applyGradientBackground(longValue, longValue2);
                break;
        }
    }
}
