/*
 * The single shared ResultEmpty; the private constructor keeps INSTANCE the only instance.
 */
package unnamed;

public final class ResultEmpty extends ResultBase {
    public static final ResultEmpty INSTANCE = new ResultEmpty();

    private ResultEmpty() {
    }
}
