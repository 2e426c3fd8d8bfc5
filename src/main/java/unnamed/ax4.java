package unnamed;

/** A view model (androidx ViewModel): d is onCleared, called when it is no longer used. */
public abstract class ax4 {
    public abstract void d();
}
