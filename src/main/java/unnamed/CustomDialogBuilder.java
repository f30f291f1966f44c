/*
 * Collects dialog settings for an activity and builds a CustomDialogFragment that holds this
 * builder and an inflated root view. Without a custom layout id, the built-in dialog layout is
 * inflated, its four required views are looked up, and they are bound into the fragment. With a
 * custom layout id, only that layout is inflated and no binding is set. The constructor sets the
 * defaults: empty texts, dim 0.6, cancelable, centered text and a 0.9 width ratio.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ixraria.R;

public final class CustomDialogBuilder {
    public final Activity activity;
    public String title;
    public String message;
    public Integer customLayoutId;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public String positiveText;
    public String negativeText;
    public int buttonColor;
    public float dimAmount;
    public boolean cancelable;
    public final float width;
    public int height;
    public int gravity;
    public final float widthRatio;
    public int textGravity;
    public int backgroundColor = android.graphics.Color.WHITE;

    public CustomDialogBuilder(final Activity activity) {
        super();
        this.activity = activity;
        this.title = "";
        this.message = "";
        this.negativeText = "";
        this.buttonColor = android.R.color.holo_blue_dark;
        this.positiveText = "";
        this.dimAmount = 0.6f;
        this.cancelable = true;
        // Converts 16 dp to pixels with the system display density. For example, a density of 2.0
        // gives 32 px.
        this.width = 16.0f * Resources.getSystem().getDisplayMetrics().density;
        this.gravity = -1;
        this.widthRatio = 0.9f;
        this.textGravity = Gravity.CENTER;
    }

    /**
     * Bit 0x2 of n discards the passed listener. For example, n = 2 sets the text with a null
     * listener, while n = 0 keeps the listener given.
     */
    public static void setPositive(final CustomDialogBuilder customDialogBuilder, final String positiveText, DialogButtonListener positiveListener, final int n) {
        if ((n & 0x2) != 0x0) {
            positiveListener = null;
        }
        customDialogBuilder.positiveText = positiveText;
        customDialogBuilder.positiveListener = positiveListener;
    }

    public final CustomDialogFragment create() {
        final Integer customLayoutId = this.customLayoutId;
        // With no custom layout, a null or empty message makes create return null, so callers must
        // handle a null result.
        if (customLayoutId == null) {
            final String message = this.message;
            if (message == null || message.length() == 0) {
                return null;
            }
        }
        final CustomDialogFragment ixrariaDialogFragment = new CustomDialogFragment();
        ixrariaDialogFragment.builder = this;
        if (customLayoutId == null) {
            final Activity activity = this.activity;
            // The layout is inflated without a parent, so the dialog supplies the parent later.
            final View inflate = LayoutInflater.from(activity).inflate(R.layout.stub_regular_dialog, null, false);
            // Required views are checked in this order: negative button, positive button, body and
            // title. The first one missing throws NullPointerException naming its resource id.
            final AppCompatButton appCompatButton = (AppCompatButton) ObjectUtils.findChildViewById(inflate, R.id.btn_negative);
            if (appCompatButton != null) {
                final AppCompatButton appCompatButton2 = (AppCompatButton) ObjectUtils.findChildViewById(inflate, R.id.btn_positive);
                if (appCompatButton2 != null) {
                    final AppCompatTextView appCompatTextView = (AppCompatTextView) ObjectUtils.findChildViewById(inflate, R.id.tv_body);
                    if (appCompatTextView != null) {
                        final AppCompatTextView appCompatTextView2 = (AppCompatTextView) ObjectUtils.findChildViewById(inflate, R.id.tv_title);
                        if (appCompatTextView2 != null) {
                            final ConstraintLayout layout = (ConstraintLayout) inflate;
                            // The binding keeps the root layout and the four views so the fragment
                            // can fill them from this builder.
                            final FontTable binding = new FontTable(layout, appCompatButton, appCompatButton2, appCompatTextView, appCompatTextView2);
                            ixrariaDialogFragment.binding = binding;
                            ixrariaDialogFragment.rootView = layout;
                            return ixrariaDialogFragment;
                        }
                        else {
                            final String resourceName4 = inflate.getResources().getResourceName(R.id.tv_title);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
                        }
                    }
                    else {
                        final String resourceName = inflate.getResources().getResourceName(R.id.tv_body);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                else {
                    final String resourceName2 = inflate.getResources().getResourceName(R.id.btn_positive);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                }
            }
            else {
                final String resourceName3 = inflate.getResources().getResourceName(R.id.btn_negative);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            }
        }
        else {
            final Activity activity2 = this.activity;
            // A custom layout gets no binding, so the fragment has only rootView in this case.
            final View inflate2 = LayoutInflater.from(activity2).inflate((int) customLayoutId, null);
            ixrariaDialogFragment.rootView = inflate2;
        }
        return ixrariaDialogFragment;
    }

}
