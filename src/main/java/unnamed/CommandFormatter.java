package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Formats one edit command of a failed batch for the error message; the command that failed is
 * marked with " > ".
 */
public final class CommandFormatter implements Function1<Object, CharSequence> {
    public final BufferEdit failed;
    public final Object owner;

    public CommandFormatter(BufferEdit failed, Object owner) {
        this.failed = failed;
        this.owner = owner;
    }

    @Override
    public CharSequence invoke(Object command) {
        String prefix = failed == command ? " > " : "   ";
        String name = command == null ? "null" : command.getClass().getSimpleName();
        if (name.isEmpty() && command != null) {
            name = command.getClass().getName();
        }
        return prefix + (command == null ? "null" : name + "(" + command + ")");
    }
}
