/*
 * Holds a mutable scale with floor and ceiling float cells, plus a shared StateSaver built from
 * save and restore lambdas. ratio divides the floor by the scale, and setBounded clamps a value
 * before storing it as the floor.
 */
package unnamed;

public final class Spring {
    public static final StateSaver DEFAULT = SaverFactory.create(new SaveLambdas(14), new RestoreLambdas(3));
    public final FloatCell ceiling;
    public final FloatCell floor;
    public float scale;

    public Spring(float scale, float initialFloor, float initialCeiling) {
        this.scale = scale;
        this.ceiling = new FloatCell(initialCeiling);
        this.floor = new FloatCell(initialFloor);
    }

    public final float ratio() {
        float scale = this.scale;
        // A zero scale gives 0 instead of the infinity or NaN that float division would produce.
        if (scale == 0.0f) {
            return 0.0f;
        }
        return this.floor.get() / scale;
    }

    public final void setBounded(float value) {
        float scale = this.scale;
        this.floor.set(RangeUtils.clampFloat(value, scale, 0.0f));
    }
}
