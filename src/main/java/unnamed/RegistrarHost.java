package unnamed;

/** The service whose manifest metadata lists the component registrars. */
public final class RegistrarHost {
    public final Object serviceClass;

    public RegistrarHost(Class<?> serviceClass) {
        this.serviceClass = serviceClass;
    }
}
