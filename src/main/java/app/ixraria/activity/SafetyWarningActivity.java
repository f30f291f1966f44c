/*
 * Shows the safety warning layout and gives its continue button a ContinueClickListener built with
 * this activity.
 */
package app.ixraria.activity;

import android.os.Bundle;

import app.ixraria.R;
import app.ixraria.custom.IxrariaButton;

import common.BaseActivity;
import common.ContinueClickListener;

public final class SafetyWarningActivity extends BaseActivity {

    /**
     * Assigned in the static block, not inline, so it is not a compile-time constant and other
     * classes read it at run time.
     */
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before findViewById, which would otherwise return null for the button.
        setContentView(R.layout.activity_safety_warning);

        ((IxrariaButton) findViewById(R.id.btnContinue)).setOnClickListener(new ContinueClickListener(this));
    }

}
