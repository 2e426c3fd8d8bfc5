package unnamed;

/** Kind 15: delivers a sign-in response to its SignInCallbackStub on the handler's thread. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public DispatchRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        ((SignInCallbackStub) this.owner).onSignInComplete(this.value);
    }
}
