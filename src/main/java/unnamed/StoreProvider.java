package unnamed;

/** Hands out the event store (datatransport SynchronizationGuard / WorkScheduler role). */
public interface StoreProvider {
}
