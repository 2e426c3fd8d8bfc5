package unnamed;

public final class ConditionalUpdater {
    public final UpdateOwner owner;
    public final ChangeListener listener;

    public ConditionalUpdater(UpdateOwner owner, ChangeListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public final void update(StateValue oldValue, StateValue newValue) {
        // Forwards the change only while this updater is the owner's current one; replaced
        // updaters stay silent.
        if (EqualityUtils.areEqual((ConditionalUpdater) owner.current.get(), this)) {
            listener.onChanged(oldValue, newValue);
        }
    }
}
