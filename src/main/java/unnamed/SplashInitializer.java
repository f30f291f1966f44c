package unnamed;

import androidx.lifecycle.ViewModelProvider;

import app.ixraria.activity.SplashActivity;

import kotlin.jvm.functions.Function0;

/**
 * The splash screen's lazy view model (kind 2): the catalog loader, made by the screen's factory.
 */
public final class SplashInitializer implements Function0<Object> {
    public final int kind;
    public final SplashActivity activity;

    public SplashInitializer(int kind, SplashActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return new ViewModelProvider(activity).get(StoryLoaderViewModel.class);
    }
}
