package payload;

/** Stand-in: the crash reporter's report FilesPayload.File (a file name and its bytes) with its builder. */
public final class FileEntry {
    public final String filename;
    public final byte[] contents;

    private FileEntry(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    public static final class Builder {
        private String filename;
        private byte[] contents;

        public Builder setFilename(String filename) {
            if (filename == null) {
                throw new NullPointerException("Null filename");
            }
            this.filename = filename;
            return this;
        }

        public Builder setContents(byte[] contents) {
            if (contents == null) {
                throw new NullPointerException("Null contents");
            }
            this.contents = contents;
            return this;
        }

        public FileEntry build() {
            if (filename == null || contents == null) {
                // The message names both properties even when one is set; the library lists only
                // the missing ones.
                throw new IllegalStateException("Missing required properties: filename, contents");
            }
            return new FileEntry(filename, contents);
        }
    }
}
