package unnamed;

/** A selectable text: its layout state, and selecting a range of it. */
public final class Selectable {
    public final State state;
    public int selectionStart;
    public int selectionEnd;

    public Selectable(String text) {
        this.state = new State(new Layout(new Input(text)));
    }

    /** Selects from start to end (end before start for a reversed selection); returns the packed range. */
    public Object select(int start, int end) {
        selectionStart = start;
        selectionEnd = end;
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    /** The text's layout state. */
    public static final class State {
        public final Layout layout;

        public State(Layout layout) {
            this.layout = layout;
        }
    }

    /** A text layout and the input it was made from. */
    public static final class Layout {
        public final Input input;

        public Layout(Input input) {
            this.input = input;
        }
    }

    /** The input of a text layout. */
    public static final class Input {
        public final String text;

        public Input(String text) {
            this.text = text;
        }
    }
}
