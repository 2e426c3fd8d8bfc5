package unnamed;

/** Creates the view model of the given class. */
public interface ModelFactory {
    SessionModel createSession(Class cls);
}
