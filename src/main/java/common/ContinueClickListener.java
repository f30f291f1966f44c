package common;

import android.content.Intent;
import android.view.View;

import app.ixraria.activity.SafetyWarningActivity;
import app.ixraria.activity.TrialActivity;

import unnamed.PreferencesHolder;

/**
 * The safety warning's continue button: ends the first-launch screens (onboarding, then this
 * warning) and opens the free-trial offer.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final SafetyWarningActivity activity;

    public ContinueClickListener(SafetyWarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PreferencesHolder.preferences.edit().putBoolean("first_time_lunch", false).apply();
        activity.startActivity(new Intent(activity, TrialActivity.class));
        activity.finish();
    }
}
