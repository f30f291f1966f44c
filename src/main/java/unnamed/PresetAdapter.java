/*
 * Binds a list of presets to rows inflated from one item layout, with a second row type for
 * turning audio off. onCreateViewHolder records the parent's context and whether PlayerActivity
 * started the screen, and getItemViewType and onBindViewHolder both read that flag: then the
 * "skip" item becomes the off row and the preset matching the saved selection is marked current
 * with a close icon. Other preset rows show an arrow icon, and each preset row paints a two-colour
 * gradient.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ixraria.IxrariaApplication;
import app.ixraria.R;
import app.ixraria.activity.PlayerActivity;
import app.ixraria.custom.GradientView;
import app.ixraria.services.PlayerService;

import java.util.List;

public final class PresetAdapter extends BaseListAdapter {
    /**
     * A single diff callback instance is shared by every adapter of this type.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(3);
    public final PresetListener listener;
    public final Invokable callback;
    /**
     * Must equal the value getItemViewType returns for ordinary presets, since onCreateViewHolder
     * compares against it.
     */
    public final int presetViewType = 1;
    /**
     * Set in onCreateViewHolder, so it is null until the first row is created; the toast helper
     * and binding read it afterwards.
     */
    public Context context;
    /**
     * Updated only when the hosting activity has a calling activity; otherwise the previous value
     * is kept.
     */
    public boolean isFromPlayer;

    public PresetAdapter(PresetListener listener, Invokable callback) {
        super(DIFF_CALLBACK);
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * Shows a long toast and returns true only when the player service exists and its cast
     * connection reports connected; returns false if the service or cast context is absent,
     * letting callers skip an action while casting.
     */
    public static final boolean toastIfChromecastConnected(PresetAdapter presetAdapter) {
        Context context = presetAdapter.context;
        PlayerService playerService = ((IxrariaApplication) context.getApplicationContext()).playerService;
        if (playerService != null) {
            final CastConnectionManager castConnectionManager = playerService.getCastContext();
            if (castConnectionManager != null && castConnectionManager.isConnected()) {
                Context context2 = presetAdapter.context;
                Toast.makeText(context2, context2.getString(R.string.connected_to_chromecast), Toast.LENGTH_LONG).show();
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getItemViewType(int n) {
        final Preset preset = (Preset) this.getItem(n);
        // Example: with isFromPlayer true, the preset with id "skip" gives 0; any other id, or
        // isFromPlayer false, gives 1.
        if (!this.isFromPlayer || !ObjectUtils.areEqual(preset.presetId, "skip")) {
            return 1;
        }
        return 0;
    }


    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Each attach adds a new decoration and scroll listener, so several attached lists each
        // get their own.
        recyclerView.addItemDecoration(new SpacingItemDecoration(1));
        recyclerView.addOnScrollListener(new PresetListListener());
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder vh, int n) {
        // Off row: the current label is hidden and the icon and title come from fixed resources,
        // not from the item.
        if (vh instanceof OffPresetViewHolder) {
            PresetItemBinding binding = ((OffPresetViewHolder) vh).binding;

            ((AppCompatTextView) binding.tvCurrentPreset).setVisibility(View.GONE);

            ((AppCompatImageView) binding.ivPreset).setImageResource(R.drawable.ic_turn_off_audio);

            OffPresetViewHolder offPresetViewHolder = (OffPresetViewHolder) vh;
            Context context = offPresetViewHolder.adapter.context;
            if (context == null)
                context = null;

            String offAudioText = context.getString(R.string.turn_off_audio);
            ((AppCompatTextView) binding.tvPresetTitle).setText(offAudioText);
            return;
        }
        if (vh instanceof PresetViewHolder) {
            PresetViewHolder presetViewHolder = (PresetViewHolder) vh;
            Preset preset = (Preset) this.getItem(n);
            PresetItemBinding binding = presetViewHolder.binding;
            ((AppCompatTextView) binding.tvPresetTitle).setText(preset.title);
            String icon = preset.icon;

            // resolveDrawableId returns -1 when the icon name has no drawable, and the emoji view
            // is then hidden.
            boolean propertyExists = Preset.resolveDrawableId(icon) != -1;
            AppCompatImageView presetEmoji = (AppCompatImageView) binding.presetEmoji;
            if (propertyExists) {
                presetEmoji.setVisibility(View.VISIBLE);
                presetEmoji.setImageResource(Preset.resolveDrawableId(icon));
            } else {
                presetEmoji.setVisibility(View.GONE);
            }

            PresetAdapter adapter = presetViewHolder.adapter;
            if (adapter.isFromPlayer) {
                Context context = null;
                SharedPreferences sharedPreferences = PreferencesHolder.preferences;
                // The saved selection becomes "skip" both when the key is absent and when the
                // stored value is null.
                String selectedPreset = sharedPreferences.getString("selected_preset", "skip");
                String selectedPresetId = selectedPreset != null ? selectedPreset : "skip";

                // The matching row shows the current label and a tinted close icon, and hides the
                // emoji even if one was resolved above.
                if (ObjectUtils.areEqual(preset.presetId, selectedPresetId)) {
                    ((AppCompatTextView) binding.tvCurrentPreset).setVisibility(View.VISIBLE);
                    presetEmoji.setVisibility(View.GONE);
                    ((AppCompatImageView) binding.ivPreset).setImageResource(R.drawable.ic_close_white);

                    AppCompatImageView closeIcon = (AppCompatImageView) binding.ivPreset;

                    Context context2 = adapter.context;
                    if (context2 != null) {
                        context = context2;
                    }

                    final int color = ColorResolver.getColor(context, R.color.colorWhite60Alp);
                    AppCompatImageView closeIcon1 = closeIcon;

                    closeIcon1.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    GradientView gradientView1 = (GradientView) binding.bg;
                    List colors = preset.colors;
                    // Needs at least two colour strings and uses only the first two, e.g.
                    // "#FF0000" and "#0000FF" give red to blue; Color.parseColor throws
                    // IllegalArgumentException on an unparsable string, and fewer than two colours
                    // pass 0 for both ends.
                    if (colors.size() >= 2) {
                        gradientView1.applyGradientBackground(Color.parseColor((String) colors.get(0)), Color.parseColor((String) colors.get(1)));
                        return;
                    }

                    gradientView1.applyGradientBackground(0, 0);
                    return;
                }
            }
            ((AppCompatTextView) binding.tvCurrentPreset).setVisibility(View.GONE);
            ((AppCompatImageView) binding.ivPreset).setImageResource(R.drawable.ic_arrow_left);
            // Rows other than the current selection get the arrow icon with the same tint as the
            // close icon.
            int color = ColorResolver.getColor(adapter.context != null ? adapter.context : null, R.color.colorWhite60Alp);
            AppCompatImageView closeIcon = (AppCompatImageView) binding.ivPreset;
            closeIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            GradientView gradientView2 = (GradientView) binding.bg;
            List colors = preset.colors;
            if (colors.size() >= 2) {
                gradientView2.applyGradientBackground(Color.parseColor((String) colors.get(0)), Color.parseColor((String) colors.get(1)));
                return;
            }

            gradientView2.applyGradientBackground(0, 0);
        }
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        try {
            // The parent's context must be a BaseActivity; otherwise the cast fails and the
            // ClassCastException is rethrown.
            this.context = parent.getContext();
            BaseActivity activity = (BaseActivity) this.context;

            ComponentName callingActivity = activity.getCallingActivity();

            if (callingActivity != null) {
                // isFromPlayer becomes true only when the calling activity's class name equals
                // PlayerActivity's.
                this.isFromPlayer = ObjectUtils.areEqual(callingActivity.getClassName(), PlayerActivity.class.getName());
            }
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_preset, parent, false);

            // Id of the first child view that could not be found
            int missingId = R.id.bg;
            // Children are looked up in a fixed order and missingId is advanced before each
            // lookup, so the error names the first absent child.
            GradientView bg = (GradientView) ObjectUtils.findChildViewById(inflate, R.id.bg);
            if (bg != null) {
                missingId = R.id.iv_preset;
                AppCompatImageView ivPreset = (AppCompatImageView) ObjectUtils.findChildViewById(inflate, R.id.iv_preset);
                if (ivPreset != null) {
                    missingId = R.id.preset_emoji;
                    AppCompatImageView presetEmoji = (AppCompatImageView) ObjectUtils.findChildViewById(inflate, R.id.preset_emoji);
                    if (presetEmoji != null) {
                        // The inflated root serves as the binding's root and must be a
                        // ConstraintLayout.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        missingId = R.id.tv_current_preset;
                        AppCompatTextView tvCurrentPreset = (AppCompatTextView) ObjectUtils.findChildViewById(inflate, R.id.tv_current_preset);
                        if (tvCurrentPreset != null) {
                            missingId = R.id.tv_preset_title;
                            AppCompatTextView tvPresetTitle = (AppCompatTextView) ObjectUtils.findChildViewById(inflate, R.id.tv_preset_title);
                            if (tvPresetTitle != null) {
                                PresetItemBinding presetItemBinding = new PresetItemBinding(constraintLayout, bg, ivPreset, presetEmoji, tvCurrentPreset, tvPresetTitle);
                                // View type 0 builds the off row holder, presetViewType builds the
                                // preset holder, and any other type throws.
                                if (i == 0) {
                                    return new OffPresetViewHolder(this, presetItemBinding);
                                }
                                if (i == this.presetViewType) {
                                    return new PresetViewHolder(this, presetItemBinding);
                                }
                                throw new Exception("Not supported view type");
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; e.g. a layout lacking tv_current_preset
            // reports that id's resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));

        } catch (final Throwable t) {
            // Every throwable, including the checked Exception above, propagates unchanged and
            // unwrapped.
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
