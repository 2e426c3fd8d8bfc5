package unnamed;

/** A component factory (Firebase's ComponentFactory): builds a component from the container. */
public interface cv {
    Object e(vq container);
}
