/*
 * Four distinct shared ModeBase instances, told apart only by object identity.
 */
package unnamed;

public final class ModeSingleton extends ModeBase {
    public static final ModeSingleton MODE_E = new ModeSingleton();
    public static final ModeSingleton MODE_F = new ModeSingleton();
    public static final ModeSingleton MODE_G = new ModeSingleton();
    public static final ModeSingleton MODE_H = new ModeSingleton();
}
