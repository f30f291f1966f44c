/*
 * One click listener with two roles chosen by kind, with source, owner and extra cast to different
 * types for each role. Kind 0 maps the clicked row's adapter position to an item and passes both
 * to a click callback. Any other kind validates the email typed into TrialActivity's dialog. If
 * the address is valid and a network is available, it saves the address, marks the view model
 * state as loading and submits the address.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.ixraria.R;
import app.ixraria.activity.TrialActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object source;
    public final Object owner;
    public final Object extra;

    public ButtonClickListener(Object source, Object owner, Object extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        Object custom = this.extra;
        Object act = this.owner;
        Object orig = this.source;
        switch (this.kind) {
            case 0: {
                int h = ((ItemViewHolder) orig).adapterPosition();
                // A position of -1 means the holder has no adapter position, and the click is
                // ignored.
                if (h != -1) {
                    Object custom2 = ((ItemMapper) custom).invoke(Integer.valueOf(h));
                    ((ItemClickListener) act).invoke(custom2, Integer.valueOf(h));
                }
                return;
            }
            default: {
                int i = TrialActivity.defaultFlags;
                EditText editText = (EditText) orig;
                String s = editText.getText().toString();
                int length = s.length();
                TrialActivity trialActivity = (TrialActivity) act;
                // Checks run in order: an empty field gets the required-field error, a malformed
                // address gets the invalid-email error, and only a valid address reaches the
                // network check.
                if (length == 0) {
                    editText.setError(trialActivity.getString(R.string.required_field));
                } else if (!Patterns.EMAIL_ADDRESS.matcher(s).matches()) {
                    editText.setError(trialActivity.getString(R.string.invalid_email));
                } else {
                    // Without a network the dialog stays open, and only a toast is shown.
                    if (!ContextUtils.isNetworkAvailable(trialActivity)) {
                        Toast.makeText(trialActivity, trialActivity.getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ContextUtils.hideKeyboard(editText);
                    editText.setError(null);
                    ((CustomDialogFragment) custom).dismissInternal(false, false);
                    TrialViewModel viewModel = (TrialViewModel) trialActivity.savedStateRegistry.getValue();
                    // Network state is checked again in the view model, which reports a loss of
                    // network as a toast event instead of submitting.
                    if (!ContextUtils.isNetworkAvailable(viewModel.context)) {
                        viewModel.events.send(new ShowToastMessage(viewModel.resourceProvider.context.getString(R.string.network_not_available)));
                    } else {
                        SharedPreferences sharedPreferences2 = PreferencesHolder.preferences;
                        // The preferences must be set up before this click, because edit() is
                        // called on the value directly.
                        SharedPreferences sharedPreferences3 = sharedPreferences2 != null ? sharedPreferences2 : null;
                        SharedPreferences.Editor edit = sharedPreferences3.edit();
                        edit.putString("email", s);
                        edit.apply();
                        StateFlowHolder uiState = viewModel.uiState;
                        // Compare-and-set loop that retries until loading is set on the latest
                        // state without overwriting a concurrent update.
                        while (true) {
                            Object i2 = uiState.getValue();
                            if (uiState.compareAndSet(i2, TrialUiState.withLoading((TrialUiState) i2, true))) {
                                break;
                            }
                        }
                        // Submission starts only after the state shows loading.
                        viewModel.submitEmail(s);
                    }
                }
                return;
            }
        }
    }
}
