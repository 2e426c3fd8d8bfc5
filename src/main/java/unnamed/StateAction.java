package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * Click handlers of the main screens that write a fixed value into a state, by kind: 21 opens the
 * account-deletion page, 22 the on-device models page, 23 the chat list's menu (all in the page
 * state), 24 goes to the new-chat screen (the route state).
 */
public final class StateAction implements ActionCallback {
    public final MutableState state;
    public final int kind;

    public StateAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 21:
                this.state.setValue("delete_account");
                return Unit.INSTANCE;
            case 22:
                this.state.setValue("models");
                return Unit.INSTANCE;
            case 23:
                this.state.setValue("menu");
                return Unit.INSTANCE;
            case 24:
                this.state.setValue("NewChat");
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown state action " + this.kind);
        }
    }
}
