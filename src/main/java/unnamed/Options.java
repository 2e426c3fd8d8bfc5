package unnamed;

/** Options of a nested composition run (not stored by the run itself). */
public final class Options {
}
