package unnamed;

/** kotlinx.coroutines' NULL symbol: marks "no value yet", unequal to every real value. */
public final class ok5 {
    public static final Object a = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };

    private ok5() {
    }
}
