/*
 * When the class is initialised, registers one serializer for SettingsItem: ItemSerializer(1)
 * wrapped three times by wrapItem, with nestItem levels 2 and 3 between the wraps. INSTANCE
 * already exists at that point, because static initialisers run in source order.
 */
package unnamed;

public final class SettingsSerializerRegistry
        implements PairConsumer {
    public static final SettingsSerializerRegistry INSTANCE =
            new SettingsSerializerRegistry();

    /** The same instance under the name the encoder registry reads. */
    public static final SettingsSerializerRegistry a = INSTANCE;

    static {
        SerializerHelper.register(SerializerHelper.wrapItem(SettingsItem.class,
                SerializerHelper.nestItem(SerializerHelper.wrapItem(SettingsItem.class,
                        SerializerHelper.nestItem(
                        SerializerHelper.wrapItem(SettingsItem.class,
                                new ItemSerializer(1)), 2)),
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
