package unnamed;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * The held lock on a pickle directory's olm-state.lock. Closing it releases the file lock, closes
 * the channel and frees the path for another store in this process, each step even if an earlier
 * one failed; the first failure is thrown afterwards.
 */
public final class StoreLock implements AutoCloseable {
    public final FileLock lock;
    public final FileChannel channel;
    public final String path;

    public StoreLock(FileLock lock, FileChannel channel, String path) {
        this.lock = lock;
        this.channel = channel;
        this.path = path;
    }

    @Override
    public void close() throws IOException {
        try {
            try {
                lock.release();
            } finally {
                channel.close();
            }
        } finally {
            synchronized (PickleFileStore.lockedPaths) {
                PickleFileStore.lockedPaths.remove(path);
            }
        }
    }
}
