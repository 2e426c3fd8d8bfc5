package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke;

/**
 * protobuf-lite's GeneratedMessageLite (Tink's copy) in the minified messages' form: their
 * dynamicMethod takes the method as an unboxed enum (ordinal + 1) and gives the message info as a
 * RawMessageInfo of this package, handed on to the runtime as its own.
 */
public abstract class GeneratedMessageLite extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite {
    public abstract Object dynamicMethod(int method);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Object result = dynamicMethod(method.ordinal() + 1);
        if (result instanceof RawMessageInfo) {
            RawMessageInfo info = (RawMessageInfo) result;
            return newMessageInfo(info.defaultInstance, info.info, info.objects);
        }
        return result;
    }
}
