package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Moves a file over its destination in one atomic rename (kind 29), replacing what was there.
 * invoke(source, destination) returns Unit.
 */
public final class DefaultAtomicMover implements SuspendFunction2 {
    public final int kind;

    public DefaultAtomicMover(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object source, Object destination) {
        try {
            Files.move(((File) source).toPath(), ((File) destination).toPath(),
                    StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw DefaultAtomicMover.<RuntimeException>sneakyThrow(e);
        }
        return kotlin.Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
