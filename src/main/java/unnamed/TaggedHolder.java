/*
 * Holds one backing object in value and a kind code chosen by the constructor, and implements
 * several unrelated interfaces by delegating to that object: Skein MAC operations, X25519 and X448
 * key agreement, a sponge-based byte reader, spring and vector animation specs, task-completion
 * callbacks, keyboard show and hide, region updates and watch-scope tracking. Each method casts
 * value to the type its matching constructor stored, so a method only works on a holder built for
 * it. Some methods also branch on kind, among them get, init, getKeySize and agree, where 24 and
 * 25 select the curve.
 */
package unnamed;

import android.graphics.Region;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaggedHolder implements CompletionListener, ReaderFactory, MessageAuthenticator, AnimationSet, FiniteAnimation, SecretAgreement {

    /**
     * Selects the behaviour for methods that branch on it; most constructors set fixed codes, such
     * as 2 for Skein and 16 or 17 for springs, while the (int, ...) constructors take it from the
     * caller.
     */
    public final int kind;
    /**
     * Backing object whose type depends on kind; it is not final because init replaces it with the
     * private key for kinds 24 and 25, and runAndWatch replaces a single-channel manager with a
     * multi-channel one.
     */
    public Object value;

    public TaggedHolder(int kind) {
        this.kind = kind;

        // Kind 20 gets a PlanarTracker for clampVelocity; every other kind gets an empty Region
        // for setRegion.
        switch(kind) {
            case 20: value = new PlanarTracker(); break;
            default: value = new Region(); break;
        }
    }

    /**
     * Kind 4 stores a GrowableLongArray holding a copy of values, so later changes to the caller's
     * array do not reach it. A null array gives an empty list.
     */
    public TaggedHolder(long[] values) {
        this.kind = 4;
        GrowableLongArray list;
        if (values != null) {
            long[] copy = Arrays.copyOf(values, values.length);
            list = new GrowableLongArray(copy.length);
            int index = list.size;
            if (index < 0) {
                Preconditions.failIndex("");
                throw null;
            }
            if (copy.length != 0) {
                int required = copy.length + index;
                long[] content = list.content;
                if (content.length < required) {
                    // Growth is at least 1.5 times the old capacity; for example, a 4-slot array
                    // that needs 5 slots grows to max(5, 6) = 6.
                    content = Arrays.copyOf(content, Math.max(required, content.length * 3 / 2));
                    list.content = content;
                }
                int size = list.size;
                if (index != size) {
                    ArrayUtil.copyRange(copy.length + index, index, size, content, content);
                }
                ArrayUtil.copyRange(index, 0, copy.length, copy, content);
                list.size += copy.length;
            }
        } else {
            list = new GrowableLongArray();
        }
        value = list;
    }

    public TaggedHolder(int alg, Object obj) {
        this.kind = alg;
        this.value = obj;
    }

    /**
     * Leaves value null; for kinds 24 and 25, init later stores the private key there.
     */
    public TaggedHolder(int alg, boolean gostR3411_94_3411_94) {
        this.kind = alg;
    }

    /**
     * Kind 1 seeds a SpongeHash built with 256 with 32 bytes of salsa208 starting at offset, then
     * feeds a single byte 1; readBytes later squeezes output from it.
     */
    public TaggedHolder(int offset, byte[] salsa208) {
        this.kind = 1;
        value = new SpongeHash(256);
        ((StreamHash) value).absorb(salsa208, offset, 32);
        ((StreamHash) value).update((byte) 1);
    }

    /**
     * Same as the offset form but absorbs the whole array, so input of any length is accepted.
     */
    public TaggedHolder(byte[] salsa208) {
        this.kind = 1;
        value = new SpongeHash(256);
        ((StreamHash) value).absorb(salsa208, 0, salsa208.length);
        ((StreamHash) value).update((byte) 1);
    }

    /**
     * Kind 8 keeps the source for createReader; getClass throws NullPointerException on a null
     * source.
     */
    public TaggedHolder(ReaderSource value) {
        this.kind = 8;
        value.getClass();
        this.value = value;
    }

    /**
     * Kind 7 wraps the owner in a SynchronizedImpl with the default lock settings.
     */
    public TaggedHolder(LockOwner lockOwner) {
        this.kind = 7;
        this.value = new SynchronizedImpl(LockDefaults.INSTANCE, lockOwner);
    }

    public TaggedHolder(View view) {
        this.kind = 6;
        // On API 30 and above, a KeyboardBridge wraps the view; older versions get a nested kind-5
        // holder that stores the view itself, which is what the View casts in hideKeyboard and
        // showKeyboard expect.
        if (Build.VERSION.SDK_INT >= 30) {
            final KeyboardBridge bridge = new KeyboardBridge(5, view);
            bridge.target = view;
            this.value = bridge;
        } else {
            this.value = new TaggedHolder(5, view);

        }
    }

    /**
     * Kind 2 backs the Skein MAC methods with a SkeinCore built from the two sizes.
     */
    public TaggedHolder(int bits, int digestLen) {
        this.kind = 2;
        this.value = new SkeinCore(bits, digestLen);
    }

    public TaggedHolder(WorkerFactory threadFactory) {
        this.kind = 11;
        // Kind 11 uses no core threads, an unbounded maximum, a 60-second idle timeout and a
        // SynchronousQueue. Each task is handed straight to an idle thread or a new one, and idle
        // threads end after 60 seconds.
        value = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), threadFactory);
    }

    /**
     * Kind 16 creates one spring per element of times, each using f and f2 plus that element, so
     * get(i) can return a per-dimension spring.
     */
    public TaggedHolder(ValueVector times, float f, float f2){
        this.kind = 16;

        final int size = times.size();
        ScalarSpring[] springAnimations = new ScalarSpring[size];
        for (int i = 0; i < size; i++) {
            springAnimations[i] = new ScalarSpring(f, f2, times.valueAt(i));
        }

        this.value = springAnimations;
    }

    /**
     * Kind 17 creates a single spring that get returns for every index.
     */
    public TaggedHolder(float dampingRatio, float stiffness) {
        this.kind = 17;
        this.value = new ScalarSpring(dampingRatio, stiffness);
    }

    public TaggedHolder(float f, float f2, ValueVector threshold){
        this.kind = 19;

        int[] table = SwitchTables.ORDINALS;

        AnimationSet floatDecayAnimationSpec;
        // The shared default is used only for the exact pair 1.0 and 1500.0 with no threshold. Any
        // other pair with a null threshold gets a kind-17 spring, and a non-null threshold gets a
        // kind-16 per-element set.
        if (threshold == null && f == 1.0F && f2 == 1500.0F) {
            floatDecayAnimationSpec = StandardAnimations.DEFAULT;
        } else if (threshold != null) {
            floatDecayAnimationSpec = new TaggedHolder(threshold, f, f2);
        } else {
            floatDecayAnimationSpec = new TaggedHolder(f, f2);
        }
        value = new VectorAnimation(floatDecayAnimationSpec);

    }

    /**
     * Kind 22 holds the controller weakly, so this holder does not keep it reachable; a null
     * controller throws NullPointerException at getClass.
     */
    public TaggedHolder(KeyboardHandle keyboardController) {
        this.kind = 22;
        keyboardController.getClass();
        this.value = new WeakReference<>(keyboardController);
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public EntryReader createReader(String name) {
        // Each call takes a new snapshot from the kind-8 source and wraps it in a ValueReader;
        // name is only null-checked.
        name.getClass();
        final ReaderSource source = (ReaderSource) value;
        return new ValueReader(source.snapshot());
    }

    @Override
    public long transform(ValueVector initial, ValueVector target, ValueVector velocity) {
        return ((VectorAnimation) value).transform(initial, target, velocity);
    }

    @Override
    public ValueVector mapAt(long time, ValueVector initial, ValueVector target, ValueVector velocity) {
        return ((VectorAnimation) value).mapAt(time, initial, target, velocity);
    }

    @Override
    public ScalarAnimation get(int i) {
        // Kind 16 indexes the spring array and throws ArrayIndexOutOfBoundsException outside 0 to
        // size-1; kind 17 ignores i; any other kind must hold a ScalarAnimation.
        switch (kind) {
            case 16: return ((ScalarSpring[]) value)[i];
            case 17: return ((ScalarSpring) value);
            default: return ((ScalarAnimation) value);
        }
    }

    @Override
    public ValueVector scale(long time, ValueVector initial, ValueVector target, ValueVector velocity) {
        return ((VectorAnimation) value).scale(time, initial, target, velocity);
    }

    @Override
    public void onResult(PendingResult task) {
        // The error is checked first, so a failed task resumes with a FailedResult even if it is
        // also marked canceled; only an error-free canceled task cancels the call.
        final Exception exception = task.getError();
        if (exception == null) {
            if (task.canceled) {
                ((ResumableCall) value).cancel(null);

            } else {
                ((ResumableCall) value).resumeWith(task.getResult());

            }
        } else {
            ((ResumableCall) value).resumeWith(new FailedResult(exception));
        }
    }

    @Override
    public ValueVector blend(ValueVector initial, ValueVector target, ValueVector velocity) {
        return ((VectorAnimation) value).blend(initial, target, velocity);
    }

    @Override
    public int doFinal(byte[] output, int len) {
        // Finishes the Skein MAC into output, writing from offset 0.
        return ((SkeinCore) value).finish(output, 0);
    }

    /**
     * Both components of the packed limit must be positive, otherwise ArgumentChecks.fail is
     * called with the described value. Each axis tracker then converts its own maximum, and the
     * two floats are packed back into one long.
     */
    public long clampVelocity(long velocityVector) {
        PlanarTracker velocityTracker1D = (PlanarTracker) value;
        if (!(Velocity2D.getX(velocityVector) > 0 && Velocity2D.getY(velocityVector) > 0)) {
            ArgumentChecks.fail("maximumVelocity should be a positive value. You specified=".concat(Velocity2D.describe(velocityVector)));
        }

        AxisTracker xTracker = (AxisTracker) velocityTracker1D.xAxis;
        float maxX = Velocity2D.getX(velocityVector);
        float density = xTracker.velocityFor(maxX);
        AxisTracker yTracker = (AxisTracker) velocityTracker1D.yAxis;
        return ArrayUtil.pack(density, yTracker.velocityFor(Velocity2D.getY(velocityVector)));

    }

    @Override
    public String getAlgorithmName() {
        SkeinCore skein = (SkeinCore) value;
        // For example, a block size of 64 and an output size of 32 give Skein-MAC-512-256.
        return "Skein-MAC-" + skein.cipher.blockSize * 8 + "-" + skein.outputSize * 8;
    }

    @Override
    public int getMacSize() {
        return ((SkeinCore) value).outputSize;
    }

    @Override
    public void init(KeyParams params) {
        // Kind 2 accepts SkeinSettings directly, or a RawKey, which is wrapped in settings under
        // entry 0; either way entry 0 must hold non-null key bytes before configure runs. Kinds 24
        // and 25 keep the private key in value for agree.
        switch(kind) {
            case 2: {
                Integer keyIndex = 0;
                SkeinSettings settings;
                if (params instanceof SkeinSettings) {
                    settings = (SkeinSettings) params;
                } else {
                    if (!(params instanceof RawKey)) {
                        Preconditions.failArgument(TextUtil.join("Invalid parameter passed to Skein MAC init - ", params));
                        return;
                    }
                    final Hashtable<Integer, byte[]> hashtable = new Hashtable<Integer, byte[]>();
                    final byte[] bytes = ((RawKey) params).key;
                    if (bytes == null) {
                        Preconditions.failArgument("Parameter value must not be null.");
                        return;
                    }
                    hashtable.put(keyIndex, bytes);

                    settings = new SkeinSettings();
                    settings.values = hashtable;
                }
                if ((byte[]) settings.values.get(keyIndex) != null) {
                    ((SkeinCore) value).configure(settings);
                    return;
                }
                Preconditions.failArgument("Skein MAC requires a key parameter.");
                return;
            }
            // Stores the key for agree, then fetches the current service policy; getClass makes a
            // missing policy throw NullPointerException.
            case 24:
                value = (X25519SecretKey) params;
                ((ServicePolicy) CryptoServices.CURRENT.get()).getClass();
                return;
            case 25:
                value = (X448SecretKey) params;
                ((ServicePolicy) CryptoServices.CURRENT.get()).getClass();
                return;
            default:
                Errors.unexpected(params);
                throw null;
        }

    }

    @Override
    public void reset() {
        SkeinCore skein = (SkeinCore) value;
        // Overwrites the whole chain with initialChain before startMessage, so initialChain must
        // be at least chain.length long.
        System.arraycopy(skein.initialChain, 0, skein.chain, 0, skein.chain.length);
        skein.startMessage(48);
    }

    @Override
    public void update(byte in){
        SkeinCore skein = (SkeinCore) value;
        // The single byte goes through the one-element scratch array, so both update forms share
        // the same buffer append path.
        skein.singleByte[0] = in;
        if (skein.buffer != null) {
            skein.buffer.append(0, 1, skein.singleByte, skein.chain);
        } else {
            Preconditions.failArgument("Skein engine is not initialised.");
        }
    }

    @Override
    public void update(byte[] in, int inOff, int len){
        SkeinCore skein = (SkeinCore) value;
        if (skein.buffer != null) {
            skein.buffer.append(inOff, len, in, skein.chain);
        } else {
            Preconditions.failArgument("Skein engine is not initialised.");
        }
    }

    public void hideKeyboard() {
        // Casts value to View, so this suits holders that store a View, such as the nested kind-5
        // holder; a null value does nothing.
        View view = (View) value;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void setRegion(PixelBounds bounds) {
        ((Region) value).set(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public void showKeyboard() {
        View view = (View) value;
        if (view != null) {
            View target;
            // Editors, and any view in edit mode, take focus themselves. Other views defer to
            // whatever already has focus in their root, and the content view is the last fallback.
            if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
                target = view.getRootView().findFocus();
            } else {
                view.requestFocus();
                target = view;
            }
            if (target == null) {
                target = view.getRootView().findViewById(android.R.id.content);
            }
            // The action is posted only when the chosen view has window focus; otherwise nothing
            // happens.
            if (target != null && target.hasWindowFocus()) {
                target.post(new PostedAction(14, target));
            }
        }
    }

    public void readBytes(int length, byte[] out) {
        // For length 20, tail is 4 and whole is 16: 16 bytes are squeezed directly, then 8 more,
        // of which the first 4 fill out[16..19].
        int tail = length & 7;
        int whole = length - tail;
        SpongeHash hash = (SpongeHash) value;
        hash.squeeze(out, 0, whole);
        // A trailing partial block is squeezed into a full 8-byte block and truncated.
        if (tail != 0) {
            byte[] block = new byte[8];
            hash.squeeze(block, 0, 8);
            System.arraycopy(block, 0, out, whole, tail);
        }
    }

    public Object runAndWatch(WatchScope iSubscription, ActionCallback watcher){
        // A null manager is reported through StateChecks.fail as a disposed manager.
        if (((WatchManager) value) == null) {
            StateChecks.fail("Called runAndWatch on a manager that has been disposed of");
        }

        final WatchManager delegate = ((WatchManager) value);

        if (delegate instanceof SingleWatchManager) {
            SingleWatchManager one = (SingleWatchManager) delegate;
            WatchChannel current = one.channel;
            // A second channel promotes the single-channel manager: its existing subscriptions
            // move into a MultiWatchManager tagged with the old channel. That manager then
            // replaces value after the old one is disposed. The same channel, or no channel yet,
            // keeps the single manager.
            if (current != null && !current.equals(iSubscription)) {
                MultiWatchManager multi = new MultiWatchManager();
                WatchChannel other = one.channel;

                if (other == null) {
                    StateChecks.fail(
                            "promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
                }

                HashedSet pending = one.subscriptions;
                ArrayList entries = multi.entries;
                // With no subscription set, the manager holds one callback, which is copied as a
                // single entry.
                if (pending == null) {
                    Object runnable = one.callback;
                    runnable.getClass();
                    entries.add(new WatchEntry(runnable, other));
                } else {
                    Object[] runnables = pending.elements;
                    final long[] ctrls = pending.metadata;
                    int last = ctrls.length - 2;
                    // Scans the control bytes group by group; a byte below 0x80 marks an occupied slot.
                    if (last >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = ctrls[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // The last group scans only 7 slots: with last = 2, groups 0 and 1
                                // give count 8, while group 2 gives count 7 and ends the loop.
                                int count = 8 - (~(group - last) >>> 31);
                                for (int j = 0; j < count; j++) {
                                    if ((slots & 0xffL) < 128L) {
                                        Object event = runnables[(group << 3) + j];
                                        entries.add(new WatchEntry(event, other));
                                    }
                                    slots >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == last) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                multi.flush();

                one.dispose();
                value = multi;
            }
        }

        // Rereads value so that a manager promoted above is the one used.
        final WatchManager delegate2 = ((WatchManager) value);
        final Invokable invokable = delegate2.callbackFor(iSubscription);
        // The trace token is entered around watcher.call and restored and released in finally
        // blocks, so it is closed even when the watcher throws.
        final TraceToken token = TraceRegistry.current().open(invokable);
        delegate2.begin(iSubscription);
        Object result;

        try {
            final TraceToken token2 = token.enter();
            try {
                result = watcher.call();
            } finally {
                TraceToken.restore(token2);
            }
        } finally {
            token.release();
        }
        delegate2.flush();
        return result;

    }

    @Override
    public int getKeySize(){
        // Kinds 24 and 25 report the fixed 32- and 56-byte key lengths; other kinds double the key
        // size of the wrapped agreement.
        switch(kind) {
            case 24: return 32;
            case 25: return 56;
            default: return ((SecretAgreement) value).getKeySize() * 2;
        }
    }

    @Override
    public void agree(KeyParams publicKey, byte[] secret, int secretOff){
        // Kind 24 is X25519 on 32-byte values and kind 25 is X448 on 56-byte values. Each case
        // copies the peer point, loads the private scalar little-endian, runs the ladder and
        // writes the resulting coordinate into secret at secretOff.
        switch(kind) {
            case 24: {
                final X25519SecretKey privateKey = (X25519SecretKey) this.value;
                final X25519PublicValue peer = (X25519PublicValue) publicKey;
                byte[] point = new byte[32];
                System.arraycopy(peer.encoded, 0, point, 0, 32);

                byte[] keyBytes = privateKey.encoded;
                int[] scalar = new int[8];
                for (int i = 0; i < 8; i++) {
                    int off = i * 4;
                    // Assembles each 32-bit word little-endian, so bytes 0 to 3 fill scalar[0]
                    // with byte 0 lowest.
                    int low = keyBytes[off] & 0xff | (keyBytes[off + 1] & 0xff) << 8 | (keyBytes[off + 2] & 0xff) << 16;
                    scalar[i] = keyBytes[off + 3] << 24 | low;
                }

                // Clamping clears the low three bits and bit 255 and sets bit 254.
                scalar[0] &= ~7;
                scalar[7] = (scalar[7] &= 0x7fffffff) | 0x40000000;

                int[] u = new int[10];
                Field25519.decode(0, 0, point, u);
                Field25519.decode(16, 5, point, u);
                u[9] &= 0xffffff;

                int[] x2 = new int[10];
                Field25519.copy(0, 0, u, x2);
                int[] z2 = new int[10];
                z2[0] = 1;
                int[] x3 = new int[10];
                x3[0] = 1;
                int[] z3 = new int[10];
                int[] t1 = new int[10];
                int[] t2 = new int[10];
                // The ladder reads bits 253 down to 2. Swap starts at 1 because bit 254 is always
                // set, and each flag is the XOR of neighbouring bits, so the pairs are exchanged
                // only when the bit value changes.
                int bit = 254;
                int swap = 1;
                // Montgomery ladder over the clamped scalar, one bit per step.
                while (true) {
                    Field25519.addSub(x3, z3, t1, x3);
                    Field25519.addSub(x2, z2, z3, x2);
                    Field25519.multiply(t1, x2, t1);
                    Field25519.multiply(x3, z3, x3);
                    Field25519.square(z3, z3);
                    Field25519.square(x2, x2);
                    Field25519.subtract(z3, x2, t2);
                    Field25519.multiplyA24(t2, z2);
                    Field25519.add(z2, x2, z2);
                    Field25519.multiply(z2, t2, z2);
                    Field25519.multiply(x2, z3, x2);
                    Field25519.addSub(t1, x3, x3, z3);
                    Field25519.square(x3, x3);
                    Field25519.square(z3, z3);
                    Field25519.multiply(z3, u, z3);
                    bit--;
                    int keyBit = scalar[bit >>> 5] >>> (bit & 0x1f) & 1;
                    int flag = swap ^ keyBit;
                    Field25519.conditionalSwap(flag, x2, x3);
                    Field25519.conditionalSwap(flag, z2, z3);
                    if (bit < 3) {
                        // The cofactor bits are handled by point doubling.
                        for (int round = 0; round < 3; round++) {
                            int[] sum = new int[10];
                            int[] diff = new int[10];
                            Field25519.addSub(x2, z2, sum, diff);
                            Field25519.square(sum, sum);
                            Field25519.square(diff, diff);
                            Field25519.multiply(sum, diff, x2);
                            Field25519.subtract(sum, diff, sum);
                            Field25519.multiplyA24(sum, z2);
                            Field25519.add(z2, diff, z2);
                            Field25519.multiply(z2, sum, z2);
                        }
                        Field25519.invert(z2, z2);
                        Field25519.multiply(x2, z2, x2);
                        Field25519.normalize(x2);
                        int check = 0;
                        Field25519.encode(0, secretOff, secret, x2);
                        Field25519.encode(5, secretOff + 16, secret, x2);
                        // OR-ing all 32 output bytes detects an all-zero secret, which fails
                        // through failState.
                        for (int k = 0; k < 32; k++) {
                            check |= secret[secretOff + k];
                        }
                        if (check == 0) {
                            Preconditions.failState("X25519 agreement failed");
                        }
                        return;
                    }
                    swap = keyBit;
                }
            }
            case 25: {
                final X448SecretKey privateKey = (X448SecretKey) this.value;
                final X448PublicValue peer = (X448PublicValue) publicKey;
                byte[] point = new byte[56];
                System.arraycopy(peer.encoded, 0, point, 0, 56);

                byte[] keyBytes = privateKey.encoded;
                int[] scalar = new int[14];
                for (int i = 0; i < 14; i++) {
                    int off = i * 4;
                    scalar[i] = (keyBytes[off + 3] << 24) | (keyBytes[off] & 255) | ((keyBytes[off + 1] & 255) << 8) | ((keyBytes[off + 2] & 255) << 16);
                }

                // Clears the low two bits and sets bit 447.
                scalar[0] = scalar[0] & -4;
                scalar[13] = scalar[13] | Integer.MIN_VALUE;

                int[] u = new int[16];
                Field448.decode(0, 0, point, u);
                // Eight decode calls at byte offsets 0 to 49, 7 apart, cover all 56 bytes of the
                // point.
                Field448.decode(7, 2, point, u);
                Field448.decode(14, 4, point, u);
                Field448.decode(21, 6, point, u);
                Field448.decode(28, 8, point, u);
                Field448.decode(35, 10, point, u);
                Field448.decode(42, 12, point, u);
                Field448.decode(49, 14, point, u);

                int[] x2 = new int[16];
                Field448.copy(0, 0, u, x2);
                int[] z2 = new int[16];
                z2[0] = 1;
                int[] x3 = new int[16];
                x3[0] = 1;
                int[] z3 = new int[16];
                int[] t1 = new int[16];
                int[] t2 = new int[16];
                // Bits 446 down to 2 are read; swap starts at 1 because bit 447 is always set.
                int bit = 447;
                int swap = 1;
                // Montgomery ladder over the clamped scalar, one bit per step.
                while (true) {
                    Field448.add(x3, z3, t1);
                    Field448.subtract(x3, z3, x3);
                    Field448.add(x2, z2, z3);
                    Field448.subtract(x2, z2, x2);
                    Field448.multiply(t1, x2, t1);
                    Field448.multiply(x3, z3, x3);
                    Field448.square(z3, z3);
                    Field448.square(x2, x2);
                    Field448.subtract(z3, x2, t2);
                    Field448.multiplyInt(39082, t2, z2);
                    Field448.add(z2, x2, z2);
                    Field448.multiply(z2, t2, z2);
                    Field448.multiply(x2, z3, x2);
                    Field448.subtract(t1, x3, z3);
                    Field448.add(t1, x3, x3);
                    Field448.square(x3, x3);
                    Field448.square(z3, z3);
                    Field448.multiply(z3, u, z3);
                    bit--;
                    int keyBit = scalar[bit >>> 5] >>> (bit & 31) & 1;
                    int flag = swap ^ keyBit;
                    Field448.conditionalSwap(flag, x2, x3);
                    Field448.conditionalSwap(flag, z2, z3);
                    if (bit < 2) {
                        // The cofactor bits are handled by point doubling.
                        for (int round = 0; round < 2; round++) {
                            int[] sum = new int[16];
                            int[] diff = new int[16];
                            Field448.add(x2, z2, sum);
                            Field448.subtract(x2, z2, diff);
                            Field448.square(sum, sum);
                            Field448.square(diff, diff);
                            Field448.multiply(sum, diff, x2);
                            Field448.subtract(sum, diff, sum);
                            Field448.multiplyInt(39082, sum, z2);
                            Field448.add(z2, diff, z2);
                            Field448.multiply(z2, sum, z2);
                        }
                        Field448.invert(z2, z2);
                        Field448.multiply(x2, z2, x2);
                        Field448.reduce(x2, 1);
                        Field448.reduce(x2, -1);
                        int check = 0;
                        Field448.encode(secretOff, secret, x2);
                        // An all-zero 56-byte result fails through failState.
                        for (int k = 0; k < 56; k++) {
                            check |= secret[secretOff + k];
                        }
                        if (check == 0) {
                            Preconditions.failState("X448 agreement failed");
                        }
                        return;
                    }
                    swap = keyBit;
                }
            }
            default:
                Errors.unexpected(publicKey);
                throw null;
        }
    }
}
