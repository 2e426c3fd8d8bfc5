/*
 * Callback receiving either a thrown exception or a completed TaskSnapshot, each answered with a
 * boolean.
 */
package unnamed;

public interface ErrorHandler {
    boolean handleException(Exception exception);

    boolean handleResult(TaskSnapshot result);
}
