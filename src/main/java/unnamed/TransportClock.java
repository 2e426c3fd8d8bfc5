package unnamed;

/** The clock of the event transport (datatransport Clock): the current time in milliseconds. */
public interface TransportClock {
    long getTime();
}
