/*
 * One binding type serves two layouts. Each constructor fills its own group of fields and sets the
 * other group to null. Callers must know which constructor made an instance, because every field
 * of the other group reads null. root is a View in both cases: a ConstraintLayout for the row, a
 * FrameLayout for the free-trial screen.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ixraria.custom.GradientView;

/**
 * View binding of a preset row (item_preset), or of the free-trial screen's views.
 */
public final class PresetItemBinding {
    public final View root;
    /**
     * The view fields are typed Object, so callers cast them back to the type the constructor
     * received, for example GradientView for bg.
     */
    public final Object bg;
    public final Object ivPreset;
    public final Object presetEmoji;
    public final Object tvCurrentPreset;
    public final Object tvPresetTitle;
    public final Object btnRestorePurchaseLogin;
    public final Object btnStartFreeTrial;
    public final Object ivClose;
    public final Object trySevenDays;
    public final Object tvStep1;
    public final Object tvTermsPrivacy;

    /**
     * Row form: the six free-trial fields stay null.
     */
    public PresetItemBinding(ConstraintLayout root, GradientView bg, AppCompatImageView ivPreset, AppCompatImageView presetEmoji, AppCompatTextView tvCurrentPreset, AppCompatTextView tvPresetTitle) {
        this.root = root;
        this.bg = bg;
        this.ivPreset = ivPreset;
        this.presetEmoji = presetEmoji;
        this.tvCurrentPreset = tvCurrentPreset;
        this.tvPresetTitle = tvPresetTitle;
        this.btnRestorePurchaseLogin = null;
        this.btnStartFreeTrial = null;
        this.ivClose = null;
        this.trySevenDays = null;
        this.tvStep1 = null;
        this.tvTermsPrivacy = null;
    }

    /**
     * Free-trial form: the five row fields stay null, and its views arrive as plain View.
     */
    public PresetItemBinding(FrameLayout root, View btnRestorePurchaseLogin, View btnStartFreeTrial, View ivClose, View trySevenDays, View tvStep1, View tvTermsPrivacy) {
        this.root = root;
        this.bg = null;
        this.ivPreset = null;
        this.presetEmoji = null;
        this.tvCurrentPreset = null;
        this.tvPresetTitle = null;
        this.btnRestorePurchaseLogin = btnRestorePurchaseLogin;
        this.btnStartFreeTrial = btnStartFreeTrial;
        this.ivClose = ivClose;
        this.trySevenDays = trySevenDays;
        this.tvStep1 = tvStep1;
        this.tvTermsPrivacy = tvTermsPrivacy;
    }
}
