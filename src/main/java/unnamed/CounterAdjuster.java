/*
 * Shifts a depth counter on a held object by one. When hintType is 0, obj must be a ComposeState;
 * any other value means a LayoutState. Both methods read that object's depth, adjust it and write
 * it back.
 */
package unnamed;

public final class CounterAdjuster {
   public final int hintType;
   public final Object obj;

   public CounterAdjuster(int _hintType, Object _obj) {
      this.hintType = _hintType;
      this.obj = _obj;
   }

   public final void increment() {
       int alternateCount;
       int baseCount;
      switch(this.hintType) {
         case 0:
            // If obj is not the type that hintType selects, this cast throws ClassCastException.
            // Depth is a plain int, so repeated increments past Integer.MAX_VALUE wrap to negative
            // without any check.
            ComposeState y = (ComposeState)this.obj;
             baseCount = y.depth;
             alternateCount = baseCount + 1;
             y.depth = alternateCount;
            return;
         default:
            LayoutState v = (LayoutState)this.obj;
             baseCount = v.depth;
             alternateCount = baseCount + 1;
             v.depth = alternateCount;
             return;
      }
   }

   public final void decrement() {
       int baseCount;
       int alternateCount;
      switch(this.hintType) {
         case 0:
            ComposeState y = (ComposeState)this.obj;
             baseCount = y.depth;
             baseCount += -1;
             y.depth = baseCount;
           break;
         default:
            LayoutState v = (LayoutState)this.obj;
             alternateCount = v.depth;
             alternateCount += -1;
             v.depth = alternateCount;
         break;
      }
   }
}
