package unnamed;

/** The wall clock in epoch milliseconds (the chat list's time labels are relative to it). */
public final class ClockSource implements ActionCallback {
   public static final ClockSource INSTANCE = new ClockSource();

   private ClockSource() {
   }

   @Override
   public Object invoke() {
      return System.currentTimeMillis();
   }
}
