package unnamed;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The view model whose state may hold an open menu; going home closes it. */
public final class LaunchHolder extends ViewModel {
    public final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(null);

    /** Closes an open menu: the state goes back to no menu. */
    public void dismissMenu() {
        if (state.getValue() instanceof MenuState) {
            state.setValue(null);
        }
    }
}
