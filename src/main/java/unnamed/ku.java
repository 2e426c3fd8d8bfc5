package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

/** The beep player's error listener: logs the failure and frees the player. */
public final class ku implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        Log.w("lu", "Failed to beep " + what + ", " + extra);
        player.stop();
        player.reset();
        player.release();
        return true;
    }
}
