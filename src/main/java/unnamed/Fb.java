package unnamed;

import androidx.media3.common.AuxEffectInfo;

/**
 * Stands for Media3's AuxEffectInfo under its shrunk name.
 */
public final class Fb {
    public final AuxEffectInfo info;

    public Fb(int effectId, float sendLevel) {
        this.info = new AuxEffectInfo(effectId, sendLevel);
    }
}
