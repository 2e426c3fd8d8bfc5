package unnamed;

/** An ASN.1 object held by PolicyBuilder; it adds no members of its own. */
public abstract class k0 extends h0 {
}
