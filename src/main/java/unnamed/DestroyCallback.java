package unnamed;

/** Resumed once the lifecycle is destroyed. */
public interface DestroyCallback {
    void resume(Object value);
}
