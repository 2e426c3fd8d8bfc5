/*
 * Starts an activity for a result and exposes the hosting Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityLauncher {

  void startActivityForResult(Intent intent, int requestCode);

  Activity getActivity();
}
