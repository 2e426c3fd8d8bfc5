/*
 * Exposes two sources together: a StateSource as primary and an EventSource as secondary.
 */
package unnamed;

public interface DualProvider {
   StateSource getPrimary();

   EventSource getSecondary();
}
