package unnamed;

import kotlin.jvm.functions.Function0;

/** Creates the child serializer of the given kind on first use (see LazyValueFactory's kinds 5 to 16). */
public final class ChildSerializerProvider implements Function0<Object> {
    public final int kind;

    public ChildSerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new LazyValueFactory(this.kind).create();
    }
}
