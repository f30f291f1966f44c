/*
 * Immutable snapshot of two audio tracks, a soundscape and a narration. Each track has an int
 * phase, a volume and an optional current item, and a narration loop flag is kept as well. Updates
 * go through copy, which builds a new instance from a bitmask that chooses which fields to keep.
 * resolvePhase folds both phases into one value. The no-argument constructor seeds both phases
 * with 1 and reads the volumes and the loop flag from PrefsHolder.prefs.
 */
package unnamed;

public final class PlayerState {
    public final int soundscapePhase;
    public final int narrationPhase;
    public final float narrationVolume;
    public final float soundscapeVolume;
    public final SoundScape soundscape;
    public final Narration narration;
    public final boolean narrationLoopEnabled;

    public PlayerState(int i, int i2, float f, float f2, SoundScape soundScape, Narration narration, boolean z) {
        this.soundscapePhase = i;
        this.narrationPhase = i2;
        this.narrationVolume = f;
        this.soundscapeVolume = f2;
        this.soundscape = soundScape;
        this.narration = narration;
        this.narrationLoopEnabled = z;
    }

    /**
     * Each set bit in i3 keeps the source field and each clear bit takes the argument: 1
     * soundscapePhase, 2 narrationPhase, 4 narrationVolume, 8 soundscapeVolume, 16 soundscape, 32
     * narration, 64 narrationLoopEnabled. For example, i3 = 123 keeps every field except
     * narrationVolume, which becomes f.
     */
    public static PlayerState copy(PlayerState playerState, int i, int i2, float f, float f2, SoundScape soundScape, Narration narration, boolean z, int i3) {
        int i4 = (i3 & 1) != 0 ? playerState.soundscapePhase : i;
        int i5 = (i3 & 2) != 0 ? playerState.narrationPhase : i2;
        float f3 = (i3 & 4) != 0 ? playerState.narrationVolume : f;
        float f4 = (i3 & 8) != 0 ? playerState.soundscapeVolume : f2;
        SoundScape soundScape2 = (i3 & 16) != 0 ? playerState.soundscape : soundScape;
        Narration narration2 = (i3 & 32) != 0 ? playerState.narration : narration;
        boolean z2 = (i3 & 64) != 0 ? playerState.narrationLoopEnabled : z;
        // Throws NullPointerException for a null source, even when no bit is set and none of its
        // fields was read.
        playerState.getClass();
        return new PlayerState(i4, i5, f3, f4, soundScape2, narration2, z2);
    }

    // The same copy under the name AudioSessionController calls.
    public static PlayerState copy$default(PlayerState playerState, int i, int i2, float f, float f2, SoundScape soundScape, Narration narration, boolean z, int i3) {
        return copy(playerState, i, i2, f, f2, soundScape, narration, z, i3);
    }

    // Phase 2 is playing and phase 1 is nothing loaded (see AudioSessionController.playbackStateOf).
    public final boolean isSoundscapePlaying() {
        return PhaseUtils.isActive(this.soundscapePhase);
    }

    public final boolean isNarrationPlaying() {
        return PhaseUtils.isActive(this.narrationPhase);
    }

    public final boolean isSoundscapeStopped() {
        return this.soundscapePhase == 1;
    }

    public final boolean isNarrationStopped() {
        return this.narrationPhase == 1;
    }

    public final SoundScape getCurrentSound() {
        return this.soundscape;
    }

    public final Narration getCurrentStory() {
        return this.narration;
    }

    public final int resolvePhase() {
        // Any active track wins and gives 2; otherwise a track in phase 3 gives 3; otherwise the
        // result is 1. For example, with the soundscape in phase 3, the narration in phase 1 and
        // neither active, the result is 3.
        if (PhaseUtils.isActive(this.soundscapePhase) || PhaseUtils.isActive(this.narrationPhase)) {
            return 2;
        }
        if (this.soundscapePhase == 3 || this.narrationPhase == 3) {
            return 3;
        }
        return 1;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerState)) {
            return false;
        }
        PlayerState playerState = (PlayerState) obj;
        // Volumes compare with Float.compare, so two NaN volumes are equal while 0.0 and -0.0 are
        // not; the current items compare through BuildUtils.areEqual.
        return this.soundscapePhase == playerState.soundscapePhase && this.narrationPhase == playerState.narrationPhase && Float.compare(this.narrationVolume, playerState.narrationVolume) == 0 && Float.compare(this.soundscapeVolume, playerState.soundscapeVolume) == 0 && BuildUtils.areEqual(this.soundscape, playerState.soundscape) && BuildUtils.areEqual(this.narration, playerState.narration) && this.narrationLoopEnabled == playerState.narrationLoopEnabled;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A 31-multiplier fold in field order: null items add 0, and the flag adds 1231 or 1237,
        // as Boolean.hashCode does.
        int phases = (Ordinals.hashOf(this.narrationPhase) + (Ordinals.hashOf(this.soundscapePhase) * 31)) * 31;
        int floatToIntBits = (Float.floatToIntBits(this.narrationVolume) + phases) * 31;
        int floatToIntBits2 = (Float.floatToIntBits(this.soundscapeVolume) + floatToIntBits) * 31;
        SoundScape soundScape = this.soundscape;
        int hashCode = (floatToIntBits2 + (soundScape == null ? 0 : soundScape.hashCode())) * 31;
        Narration narration = this.narration;
        int narrationHash = 0;
        if (narration != null) {
            narrationHash = narration.hashCode();
        }
        return ((hashCode + narrationHash) * 31) + (this.narrationLoopEnabled ? 1231 : 1237);
    }

    public final String toString() {
        return "PlayerState(soundscapePhase=" + PhaseUtils.nameOf(this.soundscapePhase) + ", narrationPhase=" + PhaseUtils.nameOf(this.narrationPhase) + ", narrationVolume=" + this.narrationVolume + ", soundscapeVolume=" + this.soundscapeVolume + ", soundscape=" + this.soundscape + ", narration=" + this.narration + ", narrationLoopEnabled=" + this.narrationLoopEnabled + ")";
    }

    public PlayerState() {
        // The third argument is narrationVolume, read from voice_volume, and the fourth is
        // soundscapeVolume, read from music_volume; both default to 1.0, and the loop flag
        // defaults to false.
        this(1, 1, PrefsHolder.prefs.getFloat("voice_volume", 1.0f), PrefsHolder.prefs.getFloat("music_volume", 1.0f), (SoundScape) null, (Narration) null, PrefsHolder.prefs.getBoolean("narration_in_loop", false));
    }
}
