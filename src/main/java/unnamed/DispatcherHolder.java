package unnamed;

public abstract class DispatcherHolder {
   /**
    * Alias of DispatcherKind.DEFAULT, fixed when this class loads.
    */
   public static final DispatcherKind DEFAULT_DISPATCHER = DispatcherKind.DEFAULT;
}
