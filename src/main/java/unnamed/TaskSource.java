package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The play-services TaskCompletionSource under the name the copied code uses. */
public class TaskSource extends TaskCompletionSource {
}
