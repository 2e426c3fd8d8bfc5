/*
 * Coroutine context key identified by a ThreadLocal. Two keys are equal when they wrap equal
 * ThreadLocal objects, and hashCode and toString use the same ThreadLocal. As a result, keys built
 * from one ThreadLocal find the same context element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ThreadLocalKey implements CoroutineContext.Key {
    public final ThreadLocal threadLocal;

    public ThreadLocalKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ThreadLocalKey && threadLocal.equals(((ThreadLocalKey) obj).threadLocal)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return threadLocal.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + threadLocal + ")";
    }
}
