package unnamed;

import android.os.Bundle;

import app.ixraria.activity.SoundScapeListActivity;

import kotlin.Unit;

/**
 * The soundscape list's actions: kind 0 gives its view model, kind 1 is the action button
 * ("Random ..." or "Turn off soundscape"), kind 2 opens a soundscape's detail and kind 3 stars or
 * unstars it.
 */
public final class SoundScapeAction implements SoundscapeListTask, SoundscapeFactory {
    public final SoundScapeListActivity activity;
    public final int kind;

    public SoundScapeAction(SoundScapeListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new SoundScapeListFunction(activity, kind == 0 ? 0 : 1).invoke();
    }

    @Override
    public Object invoke(Object item) {
        Sound sound = (Sound) item;
        if (kind == 3) {
            activity.getViewModel().getSoundRepository().star(activity, sound.id, !sound.isFavorite);
            return Unit.INSTANCE;
        }
        SoundScapeDetailFragment fragment = new SoundScapeDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("soundscape", sound);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
        return Unit.INSTANCE;
    }
}
