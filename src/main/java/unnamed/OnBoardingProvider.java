/*
 * Each invoke builds a new value, chosen by kind. Kind 0 gives a new ExoPlayer for the activity,
 * and every other kind, not only 1, gives a MediaItem for the raw onboarding video. Nothing is
 * cached here.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.exoplayer.ExoPlayer;

import app.ixraria.R;
import app.ixraria.activity.OnBoardingActivity;

import kotlin.jvm.functions.Function0;

/**
 * The onboarding screen's lazy values: kind 0 its player, kind 1 the looping video (a raw
 * resource).
 */
public final class OnBoardingProvider implements Function0<Object> {
    public final OnBoardingActivity activity;
    public final int kind;

    public OnBoardingProvider(OnBoardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return new ExoPlayer.Builder(activity).build();
        }
        return MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.onboarding_video));
    }
}
