package unnamed;

/** Something holding resources that can be released. */
public interface Releasable {
}
