package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/** Where a chat message stands on its way to the peer; serialized by its constant's name. */
public enum DeliveryStatus {
    Pending,
    AwaitingTranslation,
    Sent,
    Failed;

    public static final SerializerHolder Companion = new SerializerHolder();
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("unnamed.DeliveryStatus", values()));
}
