package unnamed;

import android.media.MediaPlayer;

/** The beep player's completion listener: stops and frees the player once the beep has played. */
public final class ju implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer player) {
        player.stop();
        player.reset();
        player.release();
    }
}
