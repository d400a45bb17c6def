// The minified name (x7.f_2) of Kotlin's MathKt: roundToInt (C).
package x7

import kotlin.math.roundToInt

object f_2 {
    @JvmStatic
    fun C(value: Float): Int = value.roundToInt()
}
