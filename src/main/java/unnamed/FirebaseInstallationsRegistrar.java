package unnamed;

import com.google.firebase.components.ComponentContainer;

/**
 * The factory of the Firebase installations API, handed on to the real registrar's first component.
 */
public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(ComponentContainer container) {
        return new com.google.firebase.installations.FirebaseInstallationsRegistrar().getComponents().get(0)
                .getFactory().create(container);
    }
}
