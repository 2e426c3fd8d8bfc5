package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

public object DelayUtils {
  // Waits, then runs the action, forever; failures other than cancellation are swallowed.
  @JvmStatic
  public suspend fun repeatEvery(interval: Long, action: SwipeLambda) { require(interval > 0)
    while (true) { delay(interval); try { action() } catch (e: Exception) { if (e is CancellationException) throw e } } } }
