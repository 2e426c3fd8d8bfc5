/*
 * Keeps a tree of Subscription nodes under a root SubscriptionGraph and drives it through dispatch
 * rounds. schedule merges a path of scheduled subscribers into the tree and reuses nodes that
 * match; dispatch runs deliver and then complete over the root's children. While dispatching is
 * true, removals and refreshes are only recorded in flags and the removals list, and they run once
 * the round ends. timeline is used only inside schedule and is cleared at its end.
 */
package unnamed;

import java.util.List;

public final class EventDispatcher
{
    public final androidx.compose.ui.layout.LayoutCoordinates host;
    public final ItemList removals;
    public final SubscriptionGraph graph;
    public final androidx.collection.MutableLongObjectMap timeline;
    public boolean dispatching;
    public boolean pendingRefresh;
    public boolean pendingCleanup;
    public boolean pendingRemovals;

    public EventDispatcher(androidx.compose.ui.layout.LayoutCoordinates host) {
        this.host = host;
        this.removals = new ItemList();
        this.graph = new SubscriptionGraph();
        this.timeline = new androidx.collection.MutableLongObjectMap(10);
    }

    /**
     * Subscribers that are not scheduled are passed over without moving down the tree. Once a
     * subscriber has no matching child, every later node is created new. With a tree root-A-B and
     * the list A, C, B: A is reused, C is added under A, and a new B is added under C.
     */
    public final void schedule(final long key, final List list, final boolean record) {
        final int size = list.size();
        // Existing nodes are reused while the path still matches them.
        boolean matching = true;
        final SubscriptionGraph root = this.graph;
        SubscriptionGraph parent = root;
        for (int i = 0; i < size; ++i) {
            final Subscriber subscriber = (Subscriber) list.get(i);
            if (subscriber.scheduled) {
                subscriber.pendingTask = new DispatchTask(20, this, subscriber);
                Subscription subscription = null;
                if (matching) {
                    final SubscriptionList children = parent.children;
                    final Object[] items = children.items;
                    final int count = children.size;
                    for (int j = 0; j < count; ++j) {
                        if (((Subscription) items[j]).subscriber.equals(subscriber)) {
                            subscription = (Subscription) items[j];
                            break;
                        }
                    }
                    if (subscription != null) {
                        subscription.active = true;
                        subscription.ids.add(key);
                        if (record) {
                            Object entries = this.timeline.get(key);
                            if (entries == null) {
                                entries = new ItemList();
                                this.timeline.set(key, entries);
                            }
                            ((ItemList) entries).add(subscription);
                        }
                    } else {
                        matching = false;
                    }
                }
                if (subscription == null) {
                    subscription = new Subscription(subscriber);
                    subscription.ids.add(key);
                    if (record) {
                        Object entries = this.timeline.get(key);
                        if (entries == null) {
                            entries = new ItemList();
                            this.timeline.set(key, entries);
                        }
                        ((ItemList) entries).add(subscription);
                    }
                    parent.children.add(subscription);
                }
                // Each node becomes the parent of the next, so the scheduled subscribers are laid
                // down as one chain.
                parent = subscription;
            }
        }
        // timeline holds at most the one key added above, because it is cleared at the end of
        // every call; retain passes that key and its list to each root child.
        if (record) {
            final long[] keys = this.timeline.keys;
            final Object[] values = this.timeline.values;
            final long[] metadata = this.timeline.metadata;
            final int last = metadata.length - 2;
            if (last >= 0) {
                int k = 0;
                // Visit every occupied slot of the map, one group of 8 slots per metadata word.
                while (true) {
                    final long word = metadata[k];
                    // A group is skipped when every metadata byte has its high bit set, and a byte
                    // below 128 marks a filled slot. The final word is read as 7 slots and ends
                    // the scan.
                    if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                        final int slots = 8 - (~(k - last) >>> 31);
                        long bytes = word;
                        for (int l = 0; l < slots; ++l) {
                            if ((bytes & 0xFFL) < 128L) {
                                final int index = (k << 3) + l;
                                final long entryKey = keys[index];
                                final ItemList entries = (ItemList) values[index];
                                final SubscriptionList children = root.children;
                                final Object[] items = children.items;
                                for (int count = children.size, m = 0; m < count; ++m) {
                                    ((Subscription) items[m]).retain(entryKey, entries);
                                }
                            }
                            bytes >>= 8;
                        }
                        if (slots != 8) {
                            break;
                        }
                    }
                    if (k == last) {
                        break;
                    }
                    ++k;
                }
            }
        }
        this.timeline.clear();
    }

    /**
     * Returns false without touching any flag when prepare fails. Each call sits before its ||, so
     * every root child gets deliver and then complete even after an earlier true. The result is
     * true if any call returned true.
     */
    public final boolean dispatch(final ProfileStore profileStore, final boolean enabled) {
        final SubscriptionGraph graph = this.graph;
        final SubscriptionList children = graph.children;
        if (!graph.prepare(profileStore.primary, this.host, profileStore, enabled)) {
            return false;
        }
        boolean result = true;
        this.dispatching = true;
        final Object[] items = children.items;
        boolean delivered = false;
        for (int count = children.size, i = 0; i < count; ++i) {
            delivered = ((Subscription) items[i]).deliver(profileStore, enabled) || delivered;
        }
        final Object[] items2 = children.items;
        boolean completed = false;
        for (int count = children.size, i = 0; i < count; ++i) {
            completed = ((Subscription) items2[i]).complete(profileStore) || completed;
        }
        graph.finish(profileStore);
        if (!completed && !delivered) {
            result = false;
        }
        // Queued work runs only after dispatching is cleared, so removeSubscriber and flushPending
        // act at once instead of recording again. The order is removals, then refresh, then
        // clearing the children.
        this.dispatching = false;
        if (this.pendingRemovals) {
            this.pendingRemovals = false;
            final ItemList removals = this.removals;
            for (int count = removals.size, i = 0; i < count; ++i) {
                this.removeSubscriber((Subscriber) removals.get(i));
            }
            removals.clear();
        }
        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            this.flushPending();
        }
        if (this.pendingCleanup) {
            this.pendingCleanup = false;
            graph.children.clear();
        }
        return result;
    }

    /**
     * Outside a dispatch it cancels every root child and then drops them all. If pendingCleanup is
     * set, the children are cancelled but left in place.
     */
    public final void flushPending() {
        if (this.dispatching) {
            this.pendingRefresh = true;
            return;
        }
        final SubscriptionGraph graph = this.graph;
        final SubscriptionList children = graph.children;
        final Object[] items = children.items;
        for (int count = children.size, i = 0; i < count; ++i) {
            ((Subscription) items[i]).cancel();
        }
        if (this.pendingCleanup) {
            this.pendingCleanup = true;
            return;
        }
        graph.children.clear();
    }

    /**
     * Walks the whole tree depth-first using graph.stack, and removes and cancels every node whose
     * subscriber equals the given one. A removed node's children are never pushed, so its subtree
     * goes with it and is not searched.
     */
    public final void removeSubscriber(final Subscriber subscriber) {
        if (this.dispatching) {
            this.pendingRemovals = true;
            this.removals.add(subscriber);
            return;
        }
        final SubscriptionGraph graph = this.graph;
        final ItemList stack = graph.stack;
        stack.clear();
        stack.add(graph);
        while (stack.isNotEmpty()) {
            final SubscriptionGraph subscriptionGraph = (SubscriptionGraph) stack.removeAt(stack.size - 1);
            int i = 0;
            while (i < subscriptionGraph.children.size) {
                final Subscription subscription = (Subscription) subscriptionGraph.children.items[i];
                if (subscription.subscriber.equals(subscriber)) {
                    subscriptionGraph.children.remove(subscription);
                    subscription.cancel();
                    // i is not advanced, so the item now at i is checked next.
                    continue;
                }
                stack.add(subscription);
                i++;
            }
        }
    }
}
