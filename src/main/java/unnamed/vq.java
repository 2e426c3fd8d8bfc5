package unnamed;

/** A component container (Firebase's ComponentContainer): the component registered under a qualified type. */
public interface vq {
    Object j(sj3 qualified);
}
