/*
 * Composable body that renders a button only when the observed checked value is non-null, building
 * the button's click callback from the stored text, style and state inputs. On each invocation the
 * composer decides whether to run or skip. When it runs, each group it opens is closed before
 * returning. The click callback is cached in the composer's remembered slot and recreated only
 * when a compared input changes.
 */
package unnamed;

public final class ComposableContent implements SuspendFunction2 {
    public final ObservableValue checkedState;
    public final ObservableValue enabledState;
    public final String label;
    public final ObservableValue colorState;
    public final ScopeHandle textStyle;
    public final String placeholder;
    public final String helperText;
    public final String errorText;
    public final ChatSync keyboardOptions;
    public final ObservableValue interactionSource;
    public final ObservableValue trailingIcon;

    public ComposableContent(ScopeHandle textStyle, ChatSync keyboardOptions, ObservableValue checkedState, ObservableValue enabledState, ObservableValue colorState, ObservableValue interactionSource, ObservableValue trailingIcon, String label, String placeHolder, String helperText, String error) {
        this.checkedState = checkedState;
        this.enabledState = enabledState;
        this.label = label;
        this.colorState = colorState;
        this.textStyle = textStyle;
        this.placeholder = placeHolder;
        this.helperText = helperText;
        this.errorText = error;
        this.keyboardOptions = keyboardOptions;
        this.interactionSource = interactionSource;
        this.trailingIcon = trailingIcon;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposeState composer = (ComposeState) p1;
        int i = (Integer) p2;
        // The low bits of the change flags in i let the composer decide whether to execute this
        // body or skip it; a skipped call jumps to the end of the current group.
        if (composer.shouldRun((i & 1), ((i & 3) != 2))) {
            final Boolean checked = (Boolean) checkedState.getValue();
            // A null checked value still opens and closes an empty group, so the composer sees a
            // group at this position either way.
            if (checked == null) {
                composer.startGroup(-50334891);
                composer.endGroup(false);
            } else {
                composer.startGroup(-50334890);
                final boolean booleanValue = checked;

                boolean changed = composer.changed(enabledState);
                changed |= composer.changed(label);
                changed |= composer.changed(colorState);
                changed |= composer.changed(checkedState);
                changed |= composer.changedInstance(textStyle);
                changed |= composer.changed(placeholder);
                changed |= composer.changed(helperText);
                changed |= composer.changed(errorText);
                changed |= composer.changedInstance(keyboardOptions);
                changed |= composer.changedBoolean(booleanValue);
                Object rememberedValue = composer.rememberedValue();
                // The callback is rebuilt when any compared input differs from the last
                // composition or when nothing has been remembered yet; otherwise the cached
                // instance is reused.
                if (changed || rememberedValue == SlotMarkers.EMPTY) {
                    rememberedValue = new ContentClick(booleanValue, label, enabledState, colorState, checkedState, keyboardOptions, textStyle, placeholder, helperText, errorText, interactionSource, trailingIcon);
                    composer.updateRememberedValue(rememberedValue);
                }
                Controls.button((ActionCallback) rememberedValue, null, false, null, null, null, LambdaFactory.create(-2054810475, new ContentLabel(booleanValue), composer), composer, 805306368, 0x1fe);

                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }

}
