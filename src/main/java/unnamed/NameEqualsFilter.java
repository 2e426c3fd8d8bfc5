/*
 * The directory argument is ignored; String.equals makes the match case-sensitive, and a null
 * stored name matches nothing.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/** Filters files by exact name equality. */
public final class NameEqualsFilter implements FilenameFilter {
    public final String $filename;

    public NameEqualsFilter(String filename) {
        this.$filename = filename;
    }

    @Override
    public final boolean accept(File file, String name) {
        return name.equals($filename);
    }
}
