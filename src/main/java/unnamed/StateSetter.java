package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** Writes the value it is given into a state, by kind. Kind 10: the open conversation's peer (null closes it). */
public final class StateSetter implements Invokable {
    public final MutableState state;
    public final int kind;

    public StateSetter(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 10:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 14:
                // Kind 14: scrolls by the delta through the newest delta function the state holds.
                return ((Invokable) this.state.getValue()).invoke(value);
            default:
                throw new IllegalStateException("Unknown state setter " + this.kind);
        }
    }
}
