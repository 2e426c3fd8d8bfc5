package unnamed;

/** The action a close barrier runs once no blocker is left. */
public interface BlockToken {
    void close();
}
