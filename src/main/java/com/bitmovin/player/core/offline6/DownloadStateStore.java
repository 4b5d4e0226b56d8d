/*
 * Persists a SuspendState by its enum name in one file through AtomicFile, and falls back to
 * Resumable when nothing readable is there.
 */
package com.bitmovin.player.core.offline6;

import com.bitmovin.media3.common.util.AtomicFile;
import com.bitmovin.media3.common.util.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class DownloadStateStore extends FileBackedStore {

    public DownloadStateStore(File file) {
        this.file = file;
        this.atomicFile = new AtomicFile(file);
    }

    public final void writeState(SuspendState state) throws IOException {
        DataOutputStream output = null;
        try {
            output = new DataOutputStream(atomicFile.d());
            // Stored by name, so renaming a constant changes how existing files read.
            output.writeUTF(state.name());
            output.close();
            // write completed, the backup copy is no longer needed
            atomicFile.b_4.delete();
        } catch (Throwable t) {
            Util.g(output);
            throw t;
        }

    }

    public final SuspendState readState() {
        if (!file.exists()) {
            return SuspendState.Resumable;
        }

        InputStream input = null;
        try {
            input = atomicFile.c();
            DataInputStream dataInput = new DataInputStream(input);
            return SuspendState.valueOf(dataInput.readUTF());
        } catch (IOException e) {
            e.printStackTrace();
            return SuspendState.Resumable;
        } catch (IllegalArgumentException illegalArgumentException) {
            try {
               writeState(SuspendState.Suspended);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return SuspendState.Suspended;
        } finally {
            Util.g(input);
        }
    }
}
