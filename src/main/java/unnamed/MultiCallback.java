/*
 * Bundles eight small callbacks into one class. The tag set at construction selects which branch
 * invoke runs, and the four Object slots hold that branch's captured values, cast back to their
 * types inside the branch. The branches draw a resolved name, register an input node with a layout
 * tracker, and stop per-frame drag and decay animations. Others record a member in preferences
 * with a size cap, drive a group of child animations by frame time, store a text layout snapshot,
 * reset navigation state, and toggle visibility. Tag 8 and any tag above 7 run the default branch.
 */
package unnamed;

import app.telnoro.MainActivity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MultiCallback
implements Invokable {
    public final int tag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final Object invoke(Object arg) {
        switch (this.tag) {
            case 0: {
                String fallback = (String)this.first;
                StateValue nickname = (StateValue)this.third;
                StateValue displayName = (StateValue)this.fourth;
                MutableStateValue isOnline = (MutableStateValue)this.second;
                DrawTarget $this$drawWithContent = (DrawTarget)arg;
                // Draws the name NameResolver picks from the nickname, display name and online
                // state, with the fallback string passed as the last argument.
                DrawHelper.draw($this$drawWithContent, NameResolver.resolve(nickname, displayName, isOnline, fallback));
                return UnitResult.INSTANCE;
            }
            case 1: {
                InputNode checkInput2 = (InputNode)this.first;
                NodeLayout nodeLayoutResult = (NodeLayout)this.third;
                ChildLayout childLayoutResult = (ChildLayout)this.fourth;
                Coordinates coordinates = (Coordinates)this.second;
                // Registration happens only while the node is attached; a detached node gets no
                // tracker entry, yet a SimpleDisposable(1) is still returned below.
                if (checkInput2.isAttached()) {
                    InputValidator validate = checkInput2.validator;
                    StyleValue red = checkInput2.primary;
                    StyleValue green = checkInput2.secondary;
                    // The holder is created before the action so the action has a place to read
                    // the handle from, which is stored into the holder further down once the
                    // handle exists.
                    ValueHolder2 stateAndUpdater = new ValueHolder2();
                    TaggedAction updater = new TaggedAction(validate, red, stateAndUpdater, 18);
                    LayoutTracker beyondBoundsLayout = nodeLayoutResult.tracker;
                    beyondBoundsLayout.track(childLayoutResult, coordinates, updater, green);
                    // The same handle is recorded in three places: the layout result's current
                    // handle, the holder the action can read, and the node itself.
                    ConditionalUpdater disposableHandle = new ConditionalUpdater(nodeLayoutResult, beyondBoundsLayout);
                    nodeLayoutResult.currentHandle.set(disposableHandle);
                    stateAndUpdater.value = disposableHandle;
                    checkInput2.handle = disposableHandle;
                }
                return new SimpleDisposable(1);
            }
            case 2: {
                FloatBox lastPointerValue2 = (FloatBox)this.first;
                DeltaConsumer flingDecay = (DeltaConsumer)this.third;
                FloatBox runtimeCoroutine = (FloatBox)this.fourth;
                AnimationOwner this_animateInternal = (AnimationOwner)this.second;
                AnimationFrame receiver$iv = (AnimationFrame)arg;
                // Delta is how far the animated value moved since the previous frame; the consumer
                // returns a value that is compared with it below.
                float delta = ((Number)receiver$iv.currentValue.getValue()).floatValue() - lastPointerValue2.value;
                float targetVelocity = flingDecay.consume(delta);
                // The last value is updated before the stop check, so the next frame measures from
                // this one even if the animation stops now.
                lastPointerValue2.value = ((Number)receiver$iv.currentValue.getValue()).floatValue();
                runtimeCoroutine.value = ((Number)receiver$iv.converter.fromVector.invoke(receiver$iv.velocityVector)).floatValue();
                // Stops once the consumer's result differs from the delta by more than 0.5: for a
                // delta of 10, a result of 9.2 (gap 0.8) stops the animation, while 9.7 (gap 0.3)
                // lets it continue.
                if (Math.abs(delta - targetVelocity) > 0.5f) {
                    receiver$iv.running.setValue(Boolean.FALSE);
                    receiver$iv.cancel.run();
                }
                this_animateInternal.getClass();
                return UnitResult.INSTANCE;
            }
            case 3: {
                MemberIndex index = (MemberIndex)this.third;
                String $mapValue = (String)this.first;
                String $userId = (String)this.fourth;
                PrefKey $roomMembersKey = (PrefKey)this.second;
                MutablePrefs $this$modify = (MutablePrefs)arg;
                Long minValue = 0L;
                // If the same value was recorded last time, nothing is counted; only when a key
                // other than the user's holds the value is it removed there and added to the room
                // members set.
                if (((String)PrefsUtil.getOrDefault($this$modify, MemberIndex.CURRENT_KEY, "")).equals($mapValue)) {
                    PrefKey oldMembersKey = index.findKey($this$modify, $mapValue);
                    if (oldMembersKey != null && !oldMembersKey.name.equals($userId)) {
                        synchronized (index) {
                            index.removeValue($this$modify, $mapValue);
                            // A new set is built from the stored one instead of changing the
                            // stored set in place; a missing entry starts as an empty set.
                            Set oldRoomMembers = new HashSet((Collection)PrefsUtil.getOrDefault($this$modify, $roomMembersKey, new HashSet()));
                            oldRoomMembers.add($mapValue);
                            $this$modify.put($roomMembersKey, oldRoomMembers);
                        }
                    }
                    return null;
                }
                PrefKey pairCountKey = MemberIndex.COUNT_KEY;
                long pairCount = (Long)PrefsUtil.getOrDefault($this$modify, pairCountKey, minValue);
                // The count is capped: when adding would reach 30, one entry is evicted first, so
                // a count of 29 drops to 28 here and is stored as 29 again below.
                if (pairCount + 1L == 30L) {
                    // Locking on the index serialises this eviction with any other code that
                    // synchronises on the same index.
                    synchronized (index) {
                        long storedCount = (Long)PrefsUtil.getOrDefault($this$modify, pairCountKey, minValue);
                        String $oldMapValue3 = "";
                        Set memberNames = new HashSet();
                        String minItem = null;
                        // Finds the smallest value stored in any set and the key holding it.
                        for (Map.Entry entry : (Set<Map.Entry>)$this$modify.asMap().entrySet()) {
                            if (!(entry.getValue() instanceof Set)) continue;
                            Set roomMembers = (Set)entry.getValue();
                            for (String item2 : (Set<String>)roomMembers) {
                                // Keeps the strictly smallest string in natural order, with the
                                // key name and set it came from; on a tie the first one met stays.
                                if (minItem != null && minItem.compareTo(item2) <= 0) continue;
                                minItem = item2;
                                $oldMapValue3 = ((PrefKey)entry.getKey()).name;
                                memberNames = roomMembers;
                            }
                        }
                        Set remaining = new HashSet(memberNames);
                        remaining.remove(minItem);
                        // The holding set is written back without its smallest member under a key
                        // rebuilt from the stored name.
                        $this$modify.put(new PrefKey($oldMapValue3), remaining);
                        pairCountKey = MemberIndex.COUNT_KEY;
                        pairCount = storedCount - 1L;
                        $this$modify.set(pairCountKey, pairCount);
                    }
                }
                // Adds the value to the room members set, raises the count and records the value
                // as current, so a repeat call with the same value takes the early branch above.
                Set membersSet = new HashSet((Collection)PrefsUtil.getOrDefault($this$modify, $roomMembersKey, new HashSet()));
                membersSet.add($mapValue);
                $this$modify.put($roomMembersKey, membersSet);
                $this$modify.put(pairCountKey, pairCount + 1L);
                $this$modify.set(MemberIndex.CURRENT_KEY, $mapValue);
                return null;
            }
            case 4: {
                StateValue $velocityX = (MutableStateValue)this.second;
                AnimationGroup $this_with = (AnimationGroup)this.first;
                FloatBox $displaceFromCenter = (FloatBox)this.third;
                ScopeHandle $scope = (ScopeHandle)this.fourth;
                long monotonicFrameTime = (Long)arg;
                StateValue stateValue = (StateValue)$velocityX.getValue();
                // A non-null state held in the second slot overrides the frame time with its own
                // value; otherwise the monotonic frame time from the argument is used.
                long frameTime = stateValue != null ? ((Number)stateValue.getValue()).longValue() : monotonicFrameTime;
                long startTime = $this_with.startTime;
                ChildList children = $this_with.children;
                // Restarts timing on the first frame, marked by Long.MIN_VALUE, or when the
                // scope's scale factor no longer equals the cached one; every child is flagged to
                // take a fresh start offset.
                if (startTime == Long.MIN_VALUE || $displaceFromCenter.value != AnimationRunner.getScaleFactor($scope.getContext())) {
                    // The restart uses the monotonic frame time even when an override frame time
                    // is in effect.
                    $this_with.startTime = monotonicFrameTime;
                    Object[] objectArray = children.items;
                    int n = children.size;
                    for (int n2 = 0; n2 < n; ++n2) {
                        ((ChildAnimation)objectArray[n2]).needsReset = true;
                    }
                    $displaceFromCenter.value = AnimationRunner.getScaleFactor($scope.getContext());
                }
                // A scale of zero snaps every child to its target value and leaves the group's
                // running flag untouched.
                if ($displaceFromCenter.value == 0.0f) {
                    Object[] allFinished = children.items;
                    int n = children.size;
                    for (int n3 = 0; n3 < n; ++n3) {
                        ChildAnimation child = (ChildAnimation)allFinished[n3];
                        Object currentStateTarget = child.animation.targetValue;
                        child.state.setValue(currentStateTarget);
                        child.needsReset = true;
                    }
                } else {
                    float scale = $displaceFromCenter.value;
                    // Elapsed time is divided by the scale and truncated: 1000 elapsed with a
                    // scale of 2.0 gives 500, and with 0.5 gives 2000.
                    long animationTime = (long)((frameTime - $this_with.startTime) / scale);
                    Object[] runningAnimations = children.items;
                    int n = children.size;
                    // Stays true only if every child is finished, whether it finished on an
                    // earlier frame or this one; the group keeps running while any child is not.
                    boolean bl = true;
                    for (int n4 = 0; n4 < n; ++n4) {
                        ChildAnimation node = (ChildAnimation)runningAnimations[n4];
                        boolean bl2 = node.finished;
                        if (!bl2) {
                            node.control.active.setValue(Boolean.FALSE);
                            // A child flagged for reset takes the current animation time as its
                            // offset, so its playtime starts again from zero.
                            if (node.needsReset) {
                                node.needsReset = false;
                                node.startOffset = animationTime;
                            }
                            long playtime = animationTime - node.startOffset;
                            Object obj = node.animation.valueAt(playtime);
                            node.state.setValue(obj);
                            bl2 = node.animation.isFinishedAt(playtime);
                            node.finished = bl2;
                        }
                        if (bl2) continue;
                        bl = false;
                    }
                    $this_with.running.setValue(!bl);
                }
                return UnitResult.INSTANCE;
            }
            case 5: {
                TextSelectionNode this$0 = (TextSelectionNode)this.first;
                LayoutStateHolder textLayoutState = (LayoutStateHolder)this.third;
                LayoutCache layoutCache = (LayoutCache)this.fourth;
                OverflowMode overflow = (OverflowMode)this.second;
                // Replaces the node's layout info with a snapshot of the given state, cache and
                // overflow mode, then returns an effect tagged 7 that refers to the node.
                this$0.layoutInfo = new LayoutSnapshot(textLayoutState, layoutCache, overflow);
                return new TaggedEffect(7, this$0);
            }
            case 6: {
                MainActivity this_apply = (MainActivity)this.first;
                MutableStateValue currentTitle$delegate = (MutableStateValue)this.second;
                MutableStateValue currentTab$delegate = (MutableStateValue)this.third;
                MutableStateValue currentRoute$delegate = (MutableStateValue)this.fourth;
                String code = (String)arg;
                // The argument string becomes the title, the tab and route go back to "Chats" and
                // "home", and the selected item is cleared.
                currentTitle$delegate.setValue(code);
                currentTab$delegate.setValue("Chats");
                currentRoute$delegate.setValue("home");
                this_apply.selectedItem.setValue(null);
                return UnitResult.INSTANCE;
            }
            case 7: {
                FloatBox prevDelta2 = (FloatBox)this.first;
                DecaySpec decayAnimationSpec2 = (DecaySpec)this.third;
                DensityInfo $density = (DensityInfo)this.fourth;
                FloatCondition absFinished = (FloatCondition)this.second;
                AnimationFrame receiver$iv2 = (AnimationFrame)arg;
                UnitResult unit = UnitResult.INSTANCE;
                ObservableValue lastValue$iv = receiver$iv2.currentValue;
                CancelAction onFrame$iv = receiver$iv2.cancel;
                ObservableValue isRunning$iv = receiver$iv2.running;
                // Delta is the movement since the value accumulated in the first slot.
                float delta2 = ((Number)lastValue$iv.getValue()).floatValue() - prevDelta2.value;
                if (!FloatChecks.isZero(delta2)) {
                    // When the delta is non-zero and the decay spec's result for it differs from
                    // the delta, the animation stops at once without updating the accumulator;
                    // otherwise the delta is added to it.
                    float velocity = decayAnimationSpec2.apply($density, delta2);
                    if (!FloatChecks.isZero(delta2 - velocity)) {
                        isRunning$iv.setValue(Boolean.FALSE);
                        onFrame$iv.run();
                        return unit;
                    }
                    prevDelta2.value += delta2;
                }
                // Whether or not anything moved, the condition in the second slot is checked
                // against the accumulated value and stops the animation when it returns true.
                Boolean it = (Boolean)absFinished.invoke(prevDelta2.value);
                if (it.booleanValue()) {
                    isRunning$iv.setValue(Boolean.FALSE);
                    onFrame$iv.run();
                }
                return unit;
            }
            default: {
                MutableStateValue visible$delegate = (MutableStateValue)this.second;
                MutableStateValue toggle = (MutableStateValue)this.third;
                TextTarget target = (TextTarget)this.fourth;
                String text = (String)this.first;
                // True hides the target, disables the toggle and applies the text; false shows it
                // again and enables the toggle.
                boolean booleanValue = (Boolean)arg;
                visible$delegate.setValue(!booleanValue);
                if (booleanValue) {
                    ToggleHelper.setEnabled(toggle, false);
                    ToggleHelper.apply(target, text);
                } else {
                    ToggleHelper.setEnabled(toggle, true);
                }
                return UnitResult.INSTANCE;
            }
        }
    }

    /**
     * Generic constructor: the arguments fill first, third, fourth and second in that order, and n
     * becomes the tag.
     */
    public MultiCallback(Object object, Object object2, Object object3, Object object4, int n) {
        this.tag = n;
        this.first = object;
        this.third = object2;
        this.fourth = object3;
        this.second = object4;
    }

    /**
     * Tag 4: frame-time override state, animation group, cached scale factor and scope.
     */
    public MultiCallback(MutableStateValue $velocityX, AnimationGroup $this_with, FloatBox $displaceFromCenter, ScopeHandle $scope) {
        this.tag = 4;
        this.second = $velocityX;
        this.first = $this_with;
        this.third = $displaceFromCenter;
        this.fourth = $scope;
    }

    /**
     * Tag 8, which invoke handles in its default branch.
     */
    public MultiCallback(MutableStateValue visible$delegate, MutableStateValue toggle, TextTarget target, String text) {
        this.tag = 8;
        this.second = visible$delegate;
        this.third = toggle;
        this.fourth = target;
        this.first = text;
    }

    /**
     * Tag 3: the member index, the value to record, the user id and the key of the room members
     * set.
     */
    public MultiCallback(MemberIndex index, String mapValue, String userId, PrefKey roomMembersKey) {
        this.tag = 3;
        this.third = index;
        this.first = mapValue;
        this.fourth = userId;
        this.second = roomMembersKey;
    }

    /**
     * Tag 6: the activity and the title, tab and route states that invoke resets.
     */
    public MultiCallback(MainActivity activity, MutableStateValue currentTitle$delegate, MutableStateValue currentTab$delegate, MutableStateValue currentRoute$delegate) {
        this.tag = 6;
        this.first = activity;
        this.second = currentTitle$delegate;
        this.third = currentTab$delegate;
        this.fourth = currentRoute$delegate;
    }

}
