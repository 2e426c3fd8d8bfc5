package unnamed;

import app.telnoro.crypto.nativebind.UniffiLib;

/**
 * A no-argument lambda chosen by kind. Kind 20 creates the cleaner that frees the native Olm
 * handles (UniffiLib's lazy CLEANER).
 */
public final class IndexedLambda implements ActionCallback {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 20:
                return UniffiLib.createCleaner();
            default:
                throw new IllegalStateException("IndexedLambda: no kind " + this.kind);
        }
    }
}
