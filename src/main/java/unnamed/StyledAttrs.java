/*
 * Keeps a TypedArray from obtainStyledAttributes together with its context, so drawables can be
 * resolved through AppCompatResources; callers must call recycle once done.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

/** Styled attributes whose drawables are loaded through AppCompat (vector and tinted drawables). */
public final class StyledAttrs {
    public final Context context;
    public final TypedArray array;

    private StyledAttrs(Context context, TypedArray array) {
        this.context = context;
        this.array = array;
    }

    public static StyledAttrs obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new StyledAttrs(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    /**
     * A resource reference is loaded by id through AppCompatResources. A value with no resource
     * id, such as an inline colour, or an absent value falls back to the TypedArray's own
     * getDrawable.
     */
    public Drawable drawableAt(int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                return AppCompatResources.getDrawable(context, resourceId);
            }
        }
        return array.getDrawable(index);
    }

    public void recycle() {
        array.recycle();
    }
}
