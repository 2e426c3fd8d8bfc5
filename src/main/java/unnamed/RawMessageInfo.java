package unnamed;

import com.google.crypto.tink.shaded.protobuf.MessageLite;

/**
 * A message's schema as protobuf-lite's generated code gives it: the default instance, the
 * encoded field info and the field names. GeneratedMessageLite hands it on to the runtime.
 */
public final class RawMessageInfo {
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
