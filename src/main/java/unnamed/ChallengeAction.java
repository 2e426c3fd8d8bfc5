/*
 * Captures the arguments of one Challenges.render call and replays it when invoked with a Composer
 * and an Integer, returning Unit; the fields are passed through in declaration order.
 */
package unnamed;

public final class ChallengeAction implements SuspendFunction2 {
    public final Modifier f$store;
    public final ChallengeShape f$shape;
    public final ValueState f$policy;
    public final ChannelRef f$channel;
    public final Owner f$owner;
    public final long f$timeoutMillis;
    public final float f$ratio;
    public final Listener f$listener;

    public ChallengeAction(Modifier modifier, ChallengeShape modifier2, ValueState observable, ChannelRef channelRef, Owner util, long e, float f, Listener listener, int i) {
        this.f$store = modifier;
        this.f$shape = modifier2;
        this.f$policy = observable;
        this.f$channel = channelRef;
        this.f$owner = util;
        this.f$timeoutMillis = e;
        this.f$ratio = f;
        this.f$listener = listener;
    }

    @Override
    public final Object invoke(Object modifier, Object scope_5) {
        // The second argument is unboxed, so it must be a non-null Integer; the flags handed to
        // render come from Codes.updateFlags.
        final Composer composer = (Composer) modifier;
        ((Integer) scope_5).intValue();
        var c = Codes.updateFlags(0x181);
        Challenges.render(
                f$store,
                f$shape,
                f$policy,
                f$channel,
                f$owner,
                f$timeoutMillis,
                f$ratio,
                f$listener,
                composer,
                c
        );
        return Unit.INSTANCE;
    }
}
