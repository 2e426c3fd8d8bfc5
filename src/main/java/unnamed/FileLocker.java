package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Cross-process lock on "<database>.lck". lock() blocks until the lock is held; closing the
 * channel (kept in channel) releases it.
 */
public final class FileLocker {
    public final File lockFile;
    public Object channel;

    public FileLocker(String databasePath) {
        this.lockFile = new File(databasePath + ".lck");
    }

    public void lock() throws IOException {
        if (channel != null) {
            return;
        }
        File parent = lockFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        FileChannel fileChannel = new FileOutputStream(lockFile).getChannel();
        try {
            fileChannel.lock();
        } catch (IOException | RuntimeException e) {
            fileChannel.close();
            throw e;
        }
        channel = fileChannel;
    }
}
