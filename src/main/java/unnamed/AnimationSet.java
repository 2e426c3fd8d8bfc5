package unnamed;

/** One animation spec per vector dimension (Compose's Animations). */
public interface AnimationSet {
    ScalarAnimation get(int index);
}
