/*
 * Supplies two behaviours chosen by a per-instance case number, plus static helpers whose only job
 * is to throw a prebuilt exception. As a component factory, case 0 builds an Aggregator from every
 * registered LibraryVersion component and a lazily created shared VersionRegistry; cases 8 to 11
 * and the default hand the container to registrar methods. As a completed-task handler, cases 12
 * and 13 return fixed codes, and every other case reads a finished task holding a Bundle and
 * returns its registration token or throws an IOException. Checked exceptions leave through
 * sneakyThrow, so no method declares them.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentContainer;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.security.spec.InvalidKeySpecException;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class ServiceRegistrationHelper implements InstanceFactory, FloatPassThrough, CompletedTaskHandler {

  public static void throwAbort() {
    throw new AbortException();
  }

  public static void throwFragmentError(Object fragment, Object detail) {
    throw new ConcurrentConflictException("Fragment " + fragment + detail);
  }

  public static void throwIllegalState(Object first, Object second, String prefix) {
    StringBuilder message = new StringBuilder(prefix);
    message.append(first);
    message.append(second);
    throw new IllegalStateException(message.toString());
  }

  public static void throwUnsupported(String message) {
    UnsupportedOperationException exception = new UnsupportedOperationException(message);
    throw exception;
  }

  public static void throwStateError(String prefix, Object value) {
    StringBuilder message = new StringBuilder(prefix);
    message.append(value);
    throw new IllegalStateException(message.toString().toString());
  }

  public static void throwSecurity(String prefix, Object value, Throwable cause) {
    String message = new StringBuilder(prefix).append(value).toString();
    throw new SecurityException(message, cause);
  }

  public static void throwWrapped(Throwable cause) {
    String message = cause.toString();
    throw new IllegalStateException(message, cause);
  }

  public static void throwClassCast() {
    throw new ClassCastException();
  }

  /**
   * IOException is checked, so it is thrown, caught and rethrown through sneakyThrow, letting this
   * method reach callers without a throws clause.
   */
  public static void throwIOException(String message) {
    try {
      throw new IOException(message);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void throwIllegalState(String prefix, Object value) {
    StringBuilder message = new StringBuilder(prefix);
    message.append(value);
    throw new IllegalStateException(message.toString());
  }

  public static void throwInvalidParameter(String message) {
    InvalidParameterException exception = new InvalidParameterException(message);
    throw exception;
  }

  public static void throwIllegalArgument(String prefix, Object value) {
    StringBuilder message = new StringBuilder(prefix);
    message.append(value);
    IllegalArgumentException exception = new IllegalArgumentException(message.toString());
    throw exception;
  }

  /**
   * The message gets a trailing period, for example prefix "bad key " and value 7 give "bad key
   * 7.", and it is rethrown undeclared like throwIOException.
   */
  public static void throwInvalidKeySpec(String prefix, Object value) {
    try {
      throw new InvalidKeySpecException(prefix + value + ".");
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Picks the branch taken in both create and handle, and is fixed at construction.
   */
  public final int caseId;

  public ServiceRegistrationHelper(InitMarker marker) {
    // The value 25 matches no explicit case in either switch, so this instance takes the default
    // branch of create and of handle.
    this.caseId = 25;
  }

  public ServiceRegistrationHelper(int caseId) {
    this.caseId = caseId;
  }

  @Override
  public float passThrough(float value) {
    // Returns its input unchanged.
    return value;
  }

  @Override
  public Object create(ComponentContainer container) {
    // Any id without its own case, including 1 to 7 and 25, reaches the default registrar call.
    switch(this.caseId) {
      case 0: {
        Set versions = container.setOf(ComponentTypes.of(LibraryVersion.class));

        // Double-checked creation: the unlocked read skips the lock once a registry exists, and
        // the second read under the class lock stops two racing threads from each installing their
        // own instance.
        VersionRegistry registry = VersionRegistry.instance;
        if (registry == null) {
          synchronized(VersionRegistry.class) {
            registry = VersionRegistry.instance;
            if (registry == null) {
              registry = new VersionRegistry(0);
              VersionRegistry.instance = registry;
            }
          }
        }

        return new Aggregator(versions, registry);
      }
      case 8:
        return ExecutorsRegistrar.g(container);
      case 9:
        return ExecutorsRegistrar.e(container);
      case 10:
        return ExecutorsRegistrar.a(container);
      case 11:
        return ExecutorsRegistrar.d(container);
      default:
        return FirebaseInstallationsRegistrar.a(container);
    }
  }

  @Override
  public Object handle(Task task) {
    try {
      int code;
      // Cases 12 and 13 return a boxed Integer without touching the task; every other id parses
      // the task result.
      switch(this.caseId) {
        case 12:
          code = 403;
          break;
        case 13:
          code = -1;
          break;
        default: {
          Object result;
          // Throws if the task has not finished, throws CancellationException if it was canceled,
          // rethrows an IOException failure as it is and wraps any other failure in
          // ExecutionFailure; only a successful task reaches getResult.
          synchronized(task) {
            Checks.checkState("Task is not yet complete", task.isComplete());
            if (task.isCanceled()) {
              throw new CancellationException("Task is already canceled.");
            }

            // isInstance returns false for a null exception, so a task that succeeded skips this
            // rethrow.
            boolean isIOException = IOException.class.isInstance(task.getException());
            Exception failure = task.getException();
            if (isIOException) {
              throw (Throwable) IOException.class.cast(failure);
            }

            if (failure != null) {
              throw new ExecutionFailure(failure);
            }

            result = task.getResult();
          }

          BaseBundle bundle = (Bundle)result;
          String token = null;
          if (bundle != null) {
            // Looks up "registration_id" first, then "unregistered", and returns the first
            // non-null value as the token. If both are absent, an "error" of "RST" becomes
            // INSTANCE_ID_RESET, any other non-null error string becomes the IOException message,
            // and a missing error logs the whole bundle and throws SERVICE_NOT_AVAILABLE.
            String value = bundle.getString("registration_id");
            if (value == null) {
              value = bundle.getString("unregistered");
              if (value == null) {
                String error = bundle.getString("error");
                if (!"RST".equals(error)) {
                  if (error != null) {
                    throwIOException(error);
                    return token;
                  }

                  Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                  throwIOException("SERVICE_NOT_AVAILABLE");
                  return token;
                }

                throwIOException("INSTANCE_ID_RESET");
                return token;
              }
            }

            token = value;
          } else {
            // A null result bundle is reported as SERVICE_NOT_AVAILABLE.
            throwIOException("SERVICE_NOT_AVAILABLE");
          }

          return token;
        }
      }

      return code;
    } catch (Throwable thrown) {
      // Rethrows everything unchanged, including the checked IOException from the parsing branch.
      throw sneakyThrow(thrown);
    }
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so nothing is checked and the original throwable propagates; the
    // declared RuntimeException return only lets callers write throw sneakyThrow(...).
    throw (T)thrown;
  }
}
