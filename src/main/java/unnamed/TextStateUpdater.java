package unnamed;

import app.telnoro.MainActivity;

public final class TextStateUpdater implements Invokable {
    public final int kind;
    public final MutableValue target;
    public final MutableValue flag;

    /**
     * kind selects what flag receives once target has been updated.
     */
    public TextStateUpdater(MutableValue target, MutableValue flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object update(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableValue flag = this.flag;
        MutableValue target = this.target;
        String text = (String) value;
        // Every kind first rejects a null string, then stores it in target. Only the value written
        // to flag differs: false, "Chats" or null.
        switch (kind) {
            case 0:
                text.getClass();
                target.setValue(text);
                flag.setValue(Boolean.FALSE);
                return unit;
            case 1:
                int defaultMode = MainActivity.DEFAULT_MODE;
                text.getClass();
                target.setValue(text);
                flag.setValue("Chats");
                return unit;
            default:
                text.getClass();
                target.setValue(text);
                flag.setValue(null);
                return unit;
        }
    }
}
