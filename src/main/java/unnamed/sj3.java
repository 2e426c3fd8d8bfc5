/*
 * Key pairing a qualifier annotation class with a type; equality and hashing use both classes, so
 * equal pairs find one hash-map entry.
 */
package unnamed;

/** A type qualified by an annotation (Firebase's Qualified), e.g. the background Executor. */
public final class sj3 {
    public final Class qualifier;
    public final Class type;

    public sj3(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof sj3 && ((sj3) other).qualifier.equals(qualifier) && ((sj3) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        // Combines both hashes as 31 times qualifier plus type, consistent with equals.
        return qualifier.hashCode() * 31 + type.hashCode();
    }

    @Override
    public String toString() {
        return "@" + qualifier.getName() + " " + type.getName();
    }
}
