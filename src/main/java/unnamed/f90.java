package unnamed;

import kotlinx.coroutines.CompletedExceptionally;

/** kotlinx.coroutines' CompletedExceptionally: a completion state that holds the failure. */
public class f90 extends CompletedExceptionally {
    public f90(Throwable cause, boolean handled) {
        super(cause, handled);
    }
}
