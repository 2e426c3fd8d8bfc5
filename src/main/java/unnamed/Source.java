package unnamed;

/** The data source a model's wrapper reads from. */
public interface Source {
}
