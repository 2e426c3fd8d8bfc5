package unnamed;

/** Gives the position of coordinates relative to this source (packed float pair). */
public interface PositionSource {
    long positionOf(Coordinates coordinates);
}
