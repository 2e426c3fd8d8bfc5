/*
 * Describes one registered component: the interface keys it provides, its dependencies, its
 * registrars, two int settings and the factory that produces its instance. The three sets are
 * wrapped read-only at construction. create builds the simplest case: a component with no
 * dependencies whose factory hands back one prebuilt instance.
 */
package unnamed;

import com.google.firebase.components.ComponentFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class DependencyComponent {
    public final String name;

    public final Set provided;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final ComponentFactory factory;
    public final Set registrars;

    public DependencyComponent(String name, Set provided, Set dependencies,
                        int instantiation, int type,
                        ComponentFactory factory, Set registrars) {
        this.name = name;
        // unmodifiableSet wraps without copying, so later changes to a set the caller still holds
        // show through; create passes fresh sets.
        this.provided = Collections.unmodifiableSet(provided);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.registrars = Collections.unmodifiableSet(registrars);
    }

    public static DependencyBuilder wrapperBuilder(InterfaceKey wrapper) {
        return new DependencyBuilder(wrapper);
    }

    public static DependencyBuilder classBuilder(Class clazz) {
        return new DependencyBuilder(clazz);
    }

    public static DependencyComponent create(Object instance, Class primaryInterface,
                                              Class... extraInterfaces) {
        HashSet ifaces = new HashSet();
        HashSet deps = new HashSet();
        HashSet regs = new HashSet();
        ifaces.add(InterfaceKey.of(primaryInterface));
        int count = extraInterfaces.length;

        for (int i = 0; i < count; ++i) {
            Class iFace = extraInterfaces[i];
            // Only the extra interfaces are checked here; the primary one goes straight to
            // InterfaceKey.of.
            NullChecks.notNull("Null interface", iFace);
            ifaces.add(InterfaceKey.of(iFace));
        }

        // The factory ignores its container and returns the same instance on every call.
        ComponentFactory factory = container -> instance;
        return new DependencyComponent((String) null, new HashSet(ifaces),
                                 new HashSet(deps), 0, 0, factory, regs);
    }

    @Override
    public final String toString() {
        String result = Arrays.toString(provided.toArray());
        // Example: one provided key and no dependencies give Component<[key]>{0, type=0, deps=[]}.
        return "Component<" + result + ">{" + instantiation
               + ", " + "type=" + type + ", deps=" + Arrays.toString(dependencies.toArray()) + "}";
    }
}
