/*
 * Base for single-file stores; subclasses must set file and atomicFile before deleteFile is
 * called.
 */
package com.bitmovin.player.core.offline6;

import com.bitmovin.media3.common.util.AtomicFile;

import java.io.File;

public abstract class FileBackedStore {
    public File file;
    public AtomicFile atomicFile;

    public final void deleteFile() {
        atomicFile.a();
    }
}
