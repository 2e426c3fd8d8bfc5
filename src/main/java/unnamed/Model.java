package unnamed;

/** The model a screen state is built for. */
public interface Model {
}
