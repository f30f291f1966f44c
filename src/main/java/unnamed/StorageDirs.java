package unnamed;

import java.io.File;

/**
 * The folders where crash-report files are kept.
 */
public final class StorageDirs {
    public final File filesDir;

    public StorageDirs(File filesDir) {
        this.filesDir = filesDir;
    }
}
