package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

/**
 * Compose's Density with its sp conversions in packed form: [L] turns a packed TextUnit into dp,
 * [toSp] dp into a packed sp value; Compose's own TextUnit.toDp and Dp.toSp go through them.
 */
interface bs0 : Density {
    fun L(value: Long): Float

    fun toSp(f: Float): Long

    override fun TextUnit.toDp(): Dp =
        Dp(L(g36.d(if (type == TextUnitType.Sp) 0x100000000L else if (type == TextUnitType.Em) 0x200000000L else 0L, value)))

    override fun Dp.toSp(): TextUnit = Float.fromBits(toSp(value).toInt()).sp
}
