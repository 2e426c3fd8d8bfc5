package unnamed;

/** A value holder read through getValue(). */
public interface Stateful {
    Object getValue();
}
