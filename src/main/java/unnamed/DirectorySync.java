package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.StandardOpenOption;

/**
 * Forces a directory's entries to disk (kind 5), so a rename or delete inside it survives a
 * crash.
 */
public final class DirectorySync {
    public final int kind;

    public DirectorySync(int kind) {
        this.kind = kind;
    }

    public final void sync(File directory) throws IOException {
        try (FileChannel channel = FileChannel.open(directory.toPath(), StandardOpenOption.READ)) {
            channel.force(true);
        }
    }
}
