package unnamed;

/**
 * Audio recording settings that the application sets at start: the longest recording (5) and
 * whether noise suppression is on. No code of the app records audio.
 */
public final class AudioRecorderSettings {
    public static int maxDuration;
    public static boolean denoiserEnabled;

    private AudioRecorderSettings() {
    }
}
