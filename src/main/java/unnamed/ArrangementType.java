/*
 * Places children along a horizontal row by writing each child's start offset into an output
 * array, with the kind number choosing one of four packings: absolute left, absolute right, End
 * and Start. The absolute kinds ignore layout direction. End and Start mirror for right-to-left
 * layouts by walking the children from the last one. toString names the packing from the same kind
 * number.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class ArrangementType implements Arrangement.Horizontal {
    /**
     * 0 packs left, 1 packs right, 2 is End, and any other value is Start; the kind is fixed per
     * instance.
     */
    public final int kind;

    public ArrangementType(int i) {
        this.kind = i;
    }

    /**
     * i is the row's total size, iArr holds the child sizes and iArr2 receives their positions in
     * the same index order; density is unused.
     */
    @Override
    public final void arrange(Density density, int i, int[] iArr, LayoutDirection layoutDirection, int[] iArr2) {
        int i2 = 0;
        switch (this.kind) {
            case 0:
                int length = iArr.length;
                int i3 = 0;
                int i4 = 0;
                while (i2 < length) {
                    int i5 = iArr[i2];
                    iArr2[i3] = i4;
                    i4 += i5;
                    i2++;
                    i3++;
                }
                return;
            // Right-packing starts at total minus summed sizes, so total 100 with sizes [10, 20]
            // gives [70, 80]. If the children exceed the total, the start goes negative, since
            // nothing is clamped.
            case 1:
                int i6 = 0;
                for (int i7 : iArr) {
                    i6 += i7;
                }
                int length2 = i - i6;
                int length3 = iArr.length;
                int i8 = 0;
                while (i2 < length3) {
                    int i9 = iArr[i2];
                    iArr2[i8] = length2;
                    length2 += i9;
                    i2++;
                    i8++;
                }
                return;
            case 2:
                if (layoutDirection == LayoutDirection.Ltr) {
                    int i10 = 0;
                    for (int i11 : iArr) {
                        i10 += i11;
                    }
                    int length4 = i - i10;
                    int length5 = iArr.length;
                    int i13 = 0;
                    while (i2 < length5) {
                        int i14 = iArr[i2];
                        iArr2[i13] = length4;
                        length4 += i14;
                        i2++;
                        i13++;
                    }
                    return;
                }
                // End in right-to-left places the last child at 0 and the earlier ones after it,
                // so sizes [10, 20] give positions [20, 0].
                int length6 = iArr.length - 1;
                while (length6 > -1) {
                    int i16 = iArr[length6];
                    iArr2[length6] = i2;
                    i2 += i16;
                    length6--;
                }
                return;
            default:
                if (layoutDirection != LayoutDirection.Ltr) {
                    int i17 = 0;
                    for (int i18 : iArr) {
                        i17 += i18;
                    }
                    // Start in right-to-left puts the last child at total minus sum, so the first
                    // child ends at the total edge: total 100 with [10, 20] gives [90, 70].
                    int length7 = i - i17;
                    int length8 = iArr.length - 1;
                    while (length8 > -1) {
                        int i21 = iArr[length8];
                        iArr2[length8] = length7;
                        length7 += i21;
                        length8--;
                    }
                    return;
                }
                int length9 = iArr.length;
                int i22 = 0;
                int i23 = 0;
                while (i2 < length9) {
                    int i24 = iArr[i2];
                    iArr2[i23] = i22;
                    i22 += i24;
                    i2++;
                    i23++;
                }
                return;
        }
    }

    @Override
    public final String toString() {
        int i = this.kind;
        if (i == 0) {
            return "AbsoluteArrangement#Left";
        }
        if (i == 1) {
            return "AbsoluteArrangement#Right";
        }
        if (i == 2) {
            return "Arrangement#End";
        }
        return "Arrangement#Start";
    }
}
