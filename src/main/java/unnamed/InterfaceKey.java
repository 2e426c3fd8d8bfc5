/*
 * Identifies a component by its type plus a qualifier annotation class. Unqualified is the
 * qualifier that means none, so the qualifier field is never null for keys built through of().
 */
package unnamed;

import java.lang.annotation.Annotation;

/**
 * A component interface, optionally with a qualifier annotation (firebase-components Qualified).
 */
public final class InterfaceKey {
    public final Class qualifier;
    public final Class type;

    public InterfaceKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    /** The unqualified key of type. */
    public static InterfaceKey of(Class type) {
        // The marker class is used instead of null, so equals and hashCode can call methods on
        // qualifier directly.
        return new InterfaceKey(Unqualified.class, type);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InterfaceKey)) {
            return false;
        }
        InterfaceKey other = (InterfaceKey) obj;
        // Both parts must match. A qualified key and an unqualified key of the same type are
        // therefore different keys.
        return this.type.equals(other.type) && this.qualifier.equals(other.qualifier);
    }

    @Override
    public final int hashCode() {
        return (this.type.hashCode() * 31) + this.qualifier.hashCode();
    }

    @Override
    public final String toString() {
        // Identity comparison is enough here because a class object is unique within its loader.
        // Example: the unqualified key of String prints as "java.lang.String".
        if (this.qualifier == Unqualified.class) {
            return this.type.getName();
        }
        return "@" + this.qualifier.getName() + " " + this.type.getName();
    }

    /** The marker qualifier of unqualified keys. */
    public @interface Unqualified {
    }
}
