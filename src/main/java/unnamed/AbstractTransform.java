/*
 * Abstract subclass of Transform that adds no members of its own.
 */
package unnamed;

public abstract class AbstractTransform
        extends Transform {
}
