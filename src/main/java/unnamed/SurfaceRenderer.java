/*
 * Captures every argument of one Surface.draw call so that invoke can run it again with only a
 * Composer; the Integer argument is unboxed but not otherwise used.
 */
package unnamed;

public final class SurfaceRenderer implements SuspendFunction2 {

    public final Palette $color;
    public final Modifier $colors;
    public final ComplexFigure $complex;
    public final int $changed;
    public final long $x;
    public final long $y;
    public final long $tonalElevation;
    public final long $shadowElevation;
    public final long $border;

    public SurfaceRenderer(Palette $color, Modifier $colors, ComplexFigure $complex, long $x, long $y, long $tonalElevation, long $shadowElevation, long $border, int $changed) {
        this.$color = $color;
        this.$colors = $colors;
        this.$complex = $complex;
        this.$x = $x;
        this.$y = $y;
        this.$tonalElevation = $tonalElevation;
        this.$shadowElevation = $shadowElevation;
        this.$border = $border;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ((Integer)object2).intValue();
        Composer composer = (Composer)object;
        // Sets the lowest bit of the stored changed mask before RecomposeScopeUtilKt.flag converts
        // it, and passes the other captured fields in constructor order.
        Surface.draw(this.$color, this.$colors, this.$complex, this.$x, this.$y, this.$tonalElevation, this.$shadowElevation, this.$border, composer, RecomposeScopeUtilKt.flag(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
