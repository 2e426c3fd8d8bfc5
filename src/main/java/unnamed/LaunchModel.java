package unnamed;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The start-up work of the main screen: each activity creation loads the signed-in user's
 * settings when they are not known yet; ready turns true once that has run.
 */
public final class LaunchModel extends ViewModel {
    public final AppGraph graph;
    public final MutableStateFlow ready = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public LaunchModel(AppGraph graph) {
        this.graph = graph;
    }
}
