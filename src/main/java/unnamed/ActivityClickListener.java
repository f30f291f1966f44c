/*
 * Routes a view click according to kind. Kind 7 starts the safety warning screen in place of
 * onboarding, and any other kind does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.ixraria.activity.OnBoardingActivity;
import app.ixraria.activity.SafetyWarningActivity;

/**
 * Click listeners of the activities; kind 7 is onboarding's continue button, which opens the
 * safety warning.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            OnBoardingActivity activity = (OnBoardingActivity) target;
            activity.startActivity(new Intent(activity, SafetyWarningActivity.class));
            // Onboarding finishes after the warning is started, so it leaves the back stack and
            // Back from the warning does not return to it.
            activity.finish();
        }
    }
}
