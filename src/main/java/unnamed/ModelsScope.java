package unnamed;

/** The scope a model result is shown in. */
public interface ModelsScope {
}
