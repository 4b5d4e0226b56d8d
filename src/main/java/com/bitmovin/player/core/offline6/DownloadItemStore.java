/*
 * Saves and loads a list of DownloadItemEntry values in one file through AtomicFile. The layout is
 * a file version 0 and an entry count, then for each entry a version 1, its index and the item's
 * own bytes from writeTo. read parses the same layout with DownloadItemEntry.read.
 */
package com.bitmovin.player.core.offline6;

import com.bitmovin.media3.common.util.AtomicFile;
import com.bitmovin.media3.common.util.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public class DownloadItemStore {


    public final File file;
    public final AtomicFile atomicFile;


    public DownloadItemStore(File file) {
        this.file = file;
        this.atomicFile = new AtomicFile(file);
    }
    public final void write(DownloadItemEntry... items) throws IOException {
        // An empty list goes to atomicFile.a() instead of being written as a zero count.
        if (items.length == 0) {
            atomicFile.a();
            return;
        }

        DataOutputStream output = null;
        try {
            output = new DataOutputStream(atomicFile.d());
            output.writeInt(0); // version
            output.writeInt(items.length);

            for (int i = 0; i < items.length; i++) {
                DownloadItemEntry item = items[i];
                // Each entry wraps the same stream; flush pushes its bytes through before the next
                // entry starts.
                DataOutputStream data = new DataOutputStream(output);

                // Entry version 1 makes DownloadItemEntry.read skip its version-0 boolean.
                data.writeInt(1); // version
                data.writeInt(item.index); //index

                item.item.writeTo(data);
                data.flush();
            }

            output.close();
            // write completed, the backup copy is no longer needed
            atomicFile.b_4.delete();
            // Cleared after a successful close, so the finally step is handed null.
            output = null;
        } finally {
            Util.g(output);
        }
    }

    public final DownloadItemEntry[] read(SerializableItem.ItemDeserializer ...itemDeserializers) throws IOException {
        if (!file.exists()) {
            // A missing file reads as an empty array, not an error.
            return new DownloadItemEntry[0];
        }
        DownloadItemEntry[] entries = null;
        InputStream input = null;
        try {
            input = atomicFile.c();
            DataInputStream dataInput = new DataInputStream(input);
            int fileVersion = dataInput.readInt();
            // Only file version 0 and below pass; a larger number means a layout this code cannot
            // parse.
            if (fileVersion > 0) {
                throw new IOException("Unsupported track state file version: " + fileVersion);
            } else {
                int itemCount = dataInput.readInt();

                entries = new DownloadItemEntry[itemCount];
                for (int i = 0; i < itemCount; i++) {
                    // Entries come back in stored order, and any entry without a matching
                    // deserializer fails the whole read.
                    DownloadItemEntry entry = DownloadItemEntry.read(dataInput, itemDeserializers);
                    entries[i] = entry;
                }

                return entries;
            }
        } finally {
            Util.g(input);
        }
    }

    /** The stored entries, read with the given item types (see read). */
    public final List<DownloadItemEntry> readEntries(SerializableItem.ItemDeserializer... itemDeserializers) throws IOException {
        // Arrays.asList returns a fixed-size list backed by the array, so add and remove throw.
        return Arrays.asList(read(itemDeserializers));
    }
}
