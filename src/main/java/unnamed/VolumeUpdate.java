/*
 * Runs as a suspend block launched in a coroutine scope: on invoke it sets the held player's left
 * and right volume from the captured pair and returns Unit at once, without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The launched block that sets the player's left and right volume. */
public final class VolumeUpdate implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    /**
     * The player is looked up through the holder when invoke runs, not when the block is built.
     */
    public final PlayerHolder holder;
    public final float left;
    public final float right;
    public final Continuation<?> completion;

    public VolumeUpdate(PlayerHolder holder, float left, float right, Continuation<?> completion) {
        this.holder = holder;
        this.left = left;
        this.right = right;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        holder.player.setVolume(left, right);
        return kotlin.Unit.INSTANCE;
    }
}
