package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Stands for Media3's ExoPlayer.Builder under its shrunk name; a() builds.
 */
public final class kF {
    public final ExoPlayer.Builder builder;

    public kF(Context context) {
        this.builder = new ExoPlayer.Builder(context);
    }

    public xF a() {
        return new xF(builder.build());
    }
}
