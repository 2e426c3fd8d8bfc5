/*
 * Forwards an old/new state pair to its listener only while the owner's current slot holds this
 * same updater.
 */
package unnamed;

public final class ConditionalUpdater {
    public final UpdateOwner owner;
    public final ValueChangeListener listener;

    public ConditionalUpdater(UpdateOwner owner, ValueChangeListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public final void update(StateValue oldValue, StateValue newValue) {
        if (EqualityUtils.areEqual((ConditionalUpdater) owner.current.get(), this)) {
            listener.onChanged(oldValue, newValue);
        }
    }
}
