/*
 * Resolves two Throwable methods once, during class initialization, into static fields; either
 * field stays null when no match exists.
 */
package unnamed;

import java.lang.reflect.Method;

// Looks up Throwable.addSuppressed(Throwable) and Throwable.getSuppressed() reflectively.
public abstract class SuppressedReflection {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        methods.getClass();
        int length = methods.length;
        int i = 0;
        Method getSuppressed = null;
        Method addSuppressed;
        // Scans in getMethods order and keeps the first method named addSuppressed whose single
        // parameter is Throwable. A method with another parameter count compares null and is
        // passed over, and reaching the end sets the field to null.
        while (true) {
            if (i >= length) {
                addSuppressed = null;
                break;
            }
            addSuppressed = methods[i];
            if (!EqualityUtils.isEqual(addSuppressed.getName(), "addSuppressed")) {
                i++;
                continue;
            }
            Class<?>[] parameterTypes = addSuppressed.getParameterTypes();
            parameterTypes.getClass();
            if (EqualityUtils.isEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                break;
            } else {
                i++;
            }
        }
        addSuppressedMethod = addSuppressed;
        // getSuppressed is matched by name only, and the first hit wins.
        for (Method candidate : methods) {
            if (EqualityUtils.isEqual(candidate.getName(), "getSuppressed")) {
                getSuppressed = candidate;
                break;
            }
        }

        getSuppressedMethod = getSuppressed;
    }
}
