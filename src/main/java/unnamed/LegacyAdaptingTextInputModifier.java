/*
 * Modifier element that creates and refreshes a TextInputModifierNode from a service adapter, a
 * field state and a selection manager. create builds a fresh node from these three; update reuses
 * an existing node, moving an attached node's registration from its old adapter to this element's
 * adapter before copying the other two fields. equals compares the adapter with EqualityUtils and
 * the other two by identity, so a change in any of them makes two elements unequal.
 */
package unnamed;

final class LegacyAdaptingTextInputModifier extends AbstractEntry {

    public final TextInputServiceAdapter serviceAdapter;
    public final LegacyFieldState legacyTextFieldState;
    public final FieldSelectionManager textFieldSelectionManager;

    public LegacyAdaptingTextInputModifier(TextInputServiceAdapter serviceAdapter, LegacyFieldState legacyTextFieldState, FieldSelectionManager textFieldSelectionManager) {
        this.serviceAdapter = serviceAdapter;
        this.legacyTextFieldState = legacyTextFieldState;
        this.textFieldSelectionManager = textFieldSelectionManager;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LegacyAdaptingTextInputModifier) {
                LegacyAdaptingTextInputModifier oldModifier = (LegacyAdaptingTextInputModifier) o;
                // The empty branches fall through to the final return false.
                if (!EqualityUtils.areEqual(this.serviceAdapter, oldModifier.serviceAdapter)) {
                } else if (this.legacyTextFieldState != oldModifier.legacyTextFieldState) {
                } else {
                    return this.textFieldSelectionManager == oldModifier.textFieldSelectionManager;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final ModifierNode create() {
        return new TextInputModifierNode(this.serviceAdapter, this.legacyTextFieldState, this.textFieldSelectionManager);
    }

    @Override
    public final void update(ModifierNode node) {
        TextInputModifierNode modifierNode = (TextInputModifierNode) node;

        // An attached node stops input on its old adapter and detaches from it first, so the old
        // adapter no longer refers to it.
        if (modifierNode.attached) {
            modifierNode.serviceAdapter.stopInput();
            modifierNode.serviceAdapter.detach(modifierNode);
        }

        modifierNode.serviceAdapter = this.serviceAdapter;
        // The new adapter must not already hold an input node; it then takes this one.
        if (modifierNode.attached) {
            if(this.serviceAdapter.inputNode != null){
                Errors.illegalState("Expected textInputModifierNode to be null");
            }
            this.serviceAdapter.inputNode = modifierNode;
        }

        modifierNode.legacyTextFieldState = this.legacyTextFieldState;
        modifierNode.textFieldSelectionManager = this.textFieldSelectionManager;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on all three fields, so none may be null; identity-equal fields hash
        // alike, keeping it consistent with equals.
        int i = this.serviceAdapter.hashCode();
        i = i * 31 + this.legacyTextFieldState.hashCode();
        i = i * 31 + this.textFieldSelectionManager.hashCode();
        return i;
    }

    @Override
    public final String toString() {
        return "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=" + this.serviceAdapter + ", legacyTextFieldState=" + this.legacyTextFieldState + ", textFieldSelectionManager=" + this.textFieldSelectionManager + ')';
    }
}
