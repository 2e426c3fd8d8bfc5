package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Firebase's component factory: builds one component instance from the container.
 */
public interface InstanceFactory extends ComponentFactory<Object> {
    @Override
    Object create(ComponentContainer container);
}
