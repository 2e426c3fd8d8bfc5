/*
 * Rejects every pair it receives, since accept throws in each case; a static initializer links a
 * four-step LinkedType chain through TypeChains when the class loads.
 */
package unnamed;

public final class FailingConsumer implements PairConsumer {
	public static final FailingConsumer INSTANCE = new FailingConsumer();

	static {
		Class<LinkedType> first = LinkedType.class;
		Class<LinkedType> second = LinkedType.class;
		Class<LinkedType> third = LinkedType.class;
		TypeChains.finish(TypeChains.link(LinkedType.class, TypeChains.step(TypeChains.link(third, TypeChains.step(TypeChains.link(second, TypeChains.step(TypeChains.link(first, new ChainStart(1)), 2)), 3)), 4)));
	}

	@Override
	public final void accept(Object t, Object value) {
		// With a null first argument, a value that is not a Receiver fails the cast with
		// ClassCastException; otherwise throw null raises NullPointerException.
		if (t == null) {
			Receiver receiver = (Receiver) value;
			throw null;
		}
		throw new ClassCastException();
	}
}
