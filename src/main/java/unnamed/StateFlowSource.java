package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** Gives the StateFlow that an observed state follows. */
public interface StateFlowSource {
    StateFlow<Object> stateFlow();
}
