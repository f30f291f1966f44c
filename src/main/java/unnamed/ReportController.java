package unnamed;

/**
 * Sends crash reports: the unsent ones, and an upload under the current settings.
 */
public class ReportController {
    public final Uploader uploader;
    public final Settings settings = new Settings();

    public ReportController(Uploader uploader) {
        this.uploader = uploader;
    }

    /**
     * This build keeps no reports on disk, so nothing is left unsent.
     */
    public static TaskHandle sendUnsent(ReportController controller) {
        return DeferredFactory.forResult(null);
    }

    /** Uploads reports under the given settings. */
    public interface Uploader {
        TaskHandle upload(SettingsSnapshot settings, Object extra);
    }

    /** The settings in force: current holds a SettingsSnapshot. */
    public static final class Settings {
        public volatile Object current;
    }
}
