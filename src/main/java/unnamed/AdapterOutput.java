package unnamed;

/** The context an encoder writes into; the copied encoders only cast to it. */
public interface AdapterOutput {
}
