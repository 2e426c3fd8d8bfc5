package unnamed;

import java.util.Map;

/** An observed source with its extras and the flow that follows it. */
public final class ObservedState {
    public final ObservedSource source;
    public final Map extras;
    public final StateFlowSource flow;

    public ObservedState(ObservedSource source, Map extras, StateFlowSource flow) {
        this.source = source;
        this.extras = extras;
        this.flow = flow;
    }
}
