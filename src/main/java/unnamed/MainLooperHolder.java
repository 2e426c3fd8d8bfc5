package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

/**
 * Builds an asynchronous Handler on the main looper when the class is loaded.
 */
public abstract class MainLooperHolder {
	@SuppressWarnings("unused")
	public static final int ZERO = 0;

	private static volatile Choreographer choreographer;

	static {
		Object result;
		try {
			result = new HandlerWrapper(MainLooperHolder.createHandler(Looper.getMainLooper()));
		} catch (Throwable e) {
			// A failure while the class loads is captured here, so class initialization does not
			// throw.
			result = new Failure(e);
		}
		HandlerWrapper mainHandler = (HandlerWrapper) (result instanceof Failure ? null : result);
	}

	/**
	 * Builds an asynchronous Handler for the given looper: through Handler.createAsync on API 28+,
	 * otherwise through the (Looper, Callback, boolean) constructor, falling back to a plain Handler
	 * when that constructor is missing.
	 */
	public static final Handler createHandler(Looper looper) {
		try {
			if (Build.VERSION.SDK_INT >= 28) {
				// Handler.createAsync exists only from API 28, so it is looked up and called
				// reflectively.
				return (Handler) Handler.class.getDeclaredMethod("createAsync", new Class[]{Looper.class}).invoke(null, looper);
			}
			Constructor<Handler> constructor;
			try {
				// The boolean argument requests an asynchronous handler. It is passed as TRUE
				// below.
				constructor = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE});
			} catch (NoSuchMethodException e) {
				// Without that constructor the result is an ordinary synchronous handler.
				return new Handler(looper);
			}
			return constructor.newInstance(looper, null, Boolean.TRUE);
		} catch (Throwable th) {
			// Reflection failures reach the caller unchecked, with exceptions from the invoked
			// code still wrapped in InvocationTargetException.
			throw sneakyThrow(th);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
