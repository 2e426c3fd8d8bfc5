package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The profile block the router hands to the You page (a composable content lambda for
 * ContentBlocks.create): the own display name and its editing, the own public id, the share link
 * and its QR code (ProfileBlock). passwordState holds the own display name, validationState
 * whether the QR code is shown; messageState is the pending peer of a new chat.
 */
public final class LoginContent implements Function2<Composer, Integer, Unit> {
    public final IdentityResolver resolver;
    public final String title;
    public final AppGraph graph;
    public final MutableState passwordState;
    public final MutableState validationState;
    public final MutableState messageState;

    public LoginContent(IdentityResolver resolver, String title, AppGraph graph, MutableState passwordState,
            MutableState validationState, MutableState messageState) {
        this.resolver = resolver;
        this.title = title;
        this.graph = graph;
        this.passwordState = passwordState;
        this.validationState = validationState;
        this.messageState = messageState;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Nothing read here changes between calls unless the lambda is rebuilt, so a skippable
        // pass (the low bits 10) is skipped.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            ProfileBlock.Content(this.resolver, this.passwordState, this.validationState, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
