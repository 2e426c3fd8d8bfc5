/*
 * Callback contract for a media component. It covers attaching with a context and item, resetting,
 * per-request retry and handling decisions, events, results, item updates and an activity check.
 */
package unnamed;

import android.content.Context;

public interface MediaCallbacks {

    void onAttach(Context context, MediaItem mediaItem);

    void onReset();

    boolean shouldRetry(MediaRequest mediaRequest);

    boolean canHandle(MediaRequest mediaRequest);

    void onEvent(MediaEvent mediaEvent);

    boolean onResult(MediaResult mediaResult);

    void onItemUpdated(MediaItem mediaItem, boolean flag);

    boolean isActive();
}
