/*
 * Builds one AudioFocusRequest at construction, for media music with this object as its listener,
 * and uses that same request to ask for focus and to give it up.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

/**
 * Asks for and gives up the audio focus for the soundscape and narration players. Losing the
 * focus for good pauses both.
 */
public final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    public final AudioSessionController controller;
    public final AudioManager audioManager;
    public final AudioFocusRequest request;

    public AudioFocusHelper(Context context, AudioSessionController controller) {
        this.controller = controller;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                .setOnAudioFocusChangeListener(this)
                .build();
    }

    /** Returns AudioManager.AUDIOFOCUS_REQUEST_GRANTED (1) when playback may start. */
    public int requestFocus() {
        return audioManager.requestAudioFocus(request);
    }

    public void abandonFocus() {
        // The same request object that was used to ask for focus is passed here, which lets the
        // system match and release it.
        audioManager.abandonAudioFocusRequest(request);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only a permanent loss pauses the players. Transient loss and ducking changes fall
        // through, so playback goes on, and regaining focus never resumes anything here.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            controller.pauseSoundScape();
            controller.pauseNarration();
        }
    }
}
