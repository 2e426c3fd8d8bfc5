package unnamed;

/** A switch that is on while its owner is tracking (a network callback registered, an outline in use). */
public final class Controller {
    public boolean active;
}
