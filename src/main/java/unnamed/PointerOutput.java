package unnamed;

/** Where pointer-input nodes record how they take part in hit testing. */
public interface PointerOutput {
}
