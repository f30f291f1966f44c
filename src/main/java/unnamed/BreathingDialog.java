/*
 * A dialog for naming a breathing entry, with a text field and create and cancel buttons. Mode 0
 * inserts a new BreathingTag. Any other mode renames the owner's existing tag. Both modes reject a
 * blank name with a toast and keep the dialog open. On success they launch a repository task and
 * close the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ixraria.R;
import app.ixraria.model.BreathingTag;

import java.text.DecimalFormatSymbols;

public final class BreathingDialog extends Dialog implements View.OnClickListener {

    /**
     * onClick uses create handling for 0 and rename handling for every other value.
     */
    public final int mode;
    // CreateBreathingAction in mode 0, RenameBreathingAction otherwise
    public Object owner;
    /**
     * nameInput, activity and owner are read in onClick, so they must be set before the create
     * button is pressed.
     */
    public EditText nameInput;
    public Button createButton;
    public Button cancelButton;
    public FragmentActivity activity;

    public BreathingDialog(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Cancel only dismisses the dialog. Clicks on views other than cancel and create
                // do nothing.
                int id = v.getId();
                if (id != R.id.btnCancel) {
                    if (id == R.id.btnCreate) {
                        // Emptiness is checked after trimming. A whitespace-only name is treated
                        // as empty.
                        if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
                            Context context = this.activity;
                            // The dialog stays open so the user can enter a name.
                            Toast.makeText(context, context.getResources().getString(R.string.please_enter_breathing_name), Toast.LENGTH_LONG).show();
                        } else {
                            // The name is trimmed again, so the stored name has no leading or
                            // trailing whitespace.
                            String name = nameInput.getText().toString().trim();
                            CreateBreathingAction action = (CreateBreathingAction) this.owner;
                            if (name != null) {
                                BreathingViewModel repository = ((BreathingHost) action.host).getBreathingRepository();
                                // The new tag gets the localized created-by-you text and the
                                // infinity symbol for the current locale.
                                String createdBy = repository.getActivity().context.getString(R.string.created_by_you);
                                String infinity = DecimalFormatSymbols.getInstance().getInfinity();
                                BreathingTag tag = new BreathingTag(name, 1.0F, 0.0F, 1.0F, 0.0F, infinity, false, createdBy);
                                // InsertTagTask runs through TaskRunner on the repository, with
                                // TagCreatedCallback holding the new tag and the repository.
                                TaskRunner.launch(repository, new SuspendTask[]{new InsertTagTask(repository, tag, null)}, new TagCreatedCallback(tag, repository), new SimpleCallback(13));
                            } else {
                                action.getClass();
                            }
                            // The dialog is dismissed as soon as the task has been launched.
                            dismiss();
                        }
                    }
                } else {
                    dismiss();
                }
                return;
            default:
                // Rename mode repeats the same validation and dismiss flow as create mode.
                int id2 = v.getId();
                if (id2 != R.id.btnCancel) {
                    if (id2 == R.id.btnCreate) {
                        if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
                            Context context = this.activity;
                            Toast.makeText(context, context.getResources().getString(R.string.please_enter_breathing_name), Toast.LENGTH_LONG).show();
                        } else {
                            String name = nameInput.getText().toString().trim();
                            RenameBreathingAction action = (RenameBreathingAction) this.owner;
                            if (name != null) {
                                BreathingViewModel repository = ((BreathingHost) action.host).getBreathingRepository();
                                repository.getClass();
                                BreathingTag original = (BreathingTag) action.tag;
                                // The renamed tag is built from the original with copyWith and the
                                // trimmed name. RepositoryCallback later receives both the
                                // original tag and the renamed one.
                                BreathingTag tag = BreathingTag.copyWith(original, 0L, name, 0.0F, 0.0F, 0.0F, 0.0F, null, 509);
                                TaskRunner.launch(repository, new SuspendTask[]{new UpdateTagTask(repository, tag, null)}, new RepositoryCallback(repository, original, tag, 2), new SimpleAction(4));
                            } else {
                                action.getClass();
                            }
                            dismiss();
                        }
                    }
                } else {
                    dismiss();
                }
                return;
        }
    }
}
