/*
 * Shared dispatcher handles read once at class load: a DispatcherKind default, the
 * kotlinx.coroutines Default dispatcher, and the IO dispatcher held in the field named context.
 */
package unnamed;

public abstract class DispatcherHolder {
   public static final DispatcherKind DEFAULT_DISPATCHER = DispatcherKind.DEFAULT;

   /** kotlinx.coroutines' default dispatcher. */
   public static final kotlinx.coroutines.CoroutineDispatcher DEFAULT = kotlinx.coroutines.Dispatchers.getDefault();

   /** kotlinx.coroutines' IO dispatcher. */
   public static final kotlin.coroutines.CoroutineContext context = kotlinx.coroutines.Dispatchers.getIO();
}
