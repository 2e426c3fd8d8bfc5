/*
 * Packs many small two-argument callbacks into one class: the kind chosen at construction picks
 * one branch of invoke, and that branch casts the captured object and both arguments to the types
 * it expects. Several branches are composable bodies that run their content unless the composer
 * may skip. Others merge change sets into shared state under a lock, walking hash-table metadata
 * by hand, and then resume a waiter. The rest check flow emissions, order two bounds, validate
 * saved lists or merge pending notifications with compare-and-set. Any kind outside 0 to 28
 * reaches the default branch, which reads a TextClassification label.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.view.textclassifier.TextClassification;

import androidx.compose.runtime.Composer;

import app.telnoro.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlinx.coroutines.Job;

/**
 * Both fields are final, so a given instance always takes the same branch with the same captured
 * object; any mutable state a branch touches lives in that captured object.
 */
@SuppressWarnings("ALL")
public final class DispatchLambda implements SuspendFunction2 {

    /**
     * Selects the branch of invoke; values 0 to 28 have their own case and every other value falls
     * to the default branch.
     */
    public final int kind;
    /**
     * Each branch casts this unchecked to its own type, so a kind paired with the wrong object
     * fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object captured;

    public DispatchLambda(int kind, Object captured) {
        this.captured = captured;
        this.kind = kind;
    }

    /**
     * The first argument is discarded; apart from that this builds the same instance as the
     * two-argument constructor.
     */
    public DispatchLambda(int ignored, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @SuppressWarnings("boxing")
    @Override
    public final Object invoke(Object f, Object t) {
        // Starts as null and serves as the nullable result of some branches (3, 10, 15, 27, 28)
        // and as the waiter to resume in 21 and 26.
        Object arg = null;
        switch (this.kind) {
            case 0: {
                final SuspendFunction2 block = (SuspendFunction2) captured;
                final Composer composer = (Composer) f;
                final int flags = ((int) t);
                // The body runs unless the low two bits of flags equal 2 and the composer reports
                // it may skip; e.g. flags 2 with skipping true skips, while flags 3, or flags 2
                // with skipping false, runs the block.
                if (((flags & 3) != 2) || !composer.getSkipping()) {
                    // The block receives 0 as its own flags, not the incoming value.
                    block.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final PlayerHolder holder = (PlayerHolder) captured;
                final float left = ((float) f);
                final float right = ((float) t);
                // The volume change is only handed to the holder's scope; true is returned
                // whatever that launched work later does.
                Coroutines.launch(holder.coroutineScope(), null, null,
                        new VolumeUpdate(holder, left, right, null),
                        3);
                return true;
            }
            case 2: {
                final ShapeHolder holder = (ShapeHolder) captured;
                final RectF source = (RectF) f;
                final RectF target = (RectF) t;
                final ShapeRect sourceShape = Shapes.toShape(source);
                final ShapeRect targetShape = Shapes.toShape(target);
                // Holder kind 13 asks whether the two shapes overlap at all; any other kind asks
                // whether the target fully contains the source's bounds.
                switch (holder.kind) {
                    case 13: {
                        return sourceShape.overlaps(targetShape);
                    }
                    default: {
                        return targetShape.contains(sourceShape.bounds());
                    }
                }
            }
            // Returns t itself when the validator accepts it and null otherwise; f is not used.
            case 3: return ValueChecks.isValid(((ValueValidator) captured), ((long) t)) ? (long) t : arg;
            case 4: Layouts.render(((Combinable) captured), (Composer) f, Tags.initial(1));
                return Unit.INSTANCE;
            case 5: {
                final Invokable action = (Invokable) captured;
                final Composer composer = (Composer) f;
                final int flags = ((int) t);
                if (((flags & 3) != 2) || !composer.getSkipping()) {
                    // changed is checked together with the UNINITIALIZED marker, so the cached
                    // Dispatch is rebuilt on first composition and whenever a different action
                    // arrives, and reused otherwise.
                    final boolean changed = composer.changed(action);
                    Object current = composer.rememberedValue();
                    if (changed || current == Markers.UNINITIALIZED) {
                        current = new Dispatch(1, action);
                        composer.updateRememberedValue(current);
                    }
                    ActionSupport.show(((ActionCallback) current), null, false,
                            null, null, Defaults.DEFAULT, composer,
                            (0x00 | 0x180000), 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: ((Renderer) captured).render(Tags.initial(1), (Composer) f);
                return Unit.INSTANCE;
            case 7: {
                final Composer composer = (Composer) captured;
                // t is the element to append and f the chain it is appended to.
                Combinable value = (Combinable) t;
                if (value instanceof ValueSourceHolder) {
                    final ModifierFactory ref = ((ValueSourceHolder) value).factory;
                    // The factory's arity is checked as 3 before resolve is called with the empty
                    // Combinable, the composer and 0, and the resolved result is wrapped with the
                    // composer.
                    TypeChecks.checkArity(3, ref);
                    value = Wrappers
                            .wrapWith(composer, (Combinable) ref.resolve(Combinables.EMPTY, composer, 0));
                }
                return (((Combinable) f).then(value));
            }
            case 8: {
                final Tracker tracker = (Tracker) captured;
                // The three type checks are independent, so a value that is both an Event and
                // Disposable is recorded, reported to the listener and then disposed, in that
                // order.
                if (t instanceof Event) {
                    final Event event = (Event) t;
                    // The event set is created on the first event and kept on the tracker, so
                    // later events add to the same set.
                    ObjectSet set = (ObjectSet) tracker.events;
                    if (set == null) {
                        set = new ObjectSet();
                        tracker.events = set;
                    }
                    set.insert(event);
                    ((Listener) tracker.listener).onEvent(event);
                }
                if (t instanceof Effect)
                    tracker.addEffect(((Effect) t));
                if (t instanceof Disposable) ((Disposable) t)
                        .dispose();
                return Unit.INSTANCE;
            }
            case 9: {
                RefresherContent.render(((Refresher) captured), ((Composer) f), Tags.initial(1));
                return Unit.INSTANCE;
            }
            case 10: {
                final Label label = (Label) captured;
                final Composer composer = (Composer) f;
                // Only the read of label.text sits inside the group; start and end must stay
                // paired so the composer's group nesting stays balanced.
                composer.startReplaceableGroup(666084174);
                arg = label.text;
                composer.endReplaceableGroup();
                return arg;
            }
            case 11: ((Action) captured).render(Tags.initial(1), (Composer) f);
                return Unit.INSTANCE;
            case 12: {
                final Composer composer = (Composer) f;
                final int changed = ((int) t);
                // Same skip test as branch 0; when the body would run, this branch throws
                // NullPointerException, so it returns normally only while skipping.
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    throw new NullPointerException();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                final TextLabel style = (TextLabel) captured;
                final Composer composer = (Composer) f;
                final int flags = ((int) t);
                // The string id comes from the captured label and is resolved through the composer
                // each time the body runs.
                if (((flags & 3) != 2) || !composer.getSkipping())
                    Text.show(StringResources.get(style.resId, composer), null,
                            0, 0, null, null, 0, null, 0, 0,
                            false, 0, 0, null, composer, 0, 0,
                            (0x00 | 0x3FFFE));
                else composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 14: ((Dispatcher) captured).render(Tags.initial(1), (Composer) f);
                return Unit.INSTANCE;
            case 15: {
                // The captured function builds the list from the scope and t; each non-null item
                // is then checked against the scope's validator when one is set.
                final List values = (List) ((SuspendFunction2) captured)
                        .invoke(((SaverScope) f), t);
                final int count = values.size();
                for (int index = 0; index < count; index++) {
                    final Object value = values.get(index);
                    if (value != null) {
                        final Validator validator = ((SaverScope) f).validator;
                        if (validator != null && !validator.canSave(value)) {
                            // E.g. a rejected third item gives "item at index 2 can't be saved: "
                            // followed by the item's string form.
                            String message = "item at index ";
                            message += index + " can't be saved: ";
                            message += value;
                            throw new IllegalArgumentException(message);
                        }
                    }
                }
                // A non-empty list is returned as a new ArrayList copy; an empty list yields null.
                if (!values.isEmpty())
                    return new ArrayList<>(values);
                return arg;
            }
            case 16: ((ChangeSubscriber) captured).update(((UpdateEvent) t).value);
                return Unit.INSTANCE;
            case 17: {
                final Selection selection = (Selection) captured;
                final Selectable selectable = (Selectable) f;
                // A reversed selection passes the text length as start and 0 as end, otherwise 0
                // and the length, so both forms span the whole text.
                if (selection.reversed) return selectable
                        .select(selectable.state.layout.input.text.length(), 0);
                else return selectable
                        .select(0, selectable.state.layout.input.text.length());
            }
            case 18: {
                final DispatchLambda holder = this;
                final Registry registry = (Registry) holder.captured;
                final Set values = (Set) f;
                final ValueHolder2 r = new ValueHolder2();

                // The scan and the resume calls both run while the registry lock is held.
                synchronized (registry.lock) {
                    final ObjectMap map = registry.entries;
                    // The collector receives the changed values, the registry and r; r.value is
                    // later read as a List of Resumable, or null when nothing was collected.
                    final SetCollector collector = new SetCollector(values, registry, r, 13);
                    TypeChecks.checkArity(1, collector);
                    final Object[] describedValues = map.keys;
                    final long[] states = map.metadata;
                    // levels is the index of the last word scanned, so the final metadata word is
                    // never read; fewer than 2 words makes levels negative and skips the scan.
                    final int levels = states.length - 2;
                    // each metadata word describes 8 slots; a low byte below 0x80 marks a used slot
                    if (levels >= 0)
                        for (int s = 0; ; s++) {
                            long bits = states[s];
                            // The test fails only when every byte of the word has its top bit set
                            // and its lowest bit clear, so words holding no used slot are skipped
                            // whole.
                            if ((~bits << 7 & bits & 0x8080808080808080L) != 0x8080808080808080L) {
                                // Words before levels give 8 slots and the word at levels gives 7;
                                // e.g. with 3 metadata words levels is 1, word 0 covers slots 0 to
                                // 7, word 1 covers slots 8 to 14, then the loop stops.
                                final int entriesCount = 8 - (~(s - levels) >>> 31);
                                for (int i = 0; i < entriesCount; i++) {
                                    if ((bits & 0xFFL) < 128L)
                                        collector.accept(describedValues[(s << 3) + i]);
                                    // Shifting brings the next slot's byte into the low position,
                                    // which is the only byte ever tested.
                                    bits >>= 8;
                                }
                                if (entriesCount != 8) break;
                            }
                            if (s == levels) break;
                        }

                    // resume the waiters collected above
                    final List suspended = ((List) r.value);
                    if (suspended != null) {
                        final int suspendedCount = suspended.size();
                        for (int s = 0; s < suspendedCount; s++) {
                            final Resumable result = (Resumable) suspended.get(s);
                            result.resume(Unit.INSTANCE);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 19: ((Launcher) captured).render(Tags.initial(1), (Composer) f);
                return Unit.INSTANCE;
            case 20: {
                final IdentityChange changes = (IdentityChange) captured;
                final Composer composer = (Composer) f;
                final int flags = ((int) t);
                if (((flags & 3) != 2) || !composer.getSkipping())
                    Text.show(StringResources.get(changes == null ?
                                    R.string.chat_new :
                                    R.string.recipient_confirm,
                            composer), null, 0, 0, null, null, 0,
                            null, 0, 0, false, 0, 0, null, composer,
                            0, 0, (0x00 | 0x3FFFE));
                else composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 21: {
                final DispatchLambda context = this;
                final RecomposerState holder = (RecomposerState) context.captured;
                final Set values = (Set) f;

                synchronized (holder.lock) {
                    // Values are recorded only when the state compares at or above Idle; below
                    // that the whole set is ignored and nothing is resumed.
                    if ((((HolderState) holder.stateFlow.getValue())
                            .compareTo(HolderState.Idle) >= 0)) {
                        final ObjectSet already = holder.invalidated;
                        // Ordinary sets are iterated normally; an ObjectSetWrapper is unwrapped so
                        // its backing table can be walked directly with the same metadata scan as
                        // branch 18.
                        if (!(values instanceof ObjectSetWrapper)) {
                            for (Object target : values) {
                                // A Marker is added only when matches(1) is true; any other object
                                // is added unconditionally.
                                if (target instanceof Marker) {
                                    if (!((Marker) target)
                                            .matches(1))
                                        continue;
                                }
                                already.add(target);
                            }
                        } else {
                            final ObjectSet c = ((ObjectSetWrapper) values).set;
                            final Object[] describedValues = c.elements;

                            final long[] states = c.metadata;
                            final int levels = states.length - 2;
                            if (levels >= 0)
                                for (int s = 0; ; s++) {
                                    long bits = states[s];
                                    if ((~bits << 7 & bits & 0x8080808080808080L) != 0x8080808080808080L) {
                                        final int entriesCount = 8 - (~(s - levels) >>> 31);
                                        for (int i = 0; i < entriesCount; i++) {
                                            if ((bits & 0xFFL) < 128L) {
                                                final Object target = describedValues[(s << 3) + i];
                                                if (!(target instanceof Marker)
                                                        || ((Marker) target).matches(1)) {
                                                    already.add(target);
                                                }
                                            }
                                            bits >>= 8;
                                        }
                                        if (entriesCount != 8) break;
                                    }
                                    if (s == levels) break;
                                }
                        }

                        // nextWork is taken under the lock, while the resume below runs after the
                        // lock is released, so resumed code never runs inside holder.lock.
                        arg = holder.nextWork();
                    }
                }
                if (arg != null) ((Resumable) arg)
                        .resume(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 22: {
                final Emitter emitter = (Emitter) captured;

                final Key key = ((Element) t).getKey();
                // The collector's own context element for the same key, compared against the
                // emitting one.
                final Element element = emitter.collectContext.get(key);
                // Job elements get an ancestry check rather than an identity check.
                if (key == JobKeys.JOB) {
                    final Job parent = ((Job) element);
                    var c = (Job) t;
                    // Climbs from the emitting job through ScopeJob parents, each read with a
                    // volatile load of its parent handle, until it hits the collector's job, null,
                    // or a job that is not a ScopeJob.
                    while (true) {
                        if (c == null || c == parent || !(c instanceof ScopeJob)) break;
                        else {
                            final ScopeJob current = ((ScopeJob) c);
                            final ParentHandle pending = ((ParentHandle) UnsafeAccess.UNSAFE
                                    .getObjectVolatile(current, (ScopeKeys.parentField)));
                            c = (pending != null) ? pending.getParent() : null;
                        }
                    }
                    // Stopping anywhere other than the collector's job means the emission came
                    // from a coroutine outside that job.
                    if (c != parent) throw new IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + c + ", expected child of " + parent
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                    // f is a running count; a Job element adds 1 only when the collector has a
                    // job, e.g. f of 2 gives 3, or stays 2 when parent is null.
                    return ((int) f) + ((parent != null) ? 1 : 0);
                } else {
                    // Every other element must be the very instance in the collector's context; a
                    // mismatch returns Integer.MIN_VALUE instead of a count.
                    if (t != element) return Integer.MIN_VALUE;
                    return ((int) f) + 1;
                }
            }
            case 23: {
                final Holder holder = (Holder) captured;
                final Scope values = (Scope) f;
                final UpdateEvent event = (UpdateEvent) t;

                // The scope is refreshed before the new value is stored in holder.current.
                values.refresh();
                holder.current = event.value;
                return Unit.INSTANCE;
            }
            case 24: {
                final Bridge bridge = (Bridge) captured;
                final WindowHolder holder = (WindowHolder) f;
                final Context activity = ((Context) t);
                // currentPair may return null, in which case both the style and the presenter
                // passed to the dialog are null.
                final ValuePair result = (bridge.currentPair());
                final Style onColor = (result != null) ?
                        (Style) result.first :
                        null;
                final Presenter presenter = (result != null) ?
                        ((Presenter) result.second) :
                        null;
                WindowDialogs.show(holder, activity, false, onColor, presenter,
                        bridge.slotHost, new ContextAction(2,
                                bridge, activity));
                return Unit.INSTANCE;
            }
            case 25: {
                final Coordinates near = (Coordinates) captured;
                final Bounds from = (Bounds) f;
                final Bounds to = (Bounds) t;

                // Either coordinates may be null; then its point and end stay 0, giving zero size
                // and zero overlap on both axes.
                final Coordinates sourceCoords = (from.coordinates());
                final Coordinates destCoords = (to.coordinates());
                long targetPoint = 0L;
                long sourcePoint;
                long sourceEnd;
                if (sourceCoords != null) {
                    // Points are packed as two floats in one long, high 32 bits and low 32 bits;
                    // the end adds each integer half of offset() to the matching float half.
                    sourcePoint = (near.positionOf(sourceCoords, 0L));
                    final float sourceEndHigh = Float.intBitsToFloat((int) (sourcePoint >> 32))
                            + (int) (sourceCoords.offset() >> 32);
                    final float sourceEndLow = Float.intBitsToFloat((int) (sourcePoint & 0xFFFFFFFFL))
                            + (int) (sourceCoords.offset() & 0xFFFFFFFFL);
                    sourceEnd = (long) Float.floatToRawIntBits(sourceEndHigh) << 32
                            | Float.floatToRawIntBits(sourceEndLow) & 0xFFFFFFFFL;
                } else {
                    sourcePoint = 0L;
                    sourceEnd = 0L;
                }
                long targetEnd;
                if (destCoords != null) {
                    targetPoint = (near.positionOf(destCoords, 0L));
                    final float targetEndHigh = Float.intBitsToFloat((int) (targetPoint >> 32))
                            + (int) (destCoords.offset() >> 32);
                    final float targetEndLow = Float.intBitsToFloat((int) (targetPoint & 0xFFFFFFFFL))
                            + (int) (destCoords.offset() & 0xFFFFFFFFL);
                    targetEnd = (long) Float.floatToRawIntBits(targetEndHigh) << 32
                            | Float.floatToRawIntBits(targetEndLow) & 0xFFFFFFFFL;
                } else {
                    targetEnd = 0L;
                }
                final float sourceLowSize = Float.intBitsToFloat((int) (sourceEnd & 0xFFFFFFFFL)) -
                        Float.intBitsToFloat((int) (sourcePoint & 0xFFFFFFFFL));
                final float sourceHighSize = Float.intBitsToFloat((int) (sourceEnd >> 32)) -
                        Float.intBitsToFloat((int) (sourcePoint >> 32));
                final float targetLowSize = Float.intBitsToFloat((int) (targetEnd & 0xFFFFFFFFL)) -
                        Float.intBitsToFloat((int) (targetPoint & 0xFFFFFFFFL));
                final float targetHighSize = Float.intBitsToFloat((int) (targetEnd >> 32)) -
                        Float.intBitsToFloat((int) (targetPoint >> 32));
                final float lowStart = Math.max(Float.intBitsToFloat((int) (sourcePoint & 0xFFFFFFFFL)),
                        Float.intBitsToFloat((int) (targetPoint & 0xFFFFFFFFL)));
                // Length shared by the two low spans, clamped to 0 when they are disjoint.
                final float lowOverlap = Math.max(0f, Math.min(
                        Float.intBitsToFloat((int) (sourceEnd & 0xFFFFFFFFL)),
                        Float.intBitsToFloat((int) (targetEnd & 0xFFFFFFFFL))) - lowStart);
                final float highStart = Math.max(Float.intBitsToFloat((int) (sourcePoint >> 32)),
                        Float.intBitsToFloat((int) (targetPoint >> 32)));
                final float highOverlap = Math.max(0f, Math.min(
                        Float.intBitsToFloat((int) (sourceEnd >> 32)),
                        Float.intBitsToFloat((int) (targetEnd >> 32))) - highStart);

                // order by the high halves when the low spans overlap and the high spans don't,
                // otherwise by the low halves
                final boolean vertical = (lowOverlap >= sourceLowSize * 0.5F) ||
                        (lowOverlap >= targetLowSize * 0.5F);
                // Both high spans must overlap by less than half of their own size.
                final boolean horizontal = (highOverlap < sourceHighSize * 0.5F) &&
                        (highOverlap < targetHighSize * 0.5F);

                // E.g. low spans 0..10 and 4..20 overlap by 6, at least half of 10, and high spans
                // 0..5 and 10..15 overlap by 0, so the high starts 0 and 10 are compared and the
                // result is -1; with both coordinates null the high test 0 < 0 fails and the low
                // starts decide.
                if (vertical && horizontal) {
                    return Float.valueOf(Float.intBitsToFloat((int) (sourcePoint >> 32)))
                            .compareTo(Float.valueOf(Float.intBitsToFloat((int) (targetPoint >> 32))));
                } else {
                    return Float.valueOf(Float.intBitsToFloat((int) (sourcePoint & 0xFFFFFFFFL)))
                            .compareTo(Float.valueOf(Float.intBitsToFloat((int) (targetPoint & 0xFFFFFFFFL))));
                }
            }
            case 26: {
                final DispatchLambda holder = this;
                final LifecycleHolder lifecycle = (LifecycleHolder) holder.captured;
                final Set represented = (Set) f;

                synchronized (lifecycle.lock) {
                    // A null keySet means the plain keys collection is tested with containsAny;
                    // otherwise the ObjectSet table is scanned.
                    if (lifecycle.keySet == null) {
                        var cancelledWith = lifecycle.keys;
                        if ((CollectionOps
                                .containsAny(represented, cancelledWith)))
                            arg = lifecycle.waiter;
                    } else {
                        final ObjectSet states = lifecycle.keySet;
                        final Object[] values = states.elements;
                        final long[] statuses = states.metadata;

                        final int levels = statuses.length - 2;
                        if (levels >= 0)
                            search:
                            for (int s = 0; ; s++) {
                                long pairs = statuses[s];
                                if ((~pairs << 7 & pairs & 0x8080808080808080L) != 0x8080808080808080L) {
                                    final int entriesCount = 8 - (~(s - levels) >>> 31);
                                    for (int i = 0; i < entriesCount; i++) {
                                        // The scan stops at the first live key that is also in
                                        // represented; one match is enough to pick the waiter.
                                        if ((pairs & 0xFFL) < 128L &&
                                                represented.contains(values[(s << 3) + i])) {
                                            arg = lifecycle.waiter;
                                            break search;
                                        }
                                        pairs >>= 8;
                                    }
                                    if (entriesCount != 8) break;
                                }
                                if (s == levels) break;
                            }
                    }
                }
                // The waiter is resumed after leaving the lock, and only when some key matched.
                if (arg != null) ((Resumable) arg)
                        .resume(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 27: {
                final Notifier notifier = (Notifier) captured;
                final Set values = (Set) f;

                final AtomicReference<Object> ref = notifier.pending;
                retry:
                while (true) {
                    final Object hold = ref.get(); // state - notifications
                    Collection conflationState; // conflated notifications
                    // Nothing pending stores values as they are; a pending Set is merged with
                    // values; a pending List gets the wrapped values appended; any other pending
                    // type is reported and raised.
                    if (hold == null) {
                        conflationState = values;
                    } else if ((hold instanceof Set<?>)) {
                        conflationState = SetOps
                                .collect(new Set[]{((Set<?>) hold), values});
                    } else if ((hold instanceof List<?>)) {
                        final List notifications = ((List) hold);
                        conflationState = CollectionOps.concat(notifications, SetOps.wrap(values));
                    } else {
                        ErrorReporter.report("Unexpected notification");
                        Failures.raise();
                        // If Failures.raise returns at all, the branch returns null without
                        // touching ref.
                        return arg;
                    }

                    // A failed swap is retried in place while ref still holds hold; once another
                    // thread has changed it, the merge is rebuilt from the new state via retry.
                    while (!ref.compareAndSet(hold, conflationState)) {
                        if (ref.get() != hold) continue retry;
                    }
                    // Scheduling is asked only after the merged state is stored in ref, so a task
                    // posted here is queued after these values are visible in ref.
                    final boolean started = notifier.shouldSchedule();
                    if (started) notifier.executor
                            .post(new Task(16,
                                    notifier));
                    return Unit.INSTANCE;
                }
            }
            case 28: {
                final char[] targets = (char[]) captured;
                final CharSequence sequence = (CharSequence) f;
                var index = (int) t;
                // Searches sequence from index t for any char in targets; a hit returns the pair
                // of the found position and 1, and a miss returns null.
                final int found = TextSearch.indexOfAny(sequence, targets, index, false);
                if (found >= 0) {
                    arg = new ValuePair(found, 1);
                }
                return arg;
            }
            default: {
                final TextClassification classification = (TextClassification) captured;
                final Composer composer = (Composer) f;
                // The label is read inside a replaceable group; a null label becomes the string
                // "null" through String.valueOf.
                composer.startReplaceableGroup(950061013);
                final String label = String.valueOf(classification.getLabel());
                composer.endReplaceableGroup();
                return label;
            }
        }
    }
}
