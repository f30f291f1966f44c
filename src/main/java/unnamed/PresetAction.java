package unnamed;

import androidx.lifecycle.ViewModelProvider;

import app.ixraria.activity.PresetSelectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The preset screen's actions: kind 0 gives its view model, kind 1 is the "turn off audio" row
 * and kind 2 chooses the tapped preset.
 */
public final class PresetAction implements Function0<Object>, PresetListener {
    public final PresetSelectionActivity activity;
    public final int kind;

    public PresetAction(PresetSelectionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new ViewModelProvider(activity).get(PresetSelectionViewModel.class);
    }

    @Override
    public Object invoke(Object preset) {
        PresetSelectionViewModel viewModel = activity.getViewModel();
        if (kind == 1) {
            viewModel.turnOffAudio();
        } else {
            new DispatchLambda(15, activity).invoke(preset);
        }
        return Unit.INSTANCE;
    }
}
