package unnamed;

/** State a content observer keeps between suspensions. */
public interface ContentObserverHelper {
}
