package unnamed;

/**
 * A registrar named in the manifest metadata; kind 0 instantiates the class of that name on
 * first get() and keeps it.
 */
public final class RegistrarEntry {
    public final int kind;
    public final String className;
    private Object instance;

    public RegistrarEntry(int kind, String className) {
        this.kind = kind;
        this.className = className;
    }

    public synchronized Object get() {
        if (instance == null) {
            try {
                instance = Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class " + className + " is not found.", e);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not instantiate " + className + ".", e);
            }
        }
        return instance;
    }
}
