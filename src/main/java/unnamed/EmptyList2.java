/*
 * Singleton empty immutable list: size is always 0 and every get throws IndexOutOfBoundsException.
 */
package unnamed;

/** The shared empty immutable list. */
public final class EmptyList2 extends AbstractImmutableList {
    public static final EmptyList2 INSTANCE = new EmptyList2();

    private EmptyList2() {
        super(0);
    }

    @Override
    public final Object get(int index) {
        // Every index fails, 0 included, because the size bound passed is 0.
        throw new IndexOutOfBoundsException(Preconditions2.indexMessage("index", index, 0));
    }

    @Override
    public final int size() {
        return 0;
    }
}
