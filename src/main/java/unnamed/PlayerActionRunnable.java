/*
 * Runnable that performs one PlayerActivity UI action chosen by its action code. Code 0 sets the
 * more sheet's play/pause label and icon from the selected_preset preference. Code 1 builds a cast
 * route selector for the app's cast category and shows a device dialog. Code 2 requests an in-app
 * review and turns a missing review connection into a failed task. Code 3 hides the favourite
 * icon, code 4 hides the more sheet, and any other code clears isPaused.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import app.ixraria.R;
import app.ixraria.activity.PlayerActivity;

import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public final class PlayerActionRunnable implements Runnable {
    public final PlayerActivity activity;
    public final int action;

    public PlayerActionRunnable(PlayerActivity playerActivity, int i) {
        this.action = i;
        this.activity = playerActivity;
    }

    @Override
    public final void run() {
        BottomSheetBehavior bottomSheetBehavior = null;
        PlayerActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int i = PlayerActivity.DEFAULT_STATE;
                // Any stored preset other than "skip" shows the Pause label and icon. "skip", a
                // missing key or null shows Play.
                String string = PreferencesHolder.preferences.getString("selected_preset", "skip");
                if (string == null) {
                    string = "skip";
                }
                if (!string.equals("skip")) {
                    PlayerBinding binding = activity.binding;
                    ((MoreSheetBinding) binding.moreBottomSheet).tvPlayPause.setText(activity.getString(R.string.pause));
                    PlayerBinding binding2 = activity.binding;
                    ((MoreSheetBinding) binding2.moreBottomSheet).btnPlayPause.setImageResource(R.drawable.ic_pause_icon);
                    return;
                } else {
                    PlayerBinding binding = activity.binding;
                    ((MoreSheetBinding) binding.moreBottomSheet).tvPlayPause.setText(activity.getString(R.string.play));
                    PlayerBinding binding2 = activity.binding;
                    ((MoreSheetBinding) binding2.moreBottomSheet).btnPlayPause.setImageResource(R.drawable.ic_play_icon);
                    return;
                }
            }
            case 1: {
                int i = PlayerActivity.DEFAULT_STATE;
                // The category comes from the cast application id string; null is rejected before
                // the selector is built.
                String category = PreferencesHolder.castCategory(activity.getString(R.string.cast_application_id));
                if (category == null) {
                    throw new IllegalArgumentException("category must not be null");
                }
                ArrayList<String> arrayList = new ArrayList<>();
                // The list starts empty, so it ends with exactly the one category.
                if (!arrayList.contains(category)) {
                    arrayList.add(category);
                }
                Bundle bundle = new Bundle();
                // The bundle under controlCategories and the selector both hold the same list.
                bundle.putStringArrayList("controlCategories", arrayList);
                CastRouteSelector selector = new CastRouteSelector(bundle, arrayList);
                CastDeviceDialog dialog = new CastDeviceDialog(activity);
                dialog.setRouteSelector(selector);
                dialog.show();
                return;
            }
            case 2: {
                int i = PlayerActivity.DEFAULT_STATE;
                // No review flow starts while the activity is finishing.
                if (activity.isFinishing()) {
                    return;
                }
                Context applicationContext = activity.getApplicationContext();
                // Uses the activity itself as the context when there is no application context.
                Context context = applicationContext == null ? activity : applicationContext;
                ReviewService holder = new ReviewService(context);
                ReviewService service = holder;
                Object[] logArgs = {service.packageName};
                ReviewLogger logger = ReviewService.LOGGER;
                logger.info("requestInAppReview (%s)", logArgs);
                ReviewService.Connection connector = service.connection;
                ReviewTask task;
                // A null connection is handled as an error. The status carries code -1 and the
                // formatted message below.
                if (connector == null) {
                    Object[] noArgs = new Object[0];
                    // The message is written only when Log.ERROR is enabled for the tag.
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        ReviewLogger.logError(logger.tag, "Play Store app is either not installed or not the official version", noArgs);
                    }
                    Locale locale = Locale.getDefault();
                    Integer errorCode = -1;
                    HashMap messages = ReviewErrorCodes.messages;
                    // When code -1 has a mapped message, a reference link ending in the code's
                    // name follows it; otherwise the text is empty.
                    String message = String.format(locale, "Review Error(%d): %s", errorCode,
                            !messages.containsKey(errorCode) ? ""
                            : (String) messages.get(errorCode)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + (String) ReviewErrorCodes.names.get(errorCode) + ")");
                    Status status = new Status(-1, message, null, null);
                    // Wrapping the failure in a failed task lets the same completion listener be
                    // attached on both paths.
                    task = TaskResults.forFailure(new ApiFailure(status));
                } else {
                    TaskSource source = new TaskSource();
                    ReviewRequest callback = new ReviewRequest(service, source, service.packageName, source);
                    ReviewRequest request = new ReviewRequest(connector, source, source, callback);
                    // The request runs on the connection's handler, and its outcome is delivered
                    // through source, whose task is used below.
                    connector.handler().post(request);
                    task = source.task;
                }
                // Completion is handled by a listener given the review service and the activity.
                task.addOnCompleteListener(new CompletionListener(holder, 12, activity));
                return;
            }
            case 3: {
                PlayerBinding binding = activity.binding;
                ((ImageView) binding.imgFavouriteVideo).setVisibility(View.GONE);
                return;
            }
            case 4: {
                BottomSheetBehavior sheetBehavior = activity.moreSheetBehavior;
                if (sheetBehavior != null) {
                    bottomSheetBehavior = sheetBehavior;
                }
                // 5 is BottomSheetBehavior.STATE_HIDDEN, so the more sheet is hidden.
                bottomSheetBehavior.setState(5);
                return;
            }
            default:
                // Any action code outside 0 to 4 clears the paused flag.
                activity.isPaused = false;
                return;
        }
    }
}
