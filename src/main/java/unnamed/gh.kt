package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D

/** An animation vector (Compose's AnimationVector) as a float array: [a] reads, [e] writes a component, [b] is their count. */
class gh(@JvmField val v: FloatArray) {
    fun a(i: Int): Float = v[i]

    fun b(): Int = v.size

    fun e(i: Int, value: Float) {
        v[i] = value
    }

    /** The same components as Compose's vector type. */
    fun toVector(): AnimationVector = when (v.size) {
        1 -> AnimationVector(v[0])
        2 -> AnimationVector(v[0], v[1])
        3 -> AnimationVector(v[0], v[1], v[2])
        else -> AnimationVector(v[0], v[1], v[2], v[3])
    }

    companion object {
        @JvmStatic
        fun of(vector: AnimationVector): gh = gh(
            when (vector) {
                is AnimationVector1D -> floatArrayOf(vector.value)
                is AnimationVector2D -> floatArrayOf(vector.v1, vector.v2)
                is AnimationVector3D -> floatArrayOf(vector.v1, vector.v2, vector.v3)
                else -> (vector as AnimationVector4D).let { floatArrayOf(it.v1, it.v2, it.v3, it.v4) }
            }
        )
    }
}
