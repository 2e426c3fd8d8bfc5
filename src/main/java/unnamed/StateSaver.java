package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

/** Saves a state holder into a saveable value and restores it (Compose's Saver), handing on to one. */
public final class StateSaver implements Saver<Object, Object> {
    public final Saver<Object, Object> saver;

    public StateSaver(Saver<Object, Object> saver) {
        this.saver = saver;
    }

    @Override
    public Object save(SaverScope scope, Object value) {
        return saver.save(scope, value);
    }

    @Override
    public Object restore(Object value) {
        return saver.restore(value);
    }
}
