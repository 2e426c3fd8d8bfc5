package unnamed;

import java.io.InputStream;

/** An input stream limited to the contents of one element. */
public abstract class LimitedInput extends InputStream {
    public final InputStream in;

    protected LimitedInput(InputStream in) {
        this.in = in;
    }
}
