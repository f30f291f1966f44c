package unnamed;

import androidx.media3.common.PlaybackParameters;

/**
 * Stands for Media3's PlaybackParameters under its shrunk name.
 */
public final class Di0 {
    public final PlaybackParameters parameters;

    public Di0(float speed) {
        this.parameters = new PlaybackParameters(speed);
    }
}
