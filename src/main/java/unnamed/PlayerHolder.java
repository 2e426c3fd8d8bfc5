package unnamed;

import android.media.MediaPlayer;

import kotlinx.coroutines.CoroutineScope;

/** A media player and the scope its volume updates run in. */
public final class PlayerHolder {
    public final MediaPlayer player;
    private final CoroutineScope scope;

    public PlayerHolder(MediaPlayer player, CoroutineScope scope) {
        this.player = player;
        this.scope = scope;
    }

    public CoroutineScope coroutineScope() {
        return scope;
    }
}
