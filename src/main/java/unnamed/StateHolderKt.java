/*
 * Remembers a Boolean state, initially false, across recompositions, and passes it with scopeOwner
 * to an effect object that is rebuilt when scopeOwner is seen as changed.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public abstract class StateHolderKt {
    public static final MutableState rememberState(InteractionSource scopeOwner, Composer composeState, int changed) {
        // Each rememberedValue and updateRememberedValue pair uses the next slot in call order, so
        // the first slot holds the state and the second holds the effect; reordering these calls
        // mixes up the stored values.
        Object remembered = composeState.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (remembered == empty) {
            remembered = StateFactory.mutable(Boolean.FALSE);
            composeState.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        // Example: changed 4 gives 4^6=2, so the first test fails, and 4&6 equals 4, which marks
        // scopeOwner as changed. Changed 0 gives 6>4, so composeState.changed decides. Changed 2
        // or 6 passes neither test and counts as unchanged.
        int ownerChanged = (changed & 14 ^ 6) > 4 && composeState.changed(scopeOwner) || (changed & 6) == 4 ? 1 : 0;
        Object effect = composeState.rememberedValue();
        if (ownerChanged != 0 || effect == empty) {
            effect = new BinKeyBuilder128(scopeOwner, state, null, 24);
            composeState.updateRememberedValue(effect);
        }
        Effects.launch((SuspendFunction2) effect, composeState, scopeOwner);
        return state;
    }
}
