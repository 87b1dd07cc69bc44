/*
 * Shares one RandomAccessFile among the positions opened from it. A ReentrantLock guards the
 * closed flag and the open count, while file calls run under the object's monitor, so the lock is
 * never held during file I/O. close marks the handle closed once, and closes the file only if no
 * positions were counted as open at that moment.
 */
package buffer;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class FileHandle implements Closeable {
    public final ReentrantLock lock = new ReentrantLock();
    public final RandomAccessFile file;
    /**
     * closed and openCount are read and written only while lock is held.
     */
    public boolean closed = false;
    public int openCount = 0;

    public FileHandle(RandomAccessFile randomAccessFile) {
        this.file = randomAccessFile;
    }

    public final FilePosition openPosition(long fileOffset) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // The check and the count happen under the same lock, so no position can be opened
            // after close has read the count.
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            this.openCount++;
        } finally {
            reentrantLock.unlock();
        }
        // The position is created outside the lock, after the count has been taken.
        return new FilePosition(this, fileOffset);
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        int count;
        try {
            // A second close returns at once and leaves things as the first call set them.
            if (this.closed) {
                return;
            }
            this.closed = true;
            count = this.openCount;
        } finally {
            reentrantLock.unlock();
        }
        // For example, after two openPosition calls, close sets closed but reads a count of 2 and
        // leaves the file open.
        if (count != 0) {
            return;
        }
        synchronized (this) {
            try {
                this.file.close();
            } catch (IOException e) {
                // An IOException from closing escapes unchecked, since close declares none.
                throw sneakyThrow(e);
            }
        }
    }

    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Once the handle is closed, size fails with IllegalStateException.
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        long length;
        synchronized (this) {
            // The length is read under the monitor, the same one that guards closing the file.
            length = this.file.length();
        }
        return length;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op at runtime, so the original Throwable propagates as it
        // is; the return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
