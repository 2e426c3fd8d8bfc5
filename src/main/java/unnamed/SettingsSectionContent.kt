/*
 * Renders the radio options of a settings card and reports the picked one. The host calls invoke,
 * which runs the composable BODY on this instance. Options then picks the option set by kind and
 * marks the option equal to value as selected. Each option is laid out through Option, whose row
 * click forwards the option to onSelect.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import app.telnoro.R

/**
 * The body of a settings card (a ColumnScope content): kind 0 lists the designs (classic, modern)
 * with [value] the current ThemeMode, kind 1 the themes (system, light, dark) with [value] the
 * current ThemeSetting. Picking an option hands it to [onSelect].
 */
class SettingsSectionContent(
    @JvmField val kind: Int,
    @JvmField val value: Any?,
    @JvmField val onSelect: Invokable,
) : ThreeArgFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The scope argument is not used; BODY receives this section, the composer cast from the
        // argument and a changed mask of 1.
        ComposeFlags.lambda<(SettingsSectionContent, Composer, Int) -> Unit>(BODY).invoke(this, composer as Composer, 1)
        return Unit
    }

    private companion object {
        val BODY: @Composable (SettingsSectionContent) -> Unit = { section -> section.Options() }
    }

    @Composable
    private fun Options() {
        // Kind 0 yields the two design rows, and every other kind yields the three theme rows.
        // Each test tag joins a prefix and the constant's name, e.g. "theme_DARK".
        if (kind == 0) {
            Option("design_" + ThemeMode.CLASSIC.name, stringResource(R.string.settings_design_classic), value == ThemeMode.CLASSIC, ThemeMode.CLASSIC)
            Option("design_" + ThemeMode.WEB.name, stringResource(R.string.settings_design_modern), value == ThemeMode.WEB, ThemeMode.WEB)
        } else {
            Option("theme_" + ThemeSetting.SYSTEM.name, stringResource(R.string.settings_theme_system), value == ThemeSetting.SYSTEM, ThemeSetting.SYSTEM)
            Option("theme_" + ThemeSetting.LIGHT.name, stringResource(R.string.settings_theme_light), value == ThemeSetting.LIGHT, ThemeSetting.LIGHT)
            Option("theme_" + ThemeSetting.DARK.name, stringResource(R.string.settings_theme_dark), value == ThemeSetting.DARK, ThemeSetting.DARK)
        }
    }

    /** One choice of the card; the chosen one carries a selected radio button. */
    @Composable
    private fun Option(tag: String, label: String, selected: Boolean, option: Any) {
        // The whole row is the selectable target, and the radio button has no click handler of its
        // own. Tapping the already selected row does nothing, so onSelect fires only on a change.
        // The transparent container lets the card's background show through.
        ListItem(
            headlineContent = { Text(label) },
            leadingContent = { RadioButton(selected = selected, onClick = null) },
            colors = ListItemDefaults.colors(containerColor = Color.Transparent),
            modifier = Modifier
                .selectable(selected = selected, role = Role.RadioButton) { if (!selected) onSelect.invoke(option) }
                .testTag(tag),
        )
    }
}
