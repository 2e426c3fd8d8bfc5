package unnamed;

/** Told of a change from one value to the next. */
public interface ValueChangeListener {
    void onChanged(StateValue oldValue, StateValue newValue);
}
