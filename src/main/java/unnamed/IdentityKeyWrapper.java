package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusOwnerImpl;
import androidx.compose.ui.node.ModifierNodeElement;

/**
 * Element that hands out the node held by its owner and is equal only to itself.
 */
public final class IdentityKeyWrapper extends ModifierNodeElement<Modifier.Node> {

    public final FocusOwnerImpl owner;

    @Override
    public final void update(final Modifier.Node node) {
        // The shared node needs no update.
    }

    @Override
    public Modifier.Node create() {
        return this.owner.getRootFocusNode$ui_release();
    }

    public IdentityKeyWrapper(FocusOwnerImpl owner) {
        this.owner = owner;
    }

    @Override
    public final int hashCode() {
        return this.owner.getRootFocusNode$ui_release().hashCode();
    }

    /**
     * The hash follows the owner's node but equality is identity, so two wrappers never match even
     * with equal hashes.
     */
    @Override
    public final boolean equals(final Object other) {
        return other == this;
    }
}
