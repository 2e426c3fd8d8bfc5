package unnamed;

/** An animated float as accessibility reads it: current gives the value now. */
public final class AnimatedFloat {
    public final ActionCallback current;

    public AnimatedFloat(ActionCallback current) {
        this.current = current;
    }
}
