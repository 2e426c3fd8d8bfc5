package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A lazy initializer selected by kind. Kind 24 looks up the InputMethodManager for the view held
 * by its ObfuscatedHelper (type 0).
 */
public final class LazyInit implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public LazyInit(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 24:
            default:
                View view = (View) ((ObfuscatedHelper) owner).target;
                return view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }
}
