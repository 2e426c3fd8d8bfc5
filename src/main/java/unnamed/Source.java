package unnamed;

/** The data source a model's wrapper reads from; target gives the two ways of awaiting its value. */
public interface Source {
    SourceTarget getTarget();
}
