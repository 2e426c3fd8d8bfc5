package unnamed;

import androidx.compose.material3.SnackbarDuration;
import androidx.compose.material3.SnackbarHostState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A launched notice (a suspend block for Coroutines.launch). Kind 23, the one used: the message
 * (the "copied" notice) shown in the snackbar host, which suspends while it is shown.
 */
public final class NotifyTask implements Function2<Object, Continuation, Object> {
    public final SnackbarHostState host;
    public final String message;
    public final int kind;

    public NotifyTask(SnackbarHostState host, String message, Continuation completion, int kind) {
        this.host = host;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation continuation) {
        return host.showSnackbar(message, null, false, SnackbarDuration.Short, continuation);
    }
}
