package com.bitmovin.media3.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in: media engine class com.bitmovin.media3.common.util.AtomicFile (writes a file through a backup copy so a
 * reader never sees half a write). a() delete, c() open for reading, d() start writing, a_4 the file, b_4 the backup
 * (deleted by the caller once a write is complete).
 */
public final class AtomicFile {
    public final File a_4;
    public final File b_4;

    public AtomicFile(File baseName) {
        this.a_4 = baseName;
        this.b_4 = new File(baseName.getPath() + ".bak");
    }

    /** delete. */
    public void a() {
        a_4.delete();
        b_4.delete();
    }

    public void delete() { a(); }

    public boolean exists() { return a_4.exists() || b_4.exists(); }

    /** openRead: a backup left by an unfinished write wins over the half-written file. */
    public InputStream c() throws FileNotFoundException {
        if (b_4.exists()) {
            a_4.delete();
            b_4.renameTo(a_4);
        }
        return new FileInputStream(a_4);
    }

    public InputStream openRead() throws FileNotFoundException { return c(); }

    /** startWrite: the current file becomes the backup, then a fresh file is written. */
    public OutputStream d() throws IOException {
        if (a_4.exists()) {
            if (!b_4.exists()) {
                if (!a_4.renameTo(b_4)) {
                    android.util.Log.w("AtomicFile", "Couldn't rename file " + a_4 + " to backup file " + b_4);
                }
            } else {
                a_4.delete();
            }
        }
        File parent = a_4.getParentFile();
        if (parent != null) parent.mkdirs();
        try {
            return new FileOutputStream(a_4);
        } catch (FileNotFoundException e) {
            throw new IOException("Couldn't create " + a_4, e);
        }
    }

    public OutputStream startWrite() throws IOException { return d(); }

    /** endWrite: closes the stream and drops the backup. */
    public void b(OutputStream stream) throws IOException {
        stream.close();
        b_4.delete();
    }

    public void endWrite(OutputStream stream) throws IOException { b(stream); }
}
