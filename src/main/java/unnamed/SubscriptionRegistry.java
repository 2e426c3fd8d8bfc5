/*
 * When cleared through d, it walks every occupied slot of the subscriptions hash table. Each slot
 * holds a list of SubscriptionListener objects. Each listener's job is cancelled and dropped, and
 * the state in its holder is marked cancelled and inactive, then told to update.
 */
package unnamed;

/**
 * Cancels the pending work of every registered listener when cleared.
 */
public final class SubscriptionRegistry extends ax4 {

    public final qs2 subscriptions;

    public SubscriptionRegistry() {
        final qs2 emptyMap = xv1.a;
        subscriptions = new qs2();
    }

    @Override
    public final void d() {
        wv1 map = this.subscriptions;
        final int[] collectionIds = map.b;
        final Object[] subscriptions = map.c_2;

        long[] metadata = map.a;
        // Groups 0 through length-2 are scanned, so a metadata array shorter than two words scans
        // nothing.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long controlWord = metadata[group];
                // Groups whose eight control bytes hold no occupied slot are skipped.
                if (((~controlWord << 7) & controlWord & -9187201950435737472L) != -9187201950435737472L) {
                    // Gives 8 for every group before lastGroup and 7 for lastGroup itself, e.g.
                    // with lastGroup 2, groups 0 and 1 check eight slots and group 2 checks seven.
                    final int slotCount = 8 - ((~(group - lastGroup)) >>> 31);

                    for (int slot = 0; slot < slotCount; ++slot) {
                        // A control byte below 0x80 marks an occupied slot.
                        if ((controlWord & 0xFF) < 128L) {
                            final int index = (group << 3) + slot;

                            final int collectionId = collectionIds[index];
                            final ft2 subscription = (ft2) subscriptions[index];

                            Object[] listeners = subscription.a;
                            final int size = subscription.b;

                            for (int i = 0; i < size; ++i) {
                                SubscriptionListener subscriptionListener = (SubscriptionListener) listeners[i];

                                b10 job = subscriptionListener.job;
                                if (job != null) {
                                    job.cancel();
                                }
                                // The field is cleared even when it was already null, so later
                                // code never sees a stale job.
                                subscriptionListener.job = null;

                                SubscriptionState listener = (SubscriptionState) subscriptionListener.holder.value;

                                listener.cancelled = true;
                                listener.active = false;
                                // Both flags are set before update runs, so update sees the final
                                // state.
                                listener.update();
                            }
                        }
                        // Moves the next slot's control byte into the low byte, the only byte
                        // tested above.
                        controlWord >>= 8;
                    }
                    // Only the last group has seven slots, so finishing it ends the walk.
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }
}
