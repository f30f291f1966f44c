/*
 * Drives two ExoPlayer instances, one for a soundscape and one for narration, and publishes what
 * they play through a PlayerState flow. Players are built on demand by ensurePlayers, which the
 * play, pause and resume methods call first, so they come back after release. Playing picks a
 * local file under the app's external files directory or falls back to the remote URL, then
 * applies settings from PrefsHolder.preferences and persists the choice. It records the choice in
 * the state and starts playback only when focusHelper.requestFocus() returns 1. Turning a part off
 * clears its items and its state field.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.audiofx.EnvironmentalReverb;
import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.AuxEffectInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AudioSessionController {

    public final Context context;
    public final AudioFocusHelper focusHelper;

    /**
     * This flow is the single source of PlayerState. Each change below goes through a get and
     * compareAndSet retry loop, so a concurrent change to another field is not overwritten, and
     * release replaces the value outright. stateFlow is a read-only view of the same flow.
     */
    public final MutableStateFlow<PlayerState> stateHolder = StateFlowKt.MutableStateFlow(new PlayerState());
    public final StateFlow<PlayerState> stateFlow = FlowKt.asStateFlow(stateHolder);

    /**
     * Both players are null until ensurePlayers runs and again after release, so each use below
     * checks for null first.
     */
    public ExoPlayer soundScapePlayer;
    public ExoPlayer narrationPlayer;
    /**
     * Within this class the reverb is first built when playNarration finds the 3d_voice_enable
     * preference switched on.
     */
    public final Lazy reverbLazy = LazyKt.lazy(new ReverbFactory(10, this));

    public AudioSessionController(Context context) {
        this.context = context;
        this.focusHelper = new AudioFocusHelper(context, this);
        ensurePlayers();
    }

    /**
     * Creates each missing player and attaches its listener before storing it. A player that
     * already exists is left alone, so repeated calls are cheap.
     */
    public final void ensurePlayers() {
        if (soundScapePlayer == null) {
            ExoPlayer exoPlayer = new ExoPlayer.Builder(context).build();
            SoundScapePlayerListener listener = new SoundScapePlayerListener(this, exoPlayer);
            exoPlayer.addListener(listener);
            soundScapePlayer = exoPlayer;
        }

        if (narrationPlayer == null) {
            ExoPlayer exoPlayer = new ExoPlayer.Builder(context).build();
            NarrationPlayerListener listener = new NarrationPlayerListener(0, this);
            exoPlayer.addListener(listener);
            narrationPlayer = exoPlayer;
        }
    }

    public final void playSoundScape(SoundScape soundscape, boolean hasAudioFocus) {
        ensurePlayers();
        ExoPlayer player = soundScapePlayer;
        if (player == null) {
            return;
        }

        // Stopping and clearing first means the addMediaItem calls below build a new playlist
        // instead of appending to the previous soundscape.
        player.stop();
        player.clearMediaItems();

        List<AudioTrack> variations = soundscape.variations;

        // With playAllVariations set, every variation plays once in list order with repeat off.
        // Otherwise a single stored variation repeats.
        if (soundscape.playAllVariations) {
            player.setRepeatMode(Player.REPEAT_MODE_OFF);
            Iterator<AudioTrack> it = variations.iterator();
            int idx = 0;
            while (it.hasNext()) {
                AudioTrack variation = it.next();
                int index = idx++;
                // The counter only goes negative if it overflows past Integer.MAX_VALUE, and in
                // that case the Kotlin helper throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String uriString = resolveSoundScapeUri(variation);
                // Example: with three variations, indices 0 and 1 become plain items and index 2
                // also carries the loop_media extra. Repeat mode stays off, so the player itself
                // does not loop that item, and nothing in this class reads the flag.
                if (index == CollectionsKt.getLastIndex(variations)) {
                    // The last variation is marked to loop.
                    MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
                    Bundle extras = new Bundle();
                    extras.putBoolean("loop_media", true);
                    metadataBuilder.setExtras(extras);
                    MediaItem mediaItem = new MediaItem.Builder()
                            .setUri(uriString)
                            .setMediaMetadata(metadataBuilder.build())
                            .build();
                    player.addMediaItem(mediaItem);
                } else {
                    MediaItem mediaItem = MediaItem.fromUri(uriString);
                    player.addMediaItem(mediaItem);
                }
            }
        } else {
            SharedPreferences preferences = PrefsHolder.preferences;
            // The stored variation index defaults to 0 and must lie inside variations, or get
            // throws. playPreset writes this index before calling here.
            String selectedFile = resolveSoundScapeUri(variations.get(preferences.getInt("variation", 0)));
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            MediaItem mediaItem = MediaItem.fromUri(selectedFile);
            player.addMediaItem(mediaItem);
        }

        SharedPreferences preferences = PrefsHolder.preferences;
        // Volume falls back to 1.0 when music_volume was never stored.
        player.setVolume(preferences.getFloat("music_volume", 1.0f));
        player.prepare();

        SharedPreferences preferences2 = PrefsHolder.preferences;
        SharedPreferences.Editor editor2 = preferences2.edit();
        // The id and background are saved with apply, which writes asynchronously, before the
        // state changes.
        editor2.putString("selected_sound_scape", soundscape.id);
        editor2.apply();

        SharedPreferences preferences3 = PrefsHolder.preferences;
        SharedPreferences.Editor backgroundEditor = preferences3.edit();
        backgroundEditor.putString("selected_sound_scape_bg", soundscape.background);
        backgroundEditor.apply();

        MutableStateFlow stateHolder = this.stateHolder;
        while (true) {
            Object oldValue = stateHolder.getValue();
            PlayerState currentState = (PlayerState) oldValue;
            // Mask 111 leaves bit 16 clear, so only the fifth argument, the soundscape, replaces
            // the current value. The other six fields are kept.
            if (stateHolder.compareAndSet(oldValue, PlayerState.copy$default(currentState, 0, 0, 0.0f, 0.0f, soundscape, null, false, 111))) {
                break;
            }
        }

        // When hasAudioFocus is false the player is only prepared, never set to play, and the
        // state just mirrors that idle player. When it is true, a focus result other than 1 also
        // leaves the player prepared and paused.
        if (!hasAudioFocus) {
            updateSoundScapeState();
        } else if (focusHelper.requestFocus() == 1) {
            // Clearing sound_scape_off records that the soundscape is on again, the reverse of
            // turnSoundScapeOff.
            SharedPreferences preferences4 = PrefsHolder.preferences;
            SharedPreferences.Editor editor3 = preferences4.edit();
            editor3.putBoolean("sound_scape_off", false);
            editor3.apply();
            player.setPlayWhenReady(true);
            SharedPreferences preferences5 = PrefsHolder.preferences;
            preferences5.getInt("variation", 0);
        }
    }

    public final void playNarration(Narration narration, boolean hasAudioFocus) {
        ensurePlayers();
        ExoPlayer player = narrationPlayer;
        if (player == null) {
            return;
        }

        // For a level narration, the track at trackIndex supplies the nested level at levelIndex.
        // Any other type plays the track itself. Both indices must be in range.
        AudioTrack selectedNarration = Intrinsics.areEqual(narration.type, "level")
                ? (AudioTrack) ((AudioTrack) narration.tracks.get(narration.trackIndex)).levels.get(narration.levelIndex)
                : (AudioTrack) narration.tracks.get(narration.trackIndex);

        String fileName = selectedNarration.fileName();
        Uri uri;
        File externalFilesDir;
        // Prefer a downloaded copy; otherwise stream it and start a download when online.
        if (!StringsKt.isBlank(fileName)
                && new File(((externalFilesDir = context.getExternalFilesDir(null)) != null ? externalFilesDir.getAbsolutePath() : null) + File.separator + "Narration" + File.separator + fileName).isFile()) {
            File narrationFilesDir = context.getExternalFilesDir(null);
            uri = Uri.fromFile(new File(StringConcat.concat(narrationFilesDir != null ? narrationFilesDir.getAbsolutePath() : null, "/Narration/", selectedNarration.fileName())));
        } else {
            // A download is started when online, but this call still streams from the URL. A local
            // copy is only used on a later call.
            if (NetworkUtils.isConnected(context)) {
                FileDownloader.download(context, selectedNarration.url, "Narration", false);
            }
            uri = Uri.parse(selectedNarration.url);
        }

        MutableStateFlow stateHolder = this.stateHolder;
        // Loop mode follows narrationLoopEnabled, read from the state before the state is updated
        // below.
        player.setRepeatMode(((PlayerState) stateHolder.getValue()).narrationLoopEnabled ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);

        SharedPreferences preferences = PrefsHolder.preferences;
        // Reverb is attached as an auxiliary effect at full send level 1.0 only when
        // 3d_voice_enable is on. The EnvironmentalReverb is built lazily on first use and enabled
        // on each call.
        if (preferences.getBoolean("3d_voice_enable", false)) {
            Lazy lazyReverb = this.reverbLazy;
            ((EnvironmentalReverb) lazyReverb.getValue()).setEnabled(true);
            int id = ((EnvironmentalReverb) lazyReverb.getValue()).getId();
            AuxEffectInfo auxiliaryEffectInfo = new AuxEffectInfo(id, 1.0f);
            player.setAuxEffectInfo(auxiliaryEffectInfo);
        }

        SharedPreferences preferences2 = PrefsHolder.preferences;
        player.setPlaybackParameters(new PlaybackParameters(preferences2.getFloat("narration_playback_speed", 1.0f)));

        SharedPreferences preferences3 = PrefsHolder.preferences;
        player.setVolume(preferences3.getFloat("voice_volume", 1.0f));
        // setMediaItem replaces whatever was loaded, so unlike the soundscape no explicit stop and
        // clear is needed first.
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();

        SharedPreferences preferences4 = PrefsHolder.preferences;
        SharedPreferences.Editor editor = preferences4.edit();
        editor.putString("selected_narration", narration.id);
        editor.apply();

        while (true) {
            Object oldValue = stateHolder.getValue();
            PlayerState currentState = (PlayerState) oldValue;
            // Mask 95 leaves bit 32 clear, so only the sixth argument, the narration, replaces the
            // current value.
            if (stateHolder.compareAndSet(oldValue, PlayerState.copy$default(currentState, 0, 0, 0.0f, 0.0f, null, narration, false, 95))) {
                break;
            }
        }

        // The focus rule matches the soundscape case. false only refreshes the narration playback
        // field, and only a request result of 1 clears narration_off and starts playing.
        if (!hasAudioFocus) {
            updateNarrationState();
        } else if (focusHelper.requestFocus() == 1) {
            SharedPreferences preferences5 = PrefsHolder.preferences;
            SharedPreferences.Editor editor2 = preferences5.edit();
            editor2.putBoolean("narration_off", false);
            editor2.apply();
            player.setPlayWhenReady(true);
        }
    }

    /** Volume fades: none run here, so there is nothing to stop. */
    public final void stopFades() {
    }

    /**
     * Pausing keeps the loaded items and position, so resumeSoundScape takes its first branch and
     * just sets play-when-ready again.
     */
    public final void pauseSoundScape() {
        ensurePlayers();
        ExoPlayer player = soundScapePlayer;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        focusHelper.abandonFocus();
    }

    public final void pauseNarration() {
        ensurePlayers();
        ExoPlayer player = narrationPlayer;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        focusHelper.abandonFocus();
    }

    public final void resumeSoundScape() {
        ensurePlayers();
        ExoPlayer player = soundScapePlayer;
        if (player == null) {
            return;
        }

        // A window count of zero means nothing is loaded, as after turnSoundScapeOff or release.
        // The soundscape held in the state is then replayed from scratch with focus requested, and
        // if the state holds none, nothing happens.
        if (player.getCurrentTimeline().getWindowCount() != 0) {
            if (focusHelper.requestFocus() == 1) {
                SharedPreferences preferences = PrefsHolder.preferences;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("sound_scape_off", false);
                editor.apply();
                player.setPlayWhenReady(true);
            }
        } else {
            SoundScape soundScape = stateHolder.getValue().soundscape;
            if (soundScape != null) {
                playSoundScape(soundScape, true);
            }
        }
    }

    public final void resumeNarration() {
        ensurePlayers();
        ExoPlayer player = narrationPlayer;
        if (player == null) {
            return;
        }

        // Mirrors resumeSoundScape: a loaded timeline resumes in place, and an empty one replays
        // the narration held in the state.
        if (player.getCurrentTimeline().getWindowCount() != 0) {
            if (focusHelper.requestFocus() == 1) {
                SharedPreferences preferences = PrefsHolder.preferences;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("narration_off", false);
                editor.apply();
                player.setPlayWhenReady(true);
            }
        } else {
            Narration narration = stateHolder.getValue().narration;
            if (narration != null) {
                playNarration(narration, true);
            }
        }
    }

    /**
     * Picks a random narration and a random soundscape from Catalog. Each random call throws if
     * its list is empty.
     */
    public final void playPreset() {
        Random random = Random.Default;
        Narration selectedNarration = CollectionsKt.random(Catalog.narrations, random);

        SoundScape soundScape = CollectionsKt.random(Catalog.soundScapes, random);
        // The variation index is drawn from 0 until the variation count, so four variations give 0
        // to 3. It is stored before playSoundScape reads it.
        int randomVariation = RangesKt.random(RangesKt.until(0, soundScape.variations.size()), random);
        SharedPreferences variation = PrefsHolder.preferences;
        SharedPreferences.Editor variationEditor = variation.edit();
        variationEditor.putInt("variation", randomVariation);
        variationEditor.apply();

        SharedPreferences preferenceEditor = PrefsHolder.preferences;
        SharedPreferences.Editor narratorEditor = preferenceEditor.edit();
        narratorEditor.putInt("selected_narrator", 0);
        narratorEditor.apply();

        SharedPreferences presetPrefs = PrefsHolder.preferences;
        SharedPreferences.Editor presetEditor = presetPrefs.edit();
        presetEditor.putString("selected_preset", "skip");
        presetEditor.apply();

        // The soundscape starts before the narration, and each one requests focus separately.
        playSoundScape(soundScape, true);
        playNarration(selectedNarration, true);
    }

    // The random button and the notification's Random action.
    public final void playRandom() {
        playPreset();
    }

    public final void turnSoundScapeOff() {
        SharedPreferences preferences = PrefsHolder.preferences;
        // The off flag is handed to PreferenceUtils.putBoolean before the player stops. This
        // method does not call ensurePlayers, so after release it only touches the preference and
        // the state.
        PreferenceUtils.putBoolean(preferences == null ? null : preferences, "sound_scape_off", true);

        ExoPlayer player = soundScapePlayer;
        if (player != null) {
            player.stop();
        }
        Player exoPlayer = soundScapePlayer;
        if (exoPlayer != null) {
            exoPlayer.clearMediaItems();
        }

        MutableStateFlow stateHolder = this.stateHolder;
        while (true) {
            Object oldValue = stateHolder.getValue();
            PlayerState currentState = (PlayerState) oldValue;
            // The same mask 111 as in playSoundScape writes null into the soundscape here, so a
            // later resumeSoundScape finds nothing to replay.
            if (stateHolder.compareAndSet(oldValue, PlayerState.copy$default(currentState, 0, 0, 0.0f, 0.0f, null, null, false, 111))) {
                return;
            }
        }
    }

    public final void turnNarrationOff() {
        SharedPreferences preferences = PrefsHolder.preferences;
        PreferenceUtils.putBoolean(preferences == null ? null : preferences, "narration_off", true);

        ExoPlayer player = narrationPlayer;
        if (player != null) {
            player.stop();
        }
        Player exoPlayer = narrationPlayer;
        if (exoPlayer != null) {
            exoPlayer.clearMediaItems();
        }

        MutableStateFlow stateHolder = this.stateHolder;
        while (true) {
            Object oldValue = stateHolder.getValue();
            PlayerState currentState = (PlayerState) oldValue;
            // Mask 95 nulls only the narration field, the counterpart of the soundscape case.
            if (stateHolder.compareAndSet(oldValue, PlayerState.copy$default(currentState, 0, 0, 0.0f, 0.0f, null, null, false, 95))) {
                return;
            }
        }
    }

    /**
     * Releasing frees both players, and nulling the fields lets ensurePlayers build fresh ones on
     * the next play, pause or resume. The state is replaced by a new PlayerState.
     */
    public final void release() {
        ExoPlayer exoPlayer = soundScapePlayer;
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        ExoPlayer player = narrationPlayer;
        if (player != null) {
            player.release();
        }
        soundScapePlayer = null;
        narrationPlayer = null;
        focusHelper.abandonFocus();
        PlayerState playerState = new PlayerState();
        MutableStateFlow stateHolder = this.stateHolder;
        stateHolder.getClass();
        stateHolder.setValue(playerState);
    }

    /**
     * Returns an absolute file path for a local copy, or else the remote URL string. The caller
     * turns either one into a media item.
     */
    public final String resolveSoundScapeUri(AudioTrack variation) {
        String fileName = variation.fileName();
        String uriString;
        File externalFilesDir;
        // Prefer a downloaded copy; otherwise stream it and start a download when online.
        if (!StringsKt.isBlank(fileName)
                && new File(((externalFilesDir = context.getExternalFilesDir(null)) != null ? externalFilesDir.getAbsolutePath() : null) + File.separator + "SoundScape" + File.separator + fileName).isFile()) {
            String localFileName = variation.fileName();
            File soundScapeFilesDir = context.getExternalFilesDir(null);
            uriString = new File(((soundScapeFilesDir != null ? soundScapeFilesDir.getAbsolutePath() : null) + File.separator + "SoundScape" + File.separator + localFileName)).getAbsolutePath();
        } else {
            // The download only prepares a copy for a later call; this call still returns the URL.
            if (NetworkUtils.isConnected(context)) {
                FileDownloader.download(context, variation.url, "SoundScape", false);
            }
            uriString = variation.url;
        }
        return uriString;
    }

    public final void updateSoundScapeState() {
        int playbackState = playbackStateOf(soundScapePlayer);
        while (true) {
            MutableStateFlow stateHolder = this.stateHolder;
            Object oldValue = stateHolder.getValue();
            PlayerState currentState = (PlayerState) oldValue;
            // Mask 126 clears only bit 1, so the computed value replaces just the first int, the
            // soundscape playback state.
            if (stateHolder.compareAndSet(oldValue, PlayerState.copy$default(currentState, playbackState, 0, 0.0f, 0.0f, null, null, false, 126))) {
                return;
            }
        }
    }

    public final void updateNarrationState() {
        int playbackState = playbackStateOf(narrationPlayer);
        while (true) {
            MutableStateFlow stateHolder = this.stateHolder;
            Object oldValue = stateHolder.getValue();
            PlayerState currentState = (PlayerState) oldValue;
            // Mask 125 clears only bit 2, so only the second int, the narration playback state,
            // changes.
            if (stateHolder.compareAndSet(oldValue, PlayerState.copy$default(currentState, 0, playbackState, 0.0f, 0.0f, null, null, false, 125))) {
                return;
            }
        }
    }

    // Returns 1 when there is no player or nothing is loaded.
    public static int playbackStateOf(ExoPlayer player) {
        if (player == null || player.getCurrentTimeline().getWindowCount() == 0) {
            return 1;
        }
        // ExoPlayer state 4 is STATE_ENDED. An ended player, or one neither set to play nor
        // playing, reports 3. Any other loaded player, including one buffering with
        // play-when-ready set, reports 2.
        if (player.getPlaybackState() == 4 || !player.getPlayWhenReady() && !player.isPlaying()) {
            return 3;
        }
        return 2;
    }
}
