/*
 * Shared singleton measure result with zero width and height, an empty alignment-line map, and a
 * placeChildren that places nothing.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;

import java.util.Map;

public final class EmptyConfig implements MeasureResult {
    public static final EmptyConfig INSTANCE = new EmptyConfig();

    @Override
    public final Map getAlignmentLines() {
        return EmptyMap.INSTANCE;
    }

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final void placeChildren() {}
}
