/*
 * Writes bytes into a local file: open creates a FileOutputStream at the path given by dataSpec.a,
 * write passes bytes straight to it and close closes it. Calls must come in that order, with write
 * only after open. Checked IOExceptions are rethrown unchecked through sneakyThrow, because these
 * overrides declare none.
 */
package com.bitmovin.player.core.thumbnail2;

import com.bitmovin.media3.datasource.DataSink;
import com.bitmovin.media3.datasource.DataSpec;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileDataSink implements DataSink {

    public FileOutputStream output;

    @Override
    public final void open(DataSpec dataSpec) {

        final File outputFile = new File(dataSpec.a.toString());
        try {
            // FileOutputStream replaces any existing content at that path and throws
            // FileNotFoundException when the parent directory is missing.
            output = new FileOutputStream(outputFile);
        } catch (FileNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void close() {
        try {
            // output stays null if no open ever succeeded, and close then does nothing.
            if(output != null) {
                output.close();
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override public final void write(final byte[] data, final int offset, final int length) {
        try {
            // Writes length bytes of data starting at offset, with no buffering in between.
            output.write(data, offset, length);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
