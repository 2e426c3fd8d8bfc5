package unnamed;

/** An element stored in a SlotArray. */
public interface SlotEntry {
}
