/*
 * Counterpart for SettingsValue. Class initialisation registers ValueSerializer(1) wrapped three
 * times by wrapValue and nested at levels 2 and 3, after INSTANCE has been created.
 */
package unnamed;

public final class SettingsSerializerRegistry2
        implements PairConsumer {
    public static final SettingsSerializerRegistry2 INSTANCE =
            new SettingsSerializerRegistry2();

    static {
        SerializerHelper.register(SerializerHelper.wrapValue(SettingsValue.class,
                SerializerHelper.nestValue(SerializerHelper.wrapValue(SettingsValue.class,
                        SerializerHelper.nestValue(
                        SerializerHelper.wrapValue(SettingsValue.class,
                                new ValueSerializer(1)), 2)),
                        3)));
    }

    @Override
    public final void accept(Object modifier, Object obj) {
        if (modifier == null) {
            SettingsTarget target = (SettingsTarget) obj;
            throw null;
        }
        throw new ClassCastException();
    }
}
