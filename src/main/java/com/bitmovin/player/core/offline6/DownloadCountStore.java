/*
 * Persists a single int count in one file through media3's AtomicFile, treating zero and a missing
 * file as the same value.
 */
package com.bitmovin.player.core.offline6;

import com.bitmovin.media3.common.util.AtomicFile;
import com.bitmovin.media3.common.util.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class DownloadCountStore extends FileBackedStore {

    public DownloadCountStore(File file) {
        this.file = file;
        this.atomicFile = new AtomicFile(file);
    }

    public final void writeCount(int count) throws IOException {
        // Zero is stored by removing the file, which readCount turns back into 0.
        if (count == 0) {
            deleteFile();
            return;
        }

        DataOutputStream output = null;
        try {
            output = new DataOutputStream(atomicFile.d());
            output.writeInt(count);
            output.close();
            // write completed, the backup copy is no longer needed
            atomicFile.b_4.delete();
        } catch (Throwable t) {
            // The stream is handed on before rethrowing, so the caller still sees the original
            // failure.
            Util.g(output);
            throw t;
        }

    }

    public final int readCount() {
        if (!file.exists()) {
            return 0;
        }

        InputStream input = null;
        try {
            input = atomicFile.c();
            DataInputStream dataInput = new DataInputStream(input);
            return dataInput.readInt();
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        } finally {
            Util.g(input);
        }
    }
}
