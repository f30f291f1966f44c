/*
 * Writes an object to a file with the given Glide options, returning a boolean.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface FileWriter {

    boolean writeFile(final Object outputStream, final File file, final Options writeOptions);

}
