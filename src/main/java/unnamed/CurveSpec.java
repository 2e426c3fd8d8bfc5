package unnamed;

/** The field size of an elliptic curve's underlying field, in bits. */
public interface CurveSpec {
    int fieldSize();
}
