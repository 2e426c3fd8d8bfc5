/*
 * Slot operation whose execute only calls advance on the slot editor. Default is a shared instance
 * built with zero int and object counts.
 */
package unnamed;

public final class EmptyOverscroll extends SlotOperation {

   public static final EmptyOverscroll Default = new EmptyOverscroll(0, 0, 3);

   @Override
   public final void execute(NodeApplier applier, SlotEditor slots, RememberTracker tracker, ErrorContext errorContext, ExecutionScope scope) {
      slots.advance();
   }

   public EmptyOverscroll(int intCount, int objectCount, int kind) {
      super(intCount, objectCount, kind);
   }
}
