package unnamed;

/**
 * A platform magnifier window. Offsets come packed: x in the high 32 bits and y in the low 32 bits,
 * each as float bits.
 */
public interface MagnifierPlatform {
   /** Shows the magnifier for the content around sourceCenter. */
   void show(long sourceCenter, long magnifierCenter, float zoom);
}
