package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** A composable lambda singleton: holds Compose's ComposableLambda for the given block and key. */
public final class oa0 {
    public final ComposableLambda lambda;

    public oa0(Object block, boolean tracked, int key) {
        this.lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }
}
