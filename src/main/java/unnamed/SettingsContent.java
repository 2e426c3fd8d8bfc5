/*
 * Composes the body of a settings screen from its stored state and callbacks: first a language row
 * that opens a dialog through the navigator, then a design heading and card, then a theme heading
 * and card. Each card's contents come from a remembered SettingsSectionContent lambda built from
 * the stored callbacks. The whole body is skipped when the change flags and composer allow it.
 */
package unnamed;

import app.telnoro.R;

import java.util.List;

public final class SettingsContent implements ThreeArgFunction {
    public final DialogLauncher navigator;
    public final StateValue languageState;
    public final ObservableValue userSettings;
    public final ThemeMode themeMode;
    public final Invokable onLanguageChanged;
    public final ThemeSetting onThemeSelected;
    public final Invokable onThemeChanged;

    public SettingsContent(DialogLauncher navigator, StateValue languageState, ObservableValue userSettings, ThemeMode themeMode, Invokable onLanguageChanged, ThemeSetting onThemeSelected, Invokable onThemeChanged) {
        super();
        this.navigator = navigator;
        this.languageState = languageState;
        this.userSettings = userSettings;
        this.themeMode = themeMode;
        this.onLanguageChanged = onLanguageChanged;
        this.onThemeSelected = onThemeSelected;
        this.onThemeChanged = onThemeChanged;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        final androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer)composer;
        final int num = (Integer)flags;
        // Bits 0 and 4 of the flags are checked together, and the body is left out only when they
        // equal 16 and the composer is skipping.
        if ((num & 17) == 16 && composer3.getSkipping()) {
            composer3.skipToGroupEnd();
        } else {
            String languageTitle = StringResources.get(R.string.settings_language, composer3);
            VectorIcon languageIcon = SettingsIcons.LANGUAGE;
            List languages = Languages.LANGUAGES;
            StateValue languageState = this.languageState;
            // The stored language code is looked up in Languages. When the code is known, its
            // native name is shown; otherwise the raw code is shown, so an unknown code such as xx
            // appears as xx.
            LanguageInfo language = Languages.findLanguage((String) languageState.getValue());
            String languageName = language != null ? language.nativeName : (String) languageState.getValue();
            // The row is disabled while the current SettingsState reports busy.
            boolean enabled = !((SettingsState) this.userSettings.getValue()).busy;
            DialogLauncher navigator = this.navigator;
            // A new open reference is created only when navigator differs from the last one seen
            // or nothing has been remembered yet, so recompositions reuse the same click handler.
            boolean changed = composer3.changed(navigator);
            Object rememberedValue = composer3.rememberedValue();
            // Remember a bound reference to navigator.open() as the row's click handler
            if (changed || rememberedValue == ComposerSentinels.EMPTY) {
                FunctionReferenceAdapter openReference = new FunctionReferenceAdapter(0, navigator, DialogLauncher.class, "open", "open()V", 0, 25);
                composer3.updateRememberedValue(openReference);
                rememberedValue = openReference;
            }
            SettingsWidgets.row(languageTitle, languageIcon, languageName, (ActionCallback) (CallableFunction) rememberedValue, enabled, false,
                    ComposableLambdas.remember(1121655000, new SettingsStateLambda(4, languageState), composer3), composer3, 1572912, 32);
            String designTitle = StringResources.get(R.string.settings_design, composer3);
            androidx.compose.ui.Modifier base = ThemeColors.DEFAULT;
            Labels.text(designTitle, TextDefaults.paddingXY(base, 16f, 0f, 2), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 48, 0, 262140);
            // The design card is given themeMode and onLanguageChanged, while the theme card below
            // gets onThemeSelected and onThemeChanged.
            Cards.card(ComposeSupport.decorate(TextDefaults.paddingAll(SizeModifiers.fillWidth(base, 1f), 8f)), 0f,
                    ComposableLambdas.remember(131017575, new SettingsSectionContent(0, this.themeMode, this.onLanguageChanged), composer3), composer3, 390);
            Labels.text(StringResources.get(R.string.settings_theme, composer3), TextDefaults.paddingXY(base, 16f, 0f, 2), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 48, 0, 262140);
            Cards.card(ComposeSupport.decorate(TextDefaults.paddingAll(SizeModifiers.fillWidth(base, 1f), 8f)), 0f,
                    ComposableLambdas.remember(-1090850594, new SettingsSectionContent(1, this.onThemeSelected, this.onThemeChanged), composer3), composer3, 390);
        }
        return UnitValue.INSTANCE;
    }
}
