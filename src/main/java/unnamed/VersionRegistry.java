package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Process-wide registry of library versions reported at run time (Firebase's global library
 * version registrar). instance is installed lazily by its users.
 */
public final class VersionRegistry {
    public static volatile VersionRegistry instance;

    public final int kind;
    private final Set<LibraryVersion> versions = new HashSet<>();

    public VersionRegistry(int kind) {
        this.kind = kind;
    }

    public void registerVersion(String libraryName, String version) {
        synchronized (this.versions) {
            this.versions.add(new LibraryVersion(libraryName, version));
        }
    }

    public Set<LibraryVersion> registeredVersions() {
        synchronized (this.versions) {
            return Collections.unmodifiableSet(new HashSet<>(this.versions));
        }
    }
}
