package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A service that works in its own coroutine scope over a connection. coroutineScope and
 * connectionManager are set when it starts (null before, as Kotlin lateinit properties);
 * SwitchedTask opcode 20 is its teardown: cancel the scope, stop(), close the channel.
 */
public class ConnectionService {
    public CoroutineScope coroutineScope;
    public ConnectionManager connectionManager;
    public volatile boolean running;

    /** Starts the service on scope with the connection of manager. */
    public void start(CoroutineScope scope, ConnectionManager manager) {
        this.coroutineScope = scope;
        this.connectionManager = manager;
        this.running = true;
    }

    /** Marks the service stopped; work that checks running ends. */
    public void stop() {
        this.running = false;
    }
}
