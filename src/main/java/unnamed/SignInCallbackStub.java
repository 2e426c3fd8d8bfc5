package unnamed;

import android.os.Handler;

/**
 * The binder stub that receives sign-in results; results are handed to the main thread through
 * handler.
 */
public abstract class SignInCallbackStub extends AuthServiceStub {
    public final Handler handler;

    public SignInCallbackStub(Handler handler) {
        super();
        this.handler = handler;
    }

    /** Called on the handler's thread with the sign-in response. */
    public abstract void onSignInComplete(Object response);
}
