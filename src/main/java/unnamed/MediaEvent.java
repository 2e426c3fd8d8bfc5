package unnamed;

/** A value handed to MediaCallbacks; the callbacks define no members of it. */
public interface MediaEvent {
}
