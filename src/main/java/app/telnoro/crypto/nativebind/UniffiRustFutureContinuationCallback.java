/*
 * JNA callback that UniffiLib's poll functions pass to native code to report future progress.
 */
package app.telnoro.crypto.nativebind;

import com.sun.jna.Callback;

public interface UniffiRustFutureContinuationCallback extends Callback {
   void callback(long ptr, byte pollResult);
}
