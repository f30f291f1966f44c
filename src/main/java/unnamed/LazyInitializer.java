package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ixraria.activity.TrialActivity;

import kotlin.jvm.functions.Function0;

/**
 * Lazy view models of the screens: kind 3 the trial screen's TrialViewModel, kind 28 the sound
 * scape detail's view model; both come from the screen's view-model factory.
 */
public final class LazyInitializer implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public LazyInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            return new ViewModelProvider((TrialActivity) owner).get(TrialViewModel.class);
        }
        return new ViewModelProvider((Fragment) owner).get(SoundScapeDetailViewModel.class);
    }
}
