/*
 * Builds Firebase's user agent string. Container versions are formatted once in the constructor,
 * and each getUserAgent call appends whatever the registry holds at that moment.
 */
package unnamed;

import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

/**
 * Firebase's user agent: "name/version" for every library version in the container, followed by
 * those registered at run time.
 */
public final class Aggregator implements UserAgentPublisher {
    private final String containerVersions;
    private final VersionRegistry registry;

    public Aggregator(Set versions, VersionRegistry registry) {
        this.containerVersions = toUserAgent(versions);
        this.registry = registry;
    }

    @Override
    public String getUserAgent() {
        Set<LibraryVersion> registered = this.registry.registeredVersions();
        // With nothing registered, the cached string is returned alone, so no trailing space
        // appears.
        if (registered.isEmpty()) {
            return this.containerVersions;
        }
        return this.containerVersions + ' ' + toUserAgent(registered);
    }

    private static String toUserAgent(Set<?> versions) {
        StringBuilder sb = new StringBuilder();
        Iterator<?> iterator = versions.iterator();
        while (iterator.hasNext()) {
            // Every element must be a LibraryVersion; anything else throws ClassCastException.
            LibraryVersion version = (LibraryVersion) iterator.next();
            sb.append(version.libraryName).append('/').append(version.version);
            // A space goes only between entries, so versions a 1 and b 2 give "a/1 b/2".
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
