/*
 * Immutable value that pairs a data map with a notification flag. equals, hashCode and toString
 * all derive from exactly these two fields.
 */
package unnamed;

import java.util.Map;

public final class PushMessage {
   public PushMessage(Map _map, boolean _boolean) {
      super();
      this.data = _map;
      this.hasNotification = _boolean;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
          return true;
      }
      else if(other instanceof PushMessage) {
            PushMessage var2 = (PushMessage)other;
             return this.data.equals(var2.data) && this.hasNotification == var2.hasNotification;
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Combines the hashes as mapHash * 31 + Boolean.hashCode(flag), so equal messages hash
      // alike. data must be non-null, because equals and hashCode call it directly.
      int var1 = this.data.hashCode();
      return var1 * 31 + Boolean.hashCode(this.hasNotification);
   }

   @Override
   public String toString() {
      return "PushMessage(data=" + this.data + ", hasNotification=" + this.hasNotification + ')';
   }

   public final Map data;
   public final boolean hasNotification;
}
