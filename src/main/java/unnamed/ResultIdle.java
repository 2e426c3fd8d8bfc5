/*
 * The single shared ResultIdle; the private constructor keeps INSTANCE the only instance.
 */
package unnamed;

public final class ResultIdle extends ResultBase {
    public static final ResultIdle INSTANCE = new ResultIdle();

    private ResultIdle() {
    }
}
