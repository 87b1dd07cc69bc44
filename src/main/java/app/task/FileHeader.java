/*
 * Fixed-layout binary header of four fields, stored with Java data streams. read and write use the
 * same field order (formatVersion, flags, createdAt, sizeBytes), so a header written here reads
 * back equal to itself. All fields are final, and equality and hashing cover all four of them.
 */
package app.task;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {
    public final int formatVersion;
    public final int flags;
    public final long createdAt;
    public final long sizeBytes;

    public FileHeader(int formatVersion, int flags, long createdAt, long sizeBytes) {
        this.formatVersion = formatVersion;
        this.flags = flags;
        this.createdAt = createdAt;
        this.sizeBytes = sizeBytes;
    }

    public static FileHeader read(File file) throws IOException {
        try (DataInputStream dis = new DataInputStream(new FileInputStream(file))) {
            // Reads 24 big-endian bytes, two ints then two longs; a shorter file ends in
            // EOFException, and any bytes after the first 24 are ignored.
            return new FileHeader(dis.readInt(), dis.readInt(), dis.readLong(), dis.readLong());
        }
    }

    public final void write(File file) throws IOException {
        // Removes any existing file first; the write order below must stay in step with read.
        file.delete();
        try (DataOutputStream dos = new DataOutputStream(new FileOutputStream(file))) {
            dos.writeInt(this.formatVersion);
            dos.writeInt(this.flags);
            dos.writeLong(this.createdAt);
            dos.writeLong(this.sizeBytes);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null ||
                !(obj instanceof FileHeader)) {
            return false;
        }
        FileHeader other = (FileHeader) obj;
        // Compares all four fields, the same set hashCode uses, so equal headers hash alike.
        return flags == other.flags &&
                createdAt == other.createdAt &&
                formatVersion == other.formatVersion &&
                sizeBytes == other.sizeBytes;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(flags, createdAt, formatVersion, sizeBytes);
    }
}
