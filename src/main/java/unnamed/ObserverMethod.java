package unnamed;

import java.lang.reflect.Method;

/**
 * An annotated lifecycle observer method and how it is called: 0 without arguments, 1 with the
 * owner, 2 with the owner and the event.
 */
public final class ObserverMethod {
    public final int callType;
    public final Method method;

    public ObserverMethod(int callType, Method method) {
        this.callType = callType;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObserverMethod)) {
            return false;
        }
        ObserverMethod other = (ObserverMethod) obj;
        return this.callType == other.callType && this.method.getName().equals(other.method.getName());
    }

    @Override
    public final int hashCode() {
        return (this.callType * 31) + this.method.getName().hashCode();
    }
}
