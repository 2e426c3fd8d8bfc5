/*
 * Abstract subtype of Transform that adds no members of its own.
 */
package unnamed;

public abstract class TaskBase extends Transform {

}
