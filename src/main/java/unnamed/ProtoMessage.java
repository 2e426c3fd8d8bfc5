package unnamed;

/** A datatransport CCT wire message (encoded by the firebase encoders). */
public abstract class ProtoMessage {
}
