/*
 * Stateless singleton PairConsumer whose static initializer builds and seals a TypeChain from six
 * nested link calls; accept throws on every path.
 */
package unnamed;

public final class ValueAdapter implements PairConsumer {

  public static final ValueAdapter INSTANCE = new ValueAdapter();

  static {
    Class<ChainNode> c = ChainNode.class;
    TypeChain.seal(TypeChain.link(c, TypeChain.mark(TypeChain.link(c, TypeChain.mark(TypeChain.link(c, TypeChain.mark(TypeChain.link(c, TypeChain.mark(TypeChain.link(c, TypeChain.mark(TypeChain.link(c,
            new ChainStart(1)), 2)), 3)), 4)), 5)), 6)));
  }

  public ValueAdapter() {
  }

  public ValueAdapter(int kind) {
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    // A null first argument casts the second to Sink, so a non-Sink fails with ClassCastException
    // before the NullPointerException from throw null.
    if (obj == null) {
      Sink sink = (Sink) obj2;
      throw null;
    }
    throw new ClassCastException();
  }
}
