/*
 * One lambda type carrying three separate behaviours; the constructor used fixes caseId, and h
 * branches on it. Case 0 draws a shape with a horizontal offset and a rotation, case 1 places a
 * Placeable, and case 2 advances a tt4 animation by one frame and reports the change. Every case
 * returns the same unit value from ss4.a.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

public final class SuspendActionLambda implements yg1 {

    public final int caseId;
    public final Object receiver;
    public final Object argument;
    public final float value;

    public SuspendActionLambda(
            final float editorCursor,
            final md drawnShape,
            final av drawStyle
    ) {
        this.caseId = 0;
        this.value = editorCursor;
        this.receiver = drawnShape;
        this.argument = drawStyle;
    }

    public SuspendActionLambda(
            final Placeable placed,
            final jm4 node,
            final float currentScrollDepth
    ) {
        this.caseId = 1;
        this.receiver = placed;
        this.argument = node;
        this.value = currentScrollDepth;
    }

    public SuspendActionLambda(
            tt4 receiver,
            final float predictedVelocity,
            yg1 argument
    ) {
        this.caseId = 2;
        this.receiver = receiver;
        this.value = predictedVelocity;
        this.argument = argument;
    }

    @Override
    public final Object h(final Object o) {
        final int caseId = this.caseId;
        final Object unit = ss4.a;
        switch (caseId) {
            case 0: {
                // Shifts horizontally, rotates by 45 degrees and draws.
                final av drawStyle = (av) this.argument;
                final float offset = this.value;
                final md drawnShape = (md) this.receiver;
                final n82 coroutineScope = new n82((ContentDrawScope) o);
                coroutineScope.a();
                final n82 store = coroutineScope;
                final long id = store.K();
                store.C().m();
                try {
                    final n82.T transform = store.d;
                    transform.F(offset, 0.0f);
                    transform.C(0L, 45.0f);
                    zx0.N(coroutineScope, drawnShape, drawStyle);
                    return unit;
                } finally {
                    x33.w(store, id);
                }
            }
            case 1:
                // Places at the animated offset if there is one, else at the fixed one.
                final jm4 node = (jm4) this.argument;
                final Placeable placed = (Placeable) this.receiver;
                final na3 scope = new na3((androidx.compose.ui.layout.Placeable.PlacementScope) o);
                final Animatable animatableValue = node.T1;
                // The cast truncates toward zero, e.g. an animated value of 12.9 places at x 12;
                // the y position is always 0.
                na3.k(scope, placed, (int) ((animatableValue != null ? ((Number) animatableValue.getValue()).floatValue() : this.value)), 0);
                return unit;
            default:
                // Advances the animation to the frame time and reports how far the value moved.
                final tt4 std = (tt4) this.receiver;
                final yg1 interpolator = (yg1) this.argument;
                final long frameTime = (Long) o;
                long lastFrameTime = std.b;
                // Long.MIN_VALUE marks that no frame has run yet, so the first frame takes its own
                // time and counts zero elapsed time.
                if (lastFrameTime == Long.MIN_VALUE) {
                    std.b = frameTime;
                    lastFrameTime = frameTime;
                }
                final float currentValue = std.e;
                final ch startValue = new ch(currentValue);
                final ch targetValue = tt4.f;
                // A zero value would make the division meaningless, so the play time then comes
                // from std.a; otherwise elapsed nanoseconds are divided by value, e.g. 16,000,000
                // / 2.0 gives 8,000,000 before vk2.c.
                final long playTimeNs = (this.value == 0.0f) ?
                        std.a.c(new ch(currentValue), targetValue, std.c_2) :
                        vk2.c((frameTime - lastFrameTime) / this.value);
                final float newValue = ((ch) std.a.i(playTimeNs, startValue, targetValue, std.c_2)).a;
                // Stored only after newValue is computed, so both calls use the previous c_2.
                std.c_2 = (ch) std.a.g(playTimeNs, startValue, targetValue, std.c_2);
                std.b = frameTime;
                // Computed before std.e is overwritten, e.g. 100 falling to 80 reports 20 to the
                // callback.
                final float deltaPx = std.e - newValue;
                std.e = newValue;
                interpolator.h(Float.valueOf(deltaPx));
                return unit;
        }
    }
}
