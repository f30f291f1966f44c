package unnamed;

import android.media.audiofx.EnvironmentalReverb;

import kotlin.jvm.functions.Function0;

/**
 * Creates the reverb behind the "3D voice" setting for AudioSessionController's lazy value: an
 * environmental reverb on the output mix (session 0).
 */
public final class ReverbFactory implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public ReverbFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return new EnvironmentalReverb(0, 0);
    }
}
