/*
 * A single shared ResultBase value with no fields, so identity comparison is enough.
 */
package unnamed;

public final class ResultMissing extends ResultBase {
    public static final ResultMissing INSTANCE = new ResultMissing();

    private ResultMissing() {
    }
}
