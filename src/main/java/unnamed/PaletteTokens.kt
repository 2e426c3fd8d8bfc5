/*
 * Reads the material3 default light scheme once, at object initialisation, and exposes each role
 * as a raw Long. The first block takes one scheme role per field. The later block copies
 * already-set fields rather than reading the scheme again.
 */
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme

/**
 * The colours of the default light colour scheme, in the order AppColors takes them (the 36 roles of
 * material3's ColorScheme, then the 12 fixed roles, which take their light values: primaryFixed is
 * the primary container, primaryFixedDim the inverse primary, onPrimaryFixed the on-container
 * colour and onPrimaryFixedVariant the primary, and likewise for secondary and tertiary).
 */
object PaletteTokens {
    /**
     * Created once, and every field below reads this one instance.
     */
    private val light: ColorScheme = lightColorScheme()
    /**
     * Color.value is the packed ULong encoding. toLong keeps all 64 bits, so
     * Color(shadeZ.toULong()) yields the same colour.
     */
    @JvmField val shadeZ: Long = light.primary.value.toLong()
    @JvmField val shadeJ: Long = light.onPrimary.value.toLong()
    @JvmField val toneA: Long = light.primaryContainer.value.toLong()
    @JvmField val shadeK: Long = light.onPrimaryContainer.value.toLong()
    @JvmField val shadeE: Long = light.inversePrimary.value.toLong()
    @JvmField val toneE: Long = light.secondary.value.toLong()
    @JvmField val shadeN: Long = light.onSecondary.value.toLong()
    @JvmField val toneF: Long = light.secondaryContainer.value.toLong()
    @JvmField val shadeO: Long = light.onSecondaryContainer.value.toLong()
    @JvmField val toneR: Long = light.tertiary.value.toLong()
    @JvmField val shadeT: Long = light.onTertiary.value.toLong()
    @JvmField val toneS: Long = light.tertiaryContainer.value.toLong()
    @JvmField val shadeU: Long = light.onTertiaryContainer.value.toLong()
    @JvmField val shadeA: Long = light.background.value.toLong()
    @JvmField val shadeG: Long = light.onBackground.value.toLong()
    @JvmField val toneI: Long = light.surface.value.toLong()
    @JvmField val shadeR: Long = light.onSurface.value.toLong()
    @JvmField val toneQ: Long = light.surfaceVariant.value.toLong()
    @JvmField val shadeS: Long = light.onSurfaceVariant.value.toLong()
    @JvmField val shadeF: Long = light.inverseSurface.value.toLong()
    @JvmField val shadeD: Long = light.inverseOnSurface.value.toLong()
    @JvmField val shadeB: Long = light.error.value.toLong()
    @JvmField val shadeH: Long = light.onError.value.toLong()
    @JvmField val shadeC: Long = light.errorContainer.value.toLong()
    @JvmField val shadeI: Long = light.onErrorContainer.value.toLong()
    @JvmField val shadeX: Long = light.outline.value.toLong()
    @JvmField val shadeY: Long = light.outlineVariant.value.toLong()
    @JvmField val toneD: Long = light.scrim.value.toLong()
    @JvmField val toneJ: Long = light.surfaceBright.value.toLong()
    @JvmField val toneP: Long = light.surfaceContainer.value.toLong()
    @JvmField val toneK: Long = light.surfaceContainerHigh.value.toLong()
    @JvmField val toneL: Long = light.surfaceContainerHighest.value.toLong()
    @JvmField val toneM: Long = light.surfaceContainerLow.value.toLong()
    @JvmField val toneN: Long = light.surfaceContainerLowest.value.toLong()
    @JvmField val toneO: Long = light.surfaceDim.value.toLong()
    /**
     * Property initializers run in declaration order, so each alias must stay below the field it
     * copies.
     */
    @JvmField val toneB: Long = toneA
    @JvmField val toneC: Long = shadeE
    @JvmField val shadeL: Long = shadeK
    @JvmField val shadeM: Long = shadeZ
    @JvmField val toneG: Long = toneF
    @JvmField val toneH: Long = toneE
    @JvmField val shadeP: Long = shadeO
    /**
     * shadeQ and toneH both hold secondary, and shadeW and toneU both hold tertiary. So two fixed
     * fields share each of those values.
     */
    @JvmField val shadeQ: Long = toneE
    @JvmField val toneT: Long = toneS
    @JvmField val toneU: Long = toneR
    @JvmField val shadeV: Long = shadeU
    @JvmField val shadeW: Long = toneR
}
