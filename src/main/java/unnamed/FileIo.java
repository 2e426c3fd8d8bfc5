package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** File helpers. */
public final class FileIo {
    private FileIo() {
    }

    /** All bytes of the file. A missing or unreadable file throws FileNotFoundException. */
    public static byte[] readAllBytes(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            return in.readAllBytes();
        }
    }
}
