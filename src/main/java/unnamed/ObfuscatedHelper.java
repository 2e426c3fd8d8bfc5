/*
 * Bundles many unrelated helpers behind one class: each constructor sets the int type and fills
 * the two untyped slots target and state, and the instance methods cast those slots to the types
 * they expect. Calling a method on an instance built for another purpose therefore fails at the
 * cast. The groups cover code-based key expansion and decapsulation, elliptic-curve signing and
 * verification, barcode binarization and geometry, Android text, emoji, action-mode and autofill
 * glue, messaging intent dispatch, a cross-process file lock, database opening and component
 * registrar discovery. Some methods keep their result in a slot for later calls: getBlackMatrix
 * stores its matrix in state and applyEdits stores its value in target. Some calls come in pairs
 * or in a fixed order: acquireFileLock then releaseLock, block then unblock2, and init before
 * signData or verifySignature.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.BaseBundle;
import android.os.Build;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsSeekBar;
import android.widget.EditText;

import com.google.android.gms.tasks.Task;
import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.params.DSAParameters;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Array;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Formatter;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ObfuscatedHelper
        implements ModelFactory, DatabaseDriver, BigIntegerSigner {

    /**
     * Pairs the name "dhDefaultParams" with the DHParameters class, tagged as type 2; the
     * three-argument constructor puts the string in target and the class in state.
     */
    public static final ObfuscatedHelper DH_DEFAULT_PARAMS = new ObfuscatedHelper(2, "dhDefaultParams", DHParameters.class);
    /**
     * Same shape as DH_DEFAULT_PARAMS, here for the DSAParameters class.
     */
    public static final ObfuscatedHelper DSA_DEFAULT_PARAMS = new ObfuscatedHelper(2, "dsaDefaultParams", DSAParameters.class);
    /**
     * Order matters: loadAttributes reads index 0 as the indeterminate drawable and index 1 as the
     * progress drawable through StyledAttrs.drawableAt.
     */
    public static final int[] DRAWABLE_ATTRS = {android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
    };
    /**
     * Monitor that guards the lazy creation of sInstance in bindToService, so concurrent callers
     * end up sharing one binding.
     */
    public static final Object LOCK = new Object();
    /**
     * Guard pattern handed to ProductCodeReader.findGuard in decodeExtension, together with a
     * three-element counter array that the search fills.
     */
    public static final int[] DECODE_PATTERN = {1, 1, 2};
    /**
     * Shared binding created on first use inside bindToService and reused afterwards; in the shown
     * code it is only read or written while holding LOCK.
     */
    public static AppServiceBinding sInstance;
    /**
     * Set once by each constructor; decrypt, toString and loadAttributes switch on it to pick
     * their branch.
     */
    public final int type;
    /**
     * Untyped slot whose meaning depends on the constructor, for example an engine, a key, a bit
     * grid, a Context or a view; methods cast it without checking.
     */
    public Object target;
    /**
     * Second untyped slot, read together with target; the key-expanding constructor replaces it
     * with the expanded key, and getBlackMatrix and applyRoundedCorners fill it when it is still
     * null.
     */
    public Object state;

    /**
     * Leaves state null; methods that read state only work on such an instance if something
     * assigns state later, as applyRoundedCorners does on first use.
     */
    public ObfuscatedHelper(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * The order is reversed compared with the three-argument constructor: first goes to state and
     * second to target. The boolean only selects this overload and is not stored.
     */
    public ObfuscatedHelper(int type, Object first, Object second, boolean swapped) {
        this.type = type;
        this.state = first;
        this.target = second;
    }

    /**
     * first becomes target and second becomes state; acquireFileLock relies on this order, putting
     * the channel in target and the lock in state, which releaseLock then casts back.
     */
    public ObfuscatedHelper(int type, Object first, Object second) {
        this.type = type;
        this.target = first;
        state = second;
    }

    /**
     * Both slots stay null and the boolean is ignored; only type is recorded.
     */
    public ObfuscatedHelper(int type, boolean unused) {
        this.type = type;
    }

    // Expands a compressed private key to its full length.
    public ObfuscatedHelper(CodePrivateKey key) {
        // Type 13 marks a key-holding instance: target is the engine from the key's parameters,
        // and state starts as the given key and is replaced below only if expansion happens.
        this.type = 13;
        this.state = key;
        this.target = ((CodeParams) key.params).engine;
        byte[] keyData = key.keyData;
        // Expansion runs only when the stored bytes are shorter than the engine's full private-key
        // size; a key already at full size is kept as it is.
        if (ByteArrays.copyOf(keyData).length < ((CodeEngine) this.target).privateKeySize()) {
            CodeParams params = (CodeParams) key.params;
            CodeEngine engine = (CodeEngine) this.target;
            byte[] seed = ByteArrays.copyOf(keyData);
            int gfMask = engine.gfMask;
            int sysT = engine.sysT;
            // The seed bytes are copied to the front of the full-size buffer, so sections the
            // short key already carries are kept and only the missing ones are rebuilt below.
            byte[] expanded = new byte[engine.privateKeySize()];
            System.arraycopy(seed, 0, expanded, 0, seed.length);
            int nBytes = engine.sysN / 8;
            int gfBits = engine.gfBits;
            // Example: with gfBits 12, fieldSize is 4096 and permBytes is 16384, one 4-byte value
            // per field element.
            int fieldSize = 1 << gfBits;
            int permBytes = fieldSize * 4;
            int irrBytes = engine.irrBytes;
            // The squeezed stream holds nBytes of tail bytes at offset 0, then permBytes of
            // permutation values from offset nBytes, then irrBytes of polynomial material ending
            // at streamEnd, followed by 32 further bytes.
            int streamEnd = permBytes + nBytes + irrBytes;
            int streamLength = streamEnd + 32;
            byte[] stream = new byte[streamLength];
            ShakeDigest digest = new ShakeDigest(256);
            // The digest takes one prefix byte and then the first 32 seed bytes, and the whole
            // stream is squeezed in one call, so every rebuilt section comes from those 32 bytes.
            digest.update((byte) 64);
            digest.absorb(seed, 0, 32);
            digest.squeeze(stream, 0, streamLength);
            // A key of at most 40 bytes lacks the polynomial section, so its coefficients are
            // regenerated from the stream and written at offset 40 of the expanded key.
            if (seed.length <= 40) {
                short[] poly = new short[sysT];
                byte[] irrPoly = new byte[irrBytes];
                int polyOffset = streamEnd - irrBytes;
                for (int i = 0; i < sysT; i++) {
                    // Each coefficient is two little-endian bytes from the polynomial region,
                    // masked with gfMask to keep it inside the field.
                    poly[i] = (short) (LittleEndian.readShort(i * 2 + polyOffset, stream) & gfMask);
                }
                // The engine receives poly, and the loop below serializes poly as it stands after
                // this call.
                engine.generateIrreducible(poly);
                for (int i = 0; i < sysT; i++) {
                    int pos = i * 2;
                    short coefficient = poly[i];
                    // Low byte first, the same little-endian order that LittleEndian.readShort
                    // uses when decrypt reads the key back.
                    irrPoly[pos] = (byte) (coefficient & 0xff);
                    irrPoly[pos + 1] = (byte) (coefficient >> 8);
                }
                System.arraycopy(irrPoly, 0, expanded, 40, irrBytes);
            }
            int length = seed.length;
            // The control bits follow the 40-byte prefix and the polynomial, so a key that ends at
            // or before this offset has them rebuilt.
            int controlOffset = irrBytes + 40;
            if (length <= controlOffset) {
                int[] perm = new int[fieldSize];
                short[] pi = new short[fieldSize];
                // permOffset works out to nBytes, the start of the permutation region in the
                // stream.
                int permOffset = streamEnd - irrBytes - permBytes;
                for (int i = 0; i < fieldSize; i++) {
                    perm[i] = LittleEndian.readInt(i * 4 + permOffset, stream);
                }
                // With pivots, the engine's generatePublicKey receives the permutation and the pi
                // array; otherwise pi is obtained by the sort below.
                if (engine.usePivots) {
                    engine.generatePublicKey(null, expanded, perm, pi, new long[]{0L});
                } else {
                    long[] buffer = new long[fieldSize];
                    for (int i = 0; i < fieldSize; i++) {
                        // Each entry packs the permutation value above bit 31 and the index i in
                        // the low 31 bits, then clears the sign bit, so sorting orders by value
                        // and carries the index along. Example: perm[i] = 5 at i = 3 gives (5 <<
                        // 31) | 3; after sorting, masking with gfMask keeps the low bits where the
                        // index was stored.
                        buffer[i] = ((long) perm[i] << 31 | i) & 0x7fffffffffffffffL;
                    }
                    CodeEngine.sortLongs(buffer, fieldSize);
                    for (int i = 0; i < fieldSize; i++) {
                        pi[i] = (short) (buffer[i] & gfMask);
                    }
                }
                int condBytes = engine.condBytes;
                byte[] controlBits = new byte[condBytes];
                // The control bits derived from pi are written right after the polynomial, at
                // controlOffset.
                CodeEngine.controlBits(controlBits, pi, gfBits, fieldSize);
                System.arraycopy(controlBits, 0, expanded, controlOffset, condBytes);
            }
            // The last nBytes of the key always come from the first nBytes of the stream,
            // whichever sections were rebuilt above.
            System.arraycopy(stream, 0, expanded, engine.privateKeySize() - nBytes, nBytes);
            // state now holds a new key over the expanded bytes with the original params; decrypt
            // reads its keyData.
            this.state = new CodePrivateKey(params, expanded);
        }
    }

    /**
     * Returns the point 1/(z+1) of the way from point toward point2. Example: (0,0) to (10,20)
     * with z = 1 gives (5,10), and z = 0 returns point2 itself. With z = -1 the float division by
     * zero yields infinities or NaN, not an exception.
     */
    public static ScanPoint interpolatePoint(ScanPoint point, ScanPoint point2, int z) {
        float anotZ = z + 1;
        return new ScanPoint(point.x + ((point2.x - point.x) / anotZ),
                point.y + ((point2.y - point.y) / anotZ));
    }

    /**
     * Returns null on any failure, so callers must check. On success the channel is in target and
     * the lock in state, and the caller later calls releaseLock on the returned instance.
     */
    public static ObfuscatedHelper acquireFileLock(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            // The lock file sits in the app's private files directory and is opened read-write so
            // an exclusive lock can be taken on its channel.
            fileChannel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            // lock() blocks until no other process holds the lock. If this JVM already holds an
            // overlapping lock it throws OverlappingFileLockException, which is caught below.
            fileLock = fileChannel.lock();
            return new ObfuscatedHelper(20, fileChannel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * When z is false, returns the binding's send result mapped by ResultMapper(13). When z is
     * true, returns an already completed task holding -1, whatever the send later does.
     */
    public static Task bindToService(Context context, Intent intent, boolean z) {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Binding to service");
        }
        AppServiceBinding instance;
        // Creates the shared binding once; the context of the first caller is the one passed to
        // it.
        synchronized (LOCK) {
            if (sInstance == null) {
                sInstance = new AppServiceBinding(context);
            }
            instance = sInstance;
        }
        if (!z) {
            return instance.sendIntent(intent).continueWith(new TaskExecutor(1), new ResultMapper(13));
        } else if (LuminanceHelper.getInstance().hasWakeLockPermission(context)) {
            Object lock = WakefulLock.LOCK;
            // The whole wakeful path runs under WakefulLock.LOCK after WakefulLock.init, so the
            // shared wake lock is set up before acquire is called on it.
            synchronized (lock) {
                WakefulLock.init(context);
                // The wakeful marker is read before it is set, so an intent that already carried
                // it does not acquire the wake lock a second time; every intent sent here leaves
                // marked.
                boolean booleanExtra = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
                if (!booleanExtra) {
                    WakefulLock.wakeLock.acquire();
                }
                Task instance2 = instance.sendIntent(intent);
                // A completion listener built from the intent is attached to the send task.
                TaskCallback listener = new TaskCallback(6, intent);
                instance2.addOnCompleteListener(new TaskExecutor(1), listener);
            }
        } else {
            // When the permission check fails, the intent is still sent, but no wake lock is taken
            // and no listener is attached.
            instance.sendIntent(intent);
        }
        return TaskFactory.completed(-1);
    }

    /**
     * Returns a point one unit beyond point on each axis, on the side away from the reference
     * (abscissaS, ordinateS); the parameters are reused as the results. Example: point (5,5) with
     * reference (10,2) gives (4,6); an equal coordinate moves by +1.
     */
    public static ScanPoint extendPoint(ScanPoint point, float abscissaS, float ordinateS) {
        float x = point.x;
        float y = point.y;
        if (x < abscissaS) {
            abscissaS = x - 1.0f;
        } else {
            abscissaS = x + 1.0f;
        }
        if (y < ordinateS) {
            ordinateS = y - 1.0f;
        } else {
            ordinateS = y + 1.0f;
        }
        return new ScanPoint(abscissaS, ordinateS);
    }

    /**
     * state must be the EmojiHelperImpl from the default EditText constructor; its helper's target
     * supplies the EditText for the wrapper. A null connection gives null, and a connection that
     * is already an EmojiConnection is returned unchanged, so it is never wrapped twice.
     */
    public EmojiConnection createInputConnection(InputConnection connection, EditorInfo info) {
        EmojiHelperImpl impl = (EmojiHelperImpl) state;
        EmojiConnection inputConnection = null;
        if (connection != null) {
            ObfuscatedHelper delegate = (ObfuscatedHelper) impl.helper;
            inputConnection = !(connection instanceof EmojiConnection)
                    ? new EmojiConnection(info, connection, (EditText) delegate.target) : (EmojiConnection) connection;
        }
        return inputConnection;
    }

    /**
     * target holds the callbacks wrapper and state the delegate. The destroy goes to the app
     * callback first; then any pending popup show is removed, the mode view fades to alpha 0 with
     * a listener holding this instance, the mode reference is cleared, insets are re-requested and
     * the back callback is updated.
     */
    public void onDestroyActionMode2(CompatActionMode actionMode) {
        ActionModeCallbacks callbacks = (ActionModeCallbacks) target;

        ((ActionMode.Callback) callbacks.callback).onDestroyActionMode(callbacks.wrap(actionMode));
        CompatDelegate delegate = (CompatDelegate) state;
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showPopupRunnable);
        }
        if (delegate.actionModeView != null) {
            // A fade still running is cancelled before the new one starts, and the new animator is
            // stored so a later call can cancel it in turn.
            PropertyAnimator ownerCompatApi = delegate.fadeAnimator;
            if (ownerCompatApi != null) {
                ownerCompatApi.cancel();
            }
            PropertyAnimator ownerCompatApi2 = ViewHelper.animate(delegate.actionModeView);
            ownerCompatApi2.alpha(0.0f);
            delegate.fadeAnimator = ownerCompatApi2;
            ownerCompatApi2.setListener(new FadeListener(2, this));
        }
        delegate.actionMode = null;
        View subDecor = delegate.subDecor;
        WeakHashMap tags = ViewHelper.tagMap;
        subDecor.requestApplyInsets();
        delegate.updateBackCallback();
    }

    /**
     * Requests new insets on the sub-decor, then calls the app callback with wrapped objects. The
     * wrapped Menu is cached in the callbacks' menu map, keyed by the compat menu, so repeated
     * prepares of the same menu reuse one wrapper.
     */
    public boolean prepareActionMode(CompatActionMode actionMode, Menu menu) {
        View clearFocus = ((CompatDelegate) state).subDecor;
        WeakHashMap ownerCompatApi = ViewHelper.tagMap;
        clearFocus.requestApplyInsets();
        ActionModeCallbacks callbacks = (ActionModeCallbacks) target;
        ActionMode.Callback callback = (ActionMode.Callback) callbacks.callback;
        WrappedActionMode orig = callbacks.wrap(actionMode);
        MenuMap menus = (MenuMap) callbacks.menus;
        Menu orDefault = (Menu) menus.get(menu);
        if (orDefault == null) {
            orDefault = new WrappedMenu((Context) callbacks.context, (CompatMenu) menu);
            menus.put(menu, orDefault);
        }
        return callback.onPrepareActionMode(orig, orDefault);
    }

    /**
     * state is the executor and target the font callback; both outcomes are posted through the
     * executor rather than run inline. resultCode 0 delivers the typeface, and any other code is
     * passed unchanged to the failure task.
     */
    public void onTypefaceResult(TypefaceResult result) {
        CallbackExecutor executor = (CallbackExecutor) state;
        FontCallback callback = (FontCallback) target;

        int i = result.resultCode;
        if (i == 0) {
            Typeface typeface = result.typeface;
            executor.execute(new TypefaceTask(4, callback, typeface, false));
        } else {
            executor.execute(new FailureTask(callback, i));
        }
    }

    public Task handleIntent(Intent intent) {
        // The Base64 payload is decoded into the byte[] extra "rawData" and the text extra is
        // removed, so later code sees only the decoded bytes. A malformed string makes
        // Base64.decode throw IllegalArgumentException before anything else happens.
        String stringExtra = intent.getStringExtra("gcm.rawData64");
        if (stringExtra != null) {
            intent.putExtra("rawData", Base64.decode(stringExtra, 0));
            intent.removeExtra("gcm.rawData64");
        }
        // target must be a Context and state a TaskExecutor, as set by the Context constructor.
        Context context = (Context) target;
        TaskExecutor executor = (TaskExecutor) state;

        // The branch depends on the app's target SDK level and on bit 0x10000000 of the intent
        // flags.
        boolean targetsO = context.getApplicationInfo().targetSdkVersion >= 26;
        boolean z2 = (intent.getFlags() & 268435456) != 0;
        // In this branch z2 is false, so bindToService takes its non-wakeful path and returns the
        // mapped binding result. Every other case first runs IntentCallable on the executor and
        // then continues with IntentContinuation, which also receives the flag.
        if (targetsO && !z2) {
            return bindToService(context, intent, z2);
        }
        return TaskFactory.call(executor, new IntentCallable(0, context, intent))
                .continueWithTask(executor, new IntentContinuation(context, intent, z2));
    }

    public void releaseLock() {
        // Paired with acquireFileLock: the lock in state is released before the channel in target
        // is closed. Errors are logged and swallowed, so callers get no signal that the release
        // failed.
        try {
            ((FileLock) state).release();
            ((FileChannel) target).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    public void setInitialized(boolean z) {
        // Expects state to be an EmojiHelperImpl whose helper carries the EmojiWatcher in its own
        // state, as the EditText constructors set up. Nothing happens when the watcher already has
        // the requested value.
        ObfuscatedHelper helper = (ObfuscatedHelper) ((EmojiHelperImpl) state).helper;
        EmojiWatcher watcher = (EmojiWatcher) helper.state;
        if (watcher.enabled != z) {
            // A pending init callback is removed from the shared manager's list under the write
            // lock, so the removal cannot interleave with readers of that list.
            if (watcher.initCallback != null) {
                EmojiManager manager = EmojiManager.get();
                LoadCallback initCallback = watcher.initCallback;
                Checks.notNull("initCallback cannot be null", initCallback);
                ReentrantReadWriteLock reentrantReadWriteLock = manager.lock;
                ((ReadWriteLock) reentrantReadWriteLock).writeLock().lock();
                try {
                    manager.callbacks.remove(initCallback);
                } finally {
                    ((ReadWriteLock) reentrantReadWriteLock).writeLock().unlock();
                }
            }
            // Enabling reprocesses the whole current text with the manager's load state; disabling
            // only flips the flag and leaves existing text as it is.
            watcher.enabled = z;
            if (z) {
                EmojiWatcher.process(watcher.editText, EmojiManager.get().loadState());
            }
        }
    }

    // Walks a line and measures the black-white-black run starting at (fromX, fromY).
    public float blackWhiteBlackRunLength(int fromX, int fromY, int toX, int toY) {
        // Bresenham-style walk: when the line is steeper than 45 degrees the axes are swapped, so
        // x is always the major axis and each step moves exactly one pixel along it.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int startX;
        int startY;
        int endX;
        int endY;
        if (steep) {
            startX = fromY;
            startY = fromX;
            endX = toY;
            endY = toX;
        } else {
            startX = fromX;
            startY = fromY;
            endX = toX;
            endY = toY;
        }
        int dx = Math.abs(endX - startX);
        int dy = Math.abs(endY - startY);
        // The error term starts at -dx/2, so the minor coordinate steps at the midpoint and the
        // walk stays centred on the ideal line.
        int error = -dx / 2;
        int yStep = -1;
        int xStep;
        if (startX < endX) {
            xStep = 1;
        } else {
            xStep = -1;
        }
        if (startY < endY) {
            yStep = 1;
        }
        // xLimit is one step past endX, so the end pixel itself is visited.
        int xLimit = endX + xStep;
        int y = startY;
        int runState = 0;
        for (int x = startX; x != xLimit; x += xStep) {
            // Coordinates are swapped back before sampling, because the grid is indexed in the
            // original orientation.
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            // runState advances when get() equals (runState == 1). State 0 waits for the first
            // unset pixel, state 1 for the next set pixel, and state 2 returns on the next unset
            // pixel, measuring to where the second set run ends.
            boolean inWhite = runState == 1;
            if (inWhite == ((BitGrid) target).get(realX, realY)) {
                if (runState == 2) {
                    return Distances.between(x, y, startX, startY);
                }
                runState++;
            }
            error += dy;
            if (error > 0) {
                // Stops when the minor coordinate would step past the end.
                if (y == endY) {
                    break;
                }
                y += yStep;
                error -= dx;
            }
        }
        // Reaching the end while still in the second set run counts as a full measure up to the
        // end point. Fewer transitions give NaN, which callers test with Float.isNaN.
        if (runState == 2) {
            return Distances.between(xLimit, endY, startX, startY);
        }
        return Float.NaN;
    }

    /**
     * Measures toward (toX, toY) and then toward the mirror point on the opposite side of the
     * start, clipping the mirror point to the grid by scaling the offset. Example: fromX = 10 and
     * toX = 30 give otherToX = -10, so scale = 10 / 20 = 0.5 and otherToX is clamped to 0.
     */
    public float runLengthBothWays(int fromX, int fromY, int toX, int toY) {
        BitGrid grid = (BitGrid) this.target;
        float result = blackWhiteBlackRunLength(fromX, fromY, toX, toY);
        int otherToX = fromX - (toX - fromX);
        int otherToY = 0;
        float scale;
        if (otherToX < 0) {
            scale = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else {
            int width = grid.width;
            if (otherToX >= width) {
                scale = (float) (width - 1 - fromX) / (otherToX - fromX);
                otherToX = width - 1;
            } else {
                scale = 1.0F;
            }
        }
        float startY = fromY;
        // The y offset is scaled by the x clipping factor. Example: fromY = 10, toY = 30 and scale
        // 0.5 give projectedY = 10 - 20 * 0.5 = 0, inside the grid, so otherToY = 0 and scaleY =
        // 1.
        int projectedY = (int) (startY - (toY - fromY) * scale);
        float scaleY;
        // When projectedY is negative, otherToY stays 0 and the final call shrinks the x offset by
        // scaleY.
        if (projectedY < 0) {
            scaleY = startY / (fromY - projectedY);
        } else {
            int height = grid.height;
            if (projectedY >= height) {
                scaleY = (float) (height - 1 - fromY) / (projectedY - fromY);
                otherToY = height - 1;
            } else {
                otherToY = projectedY;
                scaleY = 1.0F;
            }
        }
        // The start pixel is counted by both measures, hence the minus one; if either half is NaN,
        // the sum is NaN.
        return blackWhiteBlackRunLength(fromX, fromY, (int) ((otherToX - fromX) * scaleY + fromX), otherToY) + result - 1.0F;
    }

    /**
     * Layer lists are processed layer by layer, bitmaps become rounded shapes, and any other
     * drawable is returned unchanged.
     */
    public Drawable applyRoundedCorners(Drawable drawable, boolean isForProgress) {
        boolean isProgress;
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] processedDrawables = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                int layerId = layerDrawable.getId(i);
                // Only layers with the progress or secondary-progress ids are marked for clipping;
                // other layers stay unclipped.
                isProgress = (layerId == android.R.id.progress || layerId == android.R.id.secondaryProgress);
                processedDrawables[i] = applyRoundedCorners(layerDrawable.getDrawable(i), isProgress);
            }

            LayerDrawable result = new LayerDrawable(processedDrawables);
            // Ids, gravity, size and every inset are copied so the rebuilt list lays out like the
            // source and its layers can still be found by id.
            for (int i = 0; i < numberOfLayers; i++) {
                result.setId(i, layerDrawable.getId(i));
                result.setLayerGravity(i, layerDrawable.getLayerGravity(i));
                result.setLayerWidth(i, layerDrawable.getLayerWidth(i));
                result.setLayerHeight(i, layerDrawable.getLayerHeight(i));
                result.setLayerInsetLeft(i, layerDrawable.getLayerInsetLeft(i));
                result.setLayerInsetRight(i, layerDrawable.getLayerInsetRight(i));
                result.setLayerInsetTop(i, layerDrawable.getLayerInsetTop(i));
                result.setLayerInsetBottom(i, layerDrawable.getLayerInsetBottom(i));
                result.setLayerInsetStart(i, layerDrawable.getLayerInsetStart(i));
                result.setLayerInsetEnd(i, layerDrawable.getLayerInsetEnd(i));
            }
            return result;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            final float cornerRadius = 5f;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // The first bitmap seen is kept in state; later calls leave it in place.
            if (state == null) {
                state = bitmap;
            }

            // Eight values because RoundRectShape takes an x and a y radius for each of the four
            // corners; all are 5.
            final float[] roundedCorners = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius};
            final RectF r = null;
            RoundRectShape shape = new RoundRectShape(roundedCorners, r, null);

            ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
            // REPEAT tiles the bitmap horizontally along the bar, while CLAMP extends its edge
            // pixels vertically.
            final BitmapShader shader =
                    new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(shader);
            // The source's color filter is carried over so tinting still applies to the new shape.
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint()
                    .getColorFilter());
            // Progress layers are wrapped in a ClipDrawable clipped horizontally from the left, so
            // the drawable's level decides how much shows; other bitmaps return the plain shape.
            return isForProgress ? (new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)) : shapeDrawable;
        }
        return drawable;
    }

    /**
     * Counts color changes along a Bresenham line, comparing each pixel with the last one seen.
     * The end y is clamped to height - 1; the end x is not.
     */
    public int countTransitions(ScanPoint from, ScanPoint to) {
        int startX = (int) from.x;
        int startY = (int) from.y;
        int endX = (int) to.x;
        BitGrid detector = (BitGrid) target;
        int height = detector.height;
        int xStep = 1;
        int endY = Math.min(height - 1, (int) to.y);
        int transCount = 0;
        boolean steep = Math.abs(endY - startY) > Math.abs(endX - startX);
        if (steep) {
            int swap = startX;
            startX = startY;
            startY = swap;
            swap = endX;
            endX = endY;
            endY = swap;
        }
        int dx = Math.abs(endX - startX);
        int dy = Math.abs(endY - startY);
        int err = -dx / 2;
        int yStep = startY < endY ? 1 : -1;
        if (startX >= endX) {
            xStep = -1;
        }
        // The previous value is seeded from the start pixel, so the start contributes no
        // transition, and the loop stops before endX. Example: set, set, unset, set along the walk
        // gives 2.
        boolean previousPixelTorF = detector.get(steep ? startY : startX, steep ? startX : startY);
        int y = startY;
        for (int x = startX; x != endX; x += xStep) {
            boolean pixel = detector.get(steep ? y : x, steep ? x : y);
            if (pixel != previousPixelTorF) {
                transCount++;
                previousPixelTorF = pixel;
            }
            err += dy;
            if (err > 0) {
                // Returns early when the minor axis has reached endY and would step past it.
                if (y == endY) {
                    return transCount;
                }
                y += yStep;
                err -= dx;
            }
        }
        return transCount;
    }

    public void unblock2() {
        // Undoes one successful block() under the same monitor. Going below zero means more
        // unblocks than blocks; the decrement has already happened when the exception is thrown.
        synchronized (this) {
            ((AtomicInteger) target).decrementAndGet();
            if (((AtomicInteger) target).get() < 0) {
                throw new IllegalStateException(
                        "Unbalanced call to unblock() detected.");
            }
        }
    }

    @Override
    public DatabaseConnection open(String name) {
        // Any Throwable from the body, checked or not, leaves unchanged through rethrow without
        // being declared.
        try {
            ConnectionOpener opener = (ConnectionOpener) this.state;
            // ":memory:" is passed through as is; any other name is resolved to an absolute path
            // in the app's database directory.
            if (!name.equals(":memory:")) {
                name = opener.config.context.getDatabasePath(name).getAbsolutePath();
            }
            // A cross-process file lock is requested only for an unconfigured, file-backed
            // database opened outside initialization; otherwise only the in-process thread lock is
            // used.
            ProcessLock processLock = new ProcessLock(name,
                    !opener.configured && !opener.initializing && !name.equals(":memory:"));
            ReentrantLock threadLock = processLock.threadLock;
            // The thread lock is taken before the file lock and released last in the outer
            // finally, so the file lock is only ever held inside it.
            threadLock.lock();
            FileLocker fileLock = processLock.fileLock;
            try {
                if (fileLock != null) {
                    try {
                        fileLock.lock();
                    } catch (Throwable e) {
                        throw new IllegalStateException("Unable to open database '" + name
                                + "'. Was a proper path / name used in Room's database builder?", e);
                    }
                }
                DatabaseConnection connection;
                try {
                    // An open issued while configureDatabase is running comes back here with
                    // initializing still true and is refused.
                    if (opener.initializing) {
                        throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                    }
                    connection = ((DatabaseDriver) target).open(name);
                    // The first open runs full configuration with initializing set, and the
                    // finally resets the flag even if configuration throws.
                    if (!opener.configured) {
                        try {
                            opener.initializing = true;
                            opener.configureDatabase(connection);
                        } finally {
                            opener.initializing = false;
                        }
                    } else {
                        if (opener.config.journalMode == JournalKind.WRITE_AHEAD_LOGGING) {
                            SqlExec.exec(connection, "PRAGMA synchronous = NORMAL");
                        } else {
                            SqlExec.exec(connection, "PRAGMA synchronous = FULL");
                        }
                        ConnectionOpener.configureSync(connection);
                        opener.openCallbacks.onOpen(connection);
                    }
                } catch (Throwable e) {
                    // On failure the lock file's channel is closed and the field cleared before
                    // rethrowing; closing the channel also releases any file lock held through it.
                    if (fileLock != null) {
                        FileChannel channel = (FileChannel) fileLock.channel;
                        if (channel != null) {
                            try {
                                channel.close();
                            } finally {
                                fileLock.channel = null;
                            }
                        }
                    }
                    throw e;
                }
                // The same cleanup runs on success, so the file lock covers only opening and
                // configuration, not the connection's lifetime.
                if (fileLock != null) {
                    FileChannel channel = (FileChannel) fileLock.channel;
                    if (channel != null) {
                        try {
                            channel.close();
                        } finally {
                            fileLock.channel = null;
                        }
                    }
                }
                return connection;
            } finally {
                threadLock.unlock();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public SessionModel createSession(Class cls) {
        // The class argument is ignored; each call builds a new ParamsModel from the owner in
        // target and the extras in state.
        return new ParamsModel((ModelOwner) target, (ModelExtras) state);
    }

    @Override
    public BigInteger[] signData(byte[] message) {
        // The message bytes are reversed before being read as an unsigned big-endian integer, so
        // the input is treated as little-endian. Needs init(true, ...) first, so that target holds
        // the private key and state the random source.
        byte[] reversed = ByteArrays.reverse(message);
        BigInteger digest = new BigInteger(1, reversed);
        EcKey key = (EcKey) target;
        EcDomain domain = key.domain;
        BigInteger order = domain.order;
        BigInteger secret = ((EcPrivateKey) key).secret;
        PointMultiplier multiplier = new CombMultiplier(0);
        while (true) {
            // Each attempt draws a nonce k with as many bits as the group order; zero is rejected
            // and the loop tries again.
            BigInteger k = BigIntegerUtil.randomBits(order.bitLength(), (SecureRandom) state);
            BigInteger zero = EcConstants.ZERO;
            if (!k.equals(zero)) {
                EcPoint point = multiplier.multiply(domain.generator, k).normalize();
                point.checkNormalized();
                // r is the affine x of k·G reduced mod the order; the point is normalized first so
                // affineX can be read.
                BigInteger rValue = point.affineX.toBigInteger().mod(order);
                if (!rValue.equals(zero)) {
                    // s = (k·e + d·r) mod order, where d is the private scalar. Example with order
                    // 7: k = 3, e = 4, d = 2 and r = 5 give (12 + 10) mod 7 = 1. A zero r or s
                    // starts over with a new k.
                    BigInteger sValue = k.multiply(digest).add(secret.multiply(rValue)).mod(order);
                    if (!sValue.equals(zero)) {
                        return new BigInteger[]{rValue, sValue};
                    }
                }
            }
        }
    }

    /**
     * Appends to two parallel lists held in target and state, so index i in each refers to the
     * same entry; the type-26 constructor creates both lists.
     */
    public void addEntry(int[] arrayOfInts, String strName) {
        ((ArrayList) target).add(arrayOfInts);
        ((ArrayList) state).add(strName);
    }

    @Override
    public boolean verifySignature(BigInteger bigInteger, BigInteger bigInteger2, byte[] byArray) {
        boolean z;
        // Reads the message little-endian, as signData does. r and s must both lie in [1, order -
        // 1]; otherwise the result is false without any point arithmetic.
        byte[] reversed = ByteArrays.reverse(byArray);
        BigInteger bigInteger3 = new BigInteger(1, reversed);
        EcKey key = (EcKey) target;
        BigInteger order = key.domain.order;
        BigInteger one = EcConstants.ONE;
        if (bigInteger.compareTo(one) >= 0 && bigInteger.compareTo(order) < 0 && bigInteger2.compareTo(one) >= 0 && bigInteger2.compareTo(order) < 0) {
            // k comes from BigIntegerUtil.modInverse applied to the order and e. Then z1 = s·k and
            // z2 = (order - r)·k, both reduced mod the order.
            BigInteger k = BigIntegerUtil.modInverse(order, bigInteger3);
            BigInteger k2 = bigInteger2.multiply(k).mod(order);
            BigInteger k3 = order.subtract(bigInteger).multiply(k).mod(order);
            EcKey publicKey = (EcKey) target;
            EcDomain domain = publicKey.domain;
            // PointMath.sumOfTwoMultiplies combines z1 with the generator and z2 with the public
            // point, and the result is normalized; the point at infinity fails verification.
            EcPoint point = PointMath.sumOfTwoMultiplies(domain.generator, k2, ((EcPublicKey) publicKey).point, k3).normalize();
            if (!point.isInfinity()) {
                point.checkNormalized();
                // Valid exactly when the point's affine x, reduced mod the order, equals r.
                z = point.affineX.toBigInteger().mod(order).equals(bigInteger);
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Applies a batch of commands to the buffer in state in list order, then returns a new value
     * built from text, selection and composition and stores it in target. If one command throws,
     * the earlier ones have already changed the buffer.
     */
    public FieldValue applyEdits(List list) {
        TextSpan selection = null;
        BufferEdit lastCommand = null;
        try {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                lastCommand = (BufferEdit) list.get(i);
                lastCommand.applyTo((EditBuffer) state);
            }
        } catch (Exception e) {
            // lastCommand is the command that threw; the message records the buffer length,
            // composition and selection, then the whole list formatted through CommandFormatter
            // with that command.
            StringBuilder sb = new StringBuilder();
            int len = ((GapText) ((EditBuffer) state).text).length();
            TextSpan composition = ((EditBuffer) state).composition();
            EditBuffer failed = (EditBuffer) state;
            String range = TextSpan.describe(TextRanges.pack(failed.selectionStart, failed.selectionEnd));
            sb.append("Error while applying EditCommand batch to buffer (length=" + len + ", composition=" + composition + ", selection=" + range + "):");
            sb.append('\n');
            Joins.appendTo(list, sb, new CommandFormatter(lastCommand, this), 60);
            String message = sb.toString();
            // The original exception is kept as the cause.
            throw new RuntimeException(message, e);
        }
        EditBuffer buffer = (EditBuffer) state;
        String str = ((GapText) buffer.text).toString();
        StyledText text = new StyledText(str);
        EditBuffer current = (EditBuffer) state;
        long packed = TextRanges.pack(current.selectionStart, current.selectionEnd);
        TextSpan newSelection = new TextSpan(packed);
        // The previous value's selection decides orientation. If it was not reversed, the buffer's
        // selection is used as it is; if it was, the new selection is repacked with TextSpan.max
        // first and TextSpan.min second.
        if (!TextSpan.isReversed(((EditedValue) target).selection)) {
            selection = newSelection;
        }
        long finalSelection = selection != null ? selection.packed : TextRanges.pack(TextSpan.max(packed), TextSpan.min(packed));
        TextSpan composition = ((EditBuffer) state).composition();
        FieldValue value = new EditedValue(text, finalSelection, composition);
        // Stored so the next call compares orientation against this result.
        target = value;
        return value;
    }

    @Override
    public BigInteger getOrder() {
        // The order of the curve domain of the key that init placed in target.
        return ((EcKey) target).domain.order;
    }

    @Override
    public void init(boolean z, KeyParams params) {
        SecureRandom random;
        // z true selects signing. A RandomizedParams wrapper is unwrapped so its random source is
        // used, with the registry's secure random as fallback; verification keeps no random
        // source. The key casts throw ClassCastException when the params do not match the mode.
        if (z) {
            SecureRandom secureRandom = null;
            if (params instanceof RandomizedParams) {
                RandomizedParams withRandom = (RandomizedParams) params;
                secureRandom = withRandom.random;
                params = withRandom.params;
            }
            this.target = (EcPrivateKey) params;
            if (secureRandom == null) {
                random = CryptoRegistry.secureRandom();
            } else {
                ThreadLocal localRandom = CryptoRegistry.localRandom;
                random = secureRandom;
            }
        } else {
            this.target = (EcPublicKey) params;
            random = null;
        }
        this.state = random;
        // The key is checked against constraints under the ECGOST3410 name before the registry
        // state check.
        KeyConstraints.check("ECGOST3410", (EcKey) this.target, z);
        CryptoRegistry.checkState();
    }

    /**
     * Succeeds only while the flag in state is false and counts each success in target. Check and
     * increment run under this instance's monitor, the same one unblock2 uses, so the two cannot
     * interleave. Example: two blocks and one unblock2 leave the count at 1.
     */
    public boolean block() {
        boolean z;
        synchronized (this) {
            z = !((AtomicBoolean) this.state).get();
            if (z) {
                ((AtomicInteger) this.target).incrementAndGet();
            }
        }
        return z;
    }

    /**
     * Measures in both directions, once starting from each point, and each measure spans both
     * sides of its start. A valid measure is divided by 7, and two valid ones give (startA + a) /
     * 14, their mean divided by 7. Example: 70 and 84 give 154 / 14 = 11. If one measure is NaN
     * the other is used alone; both NaN give NaN.
     */
    public float calculateModuleSize(PatternPoint point, PatternPoint point2) {
        int fromX = (int) point.x;
        int fromY = (int) point.y;
        int toX = (int) point2.x;
        int toY = (int) point2.y;
        float startA = runLengthBothWays(fromX, fromY, toX, toY);
        // The reverse measure starts at point2 and aims at point.
        float a = runLengthBothWays((int) point2.x, toY, (int) point.x, fromY);
        if (Float.isNaN(startA)) {
            return a / 7.0f;
        } else if (Float.isNaN(a)) {
            return startA / 7.0f;
        } else {
            return (startA + a) / 14.0f;
        }
    }

    // Reads a two-digit add-on when the five-digit form does not match.
    public DecodeResult decodeExtension(int rowNumber, int rowOffset, BitRow row) throws NotFound {
        // The guard search fills three counters and returns the guard's start and end, which both
        // decoders use.
        int[] counters = new int[3];
        int[] range = ProductCodeReader.findGuard(row, rowOffset, false, DECODE_PATTERN, counters);
        try {
            // The five-digit reader in state is tried first; only its NotFound leads to the
            // two-digit attempt, and other exceptions propagate.
            return ((ExtensionSupport) state).decodeRow(rowNumber, row, range);
        } catch (NotFound failure) {
            ExtensionSupport twoDigit = (ExtensionSupport) this.target;
            // The two-digit reader's text buffer and counters are reset before use, because the
            // same reader instance serves every call.
            StringBuilder result = twoDigit.text;
            result.setLength(0);
            int[] digitCounters = twoDigit.counters;
            digitCounters[0] = 0;
            digitCounters[1] = 0;
            digitCounters[2] = 0;
            digitCounters[3] = 0;
            int end = row.size;
            int offset = range[1];
            int checkParity = 0;
            // At most two digits are read, stopping early when the row runs out; fewer than two
            // then fails the length check below.
            for (int x = 0; x < 2 && offset < end; x++) {
                int bestMatch = ProductCodeReader.decodeDigit(row, digitCounters, offset, ProductCodeReader.DIGIT_PATTERNS);
                // bestMatch % 10 gives the digit value, and adding 48 makes it the ASCII digit
                // character.
                result.append((char) (bestMatch % 10 + 48));
                for (int counter : digitCounters) {
                    offset += counter;
                }
                // A match index of 10 or more marks the alternate pattern set. 1 << 1 - x parses
                // as 1 << (1 - x), so the first digit sets bit 1 and the second sets bit 0.
                if (bestMatch >= 10) {
                    checkParity |= 1 << 1 - x;
                }
                // Between the digits, the separator is skipped by moving to the next set bit and
                // then to the next unset bit.
                if (x != 1) {
                    offset = row.nextUnset(row.nextSet(offset));
                }
            }
            if (result.length() != 2) {
                throw NotFound.get();
            }
            // The parity bits must equal the value mod 4. Example: "12" needs parity 0, so both
            // digits come from the first set; "35" needs parity 3, so both come from the alternate
            // set.
            if (Integer.parseInt(result.toString()) % 4 != checkParity) {
                throw NotFound.get();
            }
            String text = result.toString();
            EnumMap metadata;
            if (text.length() != 2) {
                metadata = null;
            } else {
                // The two-digit value is stored as issue-number metadata, for example "05" as 5.
                metadata = new EnumMap<>(MetadataType.class);
                metadata.put(MetadataType.ISSUE_NUMBER, Integer.valueOf(text));
            }
            ScanPoint[] points = new ScanPoint[2];
            // The result points run from the middle of the guard to the offset where the last
            // digit ended, on the scanned row.
            float left = (range[0] + range[1]) / 2.0F;
            float y = rowNumber;
            points[0] = new ScanPoint(left, y);
            points[1] = new ScanPoint(offset, y);
            DecodeResult decoded = new DecodeResult(text, null, points, CodeFormat.UPC_EAN_EXTENSION);
            if (metadata != null) {
                decoded.putMetadata(metadata);
            }
            return decoded;
        }
    }

    public ArrayList getComponents() {
        // Reads the meta-data of the service class named by the host in state, using the Context
        // in target. A missing package manager, missing service info or unknown name is logged,
        // not thrown.
        ArrayList arrayList = new ArrayList();
        RegistrarHost host = (RegistrarHost) state;
        Context context = (Context) target;
        Class serviceClass = (Class) host.serviceClass;
        BaseBundle bundle = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, (Class<?>) serviceClass), 128);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", serviceClass + " has no service info.");
                } else {
                    bundle = serviceInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }

        List registrarNames;
        // A null bundle, from a failed lookup or a service without meta-data, produces the empty
        // list.
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            registrarNames = Collections.EMPTY_LIST;
        } else {
            registrarNames = new ArrayList();
            for (String str : bundle.keySet()) {
                Object obj = bundle.get(str);
                // A key counts only when its value equals the registrar marker string and it
                // starts with the components prefix; substring(31) removes that 31-character
                // prefix, leaving the registrar class name.
                if ("com.google.firebase.components.ComponentRegistrar".equals(obj) && str.startsWith("com.google.firebase.components:")) {
                    registrarNames.add(str.substring(31));
                }
            }
        }
        // Each name becomes a RegistrarEntry, in the bundle's key iteration order.
        for (String name : (List<String>) registrarNames) {
            arrayList.add(new RegistrarEntry(0, name));
        }

        return arrayList;
    }

    public byte[] decrypt(byte[] p1) {
        // Type 10 uses a DecodeEngine in target and a DecapsKey in state; every other type takes
        // the code-based path with a CodeEngine and a CodePrivateKey. Both derive the secret from
        // the ciphertext p1, and neither throws when decoding fails: each falls back to values
        // held in the key.
        switch (type) {
            case 10: {
                // Bit-flipping decoder with implicit rejection.
                byte[] message = new byte[((DecodeEngine) target).lBytes];
                DecapsKey key = (DecapsKey) state;
                int digestSize = ((KemParams) key.params).splitLength();
                // The ciphertext is split at the parameters' split length; the first part is
                // decoded against h0, and the rest is the masked message part.
                byte[] p1Part1 = ByteArrays.copyOfRange(p1, 0, digestSize);
                byte[] p1Part2 = ByteArrays.copyOfRange(p1, digestSize, p1.length);
                byte[] u = key.h0;
                byte[] v = key.h1;
                byte[] k = key.sigma;
                DecodeEngine engine = (DecodeEngine) target;
                int pm = engine.lBytes;
                int trunc = engine.rBytes;
                int n = engine.r;
                int t = engine.hw;
                int[] s = new int[t];
                int[] s2 = new int[t];
                // Both secret polynomials become compact lists of hw positions each, which the
                // unsatisfied-parity counts use.
                engine.toCompact(u, s);
                engine.toCompact(v, s2);
                RingOps ring = (RingOps) engine.ring;
                int length = ring.wordCount;
                long[] u2 = new long[length];
                long[] v2 = new long[length];
                ring.decode(p1Part1, u2);
                ring.decode(u, v2);
                // Multiplying the first ciphertext part by h0 in the ring gives the syndrome.
                ring.multiply(u2, v2, u2);
                int mt = ring.bitCount;
                byte[] sm = new byte[mt];

                // Syndrome bits are stored with positions reversed: bit 0 stays at index 0, and
                // bit i goes to index mt - i.
                sm[0] = (byte) (u2[0] & 1);
                for (int i = 1; i < mt; i++) {
                    sm[(mt - i)] = (byte) ((u2[(i >>> 6)] >>> (i & 63)) & 1);
                }

                int ss = n << 1;
                byte[] mask = new byte[ss];

                int[] F = engine.transposeCompact(s);
                int[] A = engine.transposeCompact(s2);
                byte[] bm = new byte[ss];
                byte[] ss2 = new byte[n];
                byte[] bb = new byte[ss];

                int hw = 0;
                for (int i = 0; i < mt; i++) {
                    hw += sm[i];
                }
                // The flip threshold comes from the syndrome weight; dmm, three lower, marks the
                // near-threshold positions collected in bb.
                int dm = DecodeEngine.threshold(hw, n);
                int dmm = dm - 3;

                engine.countUnsat(F, sm, ss2);
                int e = ss2[0] & 255;
                // Branch-free test: ((e - dm) >> 31) + 1 is 1 when e >= dm and 0 otherwise.
                // Example: e = 20 and dm = 18 give 0 + 1 = 1; e = 10 gives -1 + 1 = 0.
                int mr = (((e - dm) >> 31) + 1);
                // mask collects the flipped error bits in the same reversed order as the syndrome,
                // so bit i of the first half lands at n - i.
                mask[0] = (byte) (mask[0] ^ mr);
                bm[0] = (byte) mr;
                mr = (((e - dmm) >> 31) + 1);
                bb[0] = (byte) mr;

                for (int i = 1; i < n; i++) {
                    e = ss2[i] & 255;
                    mr = (((e - dm) >> 31) + 1);
                    mask[n - i] = (byte) (mask[n - i] ^ mr);
                    bm[i] = (byte) mr;
                    mr = (((e - dmm) >> 31) + 1);
                    bb[i] = (byte) mr;
                }

                // The same pass runs for the second polynomial, writing the upper halves of mask,
                // bm and bb from index n.
                engine.countUnsat(A, sm, ss2);
                e = ss2[0] & 255;
                mr = (((e - dm) >> 31) + 1);
                mask[n] = (byte) (mask[n] ^ mr);
                bm[n] = (byte) mr;
                mr = (((e - dmm) >> 31) + 1);
                bb[n] = (byte) mr;
                for (int i = 1; i < n; ++i) {
                    e = ss2[i] & 255;
                    mr = (((e - dm) >> 31) + 1);
                    mask[n + (n - i)] = (byte) (mask[n + (n - i)] ^ mr);
                    bm[n + i] = (byte) mr;
                    mr = (((e - dmm) >> 31) + 1);
                    bb[n + i] = (byte) mr;
                }
                // The syndrome is recomputed for every position flagged in bm before the masked
                // passes.
                for (int i = 0; i < ss; i++) {
                    engine.recompute(sm, i, s, s2, bm[i] != 0);
                }

                // lvl is (hw + 1) / 2 + 1. Both masked passes get it, first with the flipped
                // positions in bm and then with the near-threshold positions in bb.
                int lvl = ((t + 1) >> 1) + 1;
                engine.maskedFlip(sm, mask, bm, lvl, s, s2, F, A);
                engine.maskedFlip(sm, mask, bb, lvl, s, s2, F, A);

                // Four more rounds recompute weight and threshold from the current syndrome and
                // flip each position whose count reaches the threshold, with no near-threshold
                // pass.
                for (int i = 1; i < 5; i++) {
                    Arrays.fill(bm, (byte) 0);

                    hw = 0;
                    for (int j = 0; j < mt; j++) {
                        hw += sm[j];
                    }
                    dm = DecodeEngine.threshold(hw, n);

                    int[] bb2 = new int[ss];
                    engine.countUnsat(F, sm, ss2);
                    mr = (((((ss2[0] & 255) - dm) >> 31) + 1));
                    mask[0] = (byte) (mask[0] ^ mr);
                    bb2[0] = mr;
                    for (int j = 1; j < n; j++) {
                        mr = (((((ss2[j] & 255) - dm) >> 31) + 1));
                        mask[n - j] = (byte) (mask[n - j] ^ mr);
                        bb2[j] = mr;
                    }
                    engine.countUnsat(A, sm, ss2);
                    mr = (((((ss2[0] & 255) - dm) >> 31) + 1));
                    mask[n] = (byte) (mask[n] ^ mr);
                    bb2[n] = mr;
                    for (int j = 1; j < n; j++) {
                        mr = (((((ss2[j] & 255) - dm) >> 31) + 1));
                        mask[ss - j] = (byte) (mask[ss - j] ^ mr);
                        bb2[n + j] = mr;
                    }
                    for (int j = 0; j < ss; j++) {
                        engine.recompute(sm, j, s, s2, bb2[j] == 1);
                    }
                }
                hw = 0;
                for (int j = 0; j < mt; j++) {
                    hw += sm[j];
                }
                byte[] encryptSm = new byte[ss];
                // The error found is used only if the syndrome weight has reached zero; otherwise
                // an all-zero vector stands in its place.
                if (hw == 0) {
                    encryptSm = mask;
                }
                int encryptGenLen = 2 * trunc;
                byte[] message2 = new byte[encryptGenLen];

                // Packs the 2n error bits eight per byte, least significant bit first; the final
                // byte takes only the bits that remain. Example: ss = 10 gives one full byte for
                // bits 0 to 7 and a second byte holding bits 8 and 9.
                for (int i = 0, j = 0; i < ss; i += 8) {
                    if (i + 8 >= ss) {
                        message2[j] = (byte) encryptSm[i];
                        for (int k2 = ss - i - 1; k2 >= 1; k2--) {
                            message2[j] = (byte) (message2[j] | (encryptSm[i + k2] << k2));
                        }
                    } else {
                        message2[j] = (byte) encryptSm[i];
                        for (int k2 = 7; k2 >= 1; k2--) {
                            message2[j] = (byte) (message2[j] | (encryptSm[i + k2] << k2));
                        }
                    }
                    j++;
                }
                byte[] encoded = new byte[trunc];
                byte[] r = new byte[trunc];
                // The packed error is split into two trunc-byte halves, the candidate kb is
                // derived from them, and ByteXor.xorInto combines it with the second ciphertext
                // part over pm bytes.
                engine.splitBytes(message2, encoded, r);
                byte[] kb = new byte[pm];
                engine.deriveMessage(encoded, r, kb);
                ByteXor.xorInto(p1Part2, pm, kb);
                byte[] kbHash = engine.hashError(kb);
                int sizeHash = engine.hashLength;
                // The candidate's hash is compared with the packed error in constant time. A match
                // derives the key from kb and a mismatch from the key's sigma, so a failed decode
                // still returns a key.
                boolean eq = ByteArrays.constantTimeEquals(sizeHash, sizeHash, message2, kbHash);
                if (eq) {
                    engine.deriveKey(kb, p1Part1, p1Part2, message);
                } else {
                    engine.deriveKey(k, p1Part1, p1Part2, message);
                }
                // Only keyBits / 8 bytes of the derived value are returned.
                return ByteArrays.copyOfRange(message, 0, ((KemParams) ((DecapsKey) state).params).keyBits / 8);
            }
            default: {
                // Syndrome decoding through the Goppa code stored in the private key.
                CodeEngine engine = (CodeEngine) target;
                // keyBytes is the session key length; privateKey is a copy of the key data in the
                // full-size layout the constructor builds.
                int keyBytes = engine.keySize / 8;
                byte[] sessionKey = new byte[keyBytes];
                byte[] privateKey = ByteArrays.copyOf(((CodePrivateKey) state).keyData);
                int sysN = engine.sysN;
                int nBytes = sysN / 8;
                byte[] errorBits = new byte[nBytes];
                int preimageStart = nBytes + 1;
                int syndBytes = engine.syndBytes;
                int preimageLength = preimageStart + syndBytes;
                byte[] preimage = new byte[preimageLength];
                boolean usePadding = engine.usePadding;
                // With padding on, the bits of the last syndrome byte above pkRows % 8 give a
                // value x. When pkRows % 8 is at least 1, x is at most 127, and the mask is -1 for
                // nonzero x and 0 for x = 0. Example: x = 0 gives (byte) -1 & 0xff = 255, then >>>
                // 7 = 1, minus 1 = 0.
                int paddingMask = usePadding ? (byte) (((byte) ((byte) ((p1[syndBytes - 1] & 0xff) >>> engine.pkRows % 8) - 1) & 0xff) >>> 7) - 1 : 0;
                GaloisField field = engine.field;
                int sysT = engine.sysT;
                int polyLength = sysT + 1;
                short[] goppa = new short[polyLength];
                short[] support = new short[sysN];
                int doubleT = sysT * 2;
                short[] syndrome = new short[doubleT];
                short[] checkSyndrome = new short[doubleT];
                short[] locator = new short[polyLength];
                short[] images = new short[sysN];
                byte[] received = new byte[nBytes];
                // The received word is the ciphertext's syndrome bytes followed by zeros up to
                // nBytes.
                for (int i = 0; i < syndBytes; i++) {
                    received[i] = p1[i];
                }
                for (int i = syndBytes; i < nBytes; i++) {
                    received[i] = 0;
                }
                // Goppa coefficients are read as little-endian shorts from offset 40, where the
                // constructor writes them, and the leading coefficient is then set to 1.
                for (int i = 0; i < sysT; i++) {
                    int gfMask = engine.gfMask;
                    goppa[i] = (short) (LittleEndian.readShort(i * 2 + 40, privateKey) & gfMask);
                }
                goppa[sysT] = 1;
                BenesNetwork benes = engine.benes;
                int variant = benes.variant;
                Class byteType = byte.class;
                // Both variants rebuild the support by pushing bit-reversed field elements through
                // a Benes network whose control bits start right after the polynomial, at sysT * 2
                // + 40. Variant 0 works on 64-long columns with 256-byte layers; the other variant
                // uses 128 longs with 512-byte layers.
                switch (variant) {
                    case 0: {
                        int gfBits = benes.gfBits;
                        int size = 1 << gfBits;
                        int rowBytes = size / 8;
                        int[] dimensions = new int[2];
                        dimensions[1] = rowBytes;
                        dimensions[0] = gfBits;
                        byte[][] bits = (byte[][]) Array.newInstance(byteType, dimensions);
                        for (int row = 0; row < gfBits; row++) {
                            for (int col = 0; col < rowBytes; col++) {
                                bits[row][col] = 0;
                            }
                        }
                        // Elements are stored bit-sliced: row j holds bit j of every reversed
                        // value, with element i at bit i % 8 of byte i / 8.
                        for (int i = 0; i < size; i++) {
                            short reversed = BitOps.reverseBits((short) i, gfBits);
                            for (int j = 0; j < gfBits; j++) {
                                bits[j][i / 8] |= (reversed >> j & 1) << i % 8;
                            }
                        }
                        for (int row = 0; row < gfBits; row++) {
                            byte[] rowData = bits[row];
                            long[] cols = new long[64];
                            long[] layerBits = new long[64];
                            for (int j = 0; j < 64; j++) {
                                // The 64 eight-byte reads cover 512 bytes, the whole row when
                                // gfBits is 12 (4096 / 8).
                                cols[j] = LittleEndian.readLong(j * 8, rowData);
                            }
                            int offset = benes.sysT * 2 + 40;
                            BenesNetwork.transpose(0, cols, cols);
                            // Layer order is 0 to 5 on transposed data, 0 to 5 and then 4 to 0 on
                            // plain data, and finally 5 to 0 transposed again; each layer consumes
                            // 256 bytes of control bits.
                            for (int layer = 0; layer <= 5; layer++) {
                                for (int j = 0; j < 64; j++) {
                                    layerBits[j] = LittleEndian.readInt(j * 4 + offset, privateKey);
                                }
                                BenesNetwork.transpose(0, layerBits, layerBits);
                                BenesNetwork.layer(layer, cols, layerBits);
                                offset += 256;
                            }
                            BenesNetwork.transpose(0, cols, cols);
                            for (int layer = 0; layer <= 5; layer++) {
                                for (int j = 0; j < 32; j++) {
                                    layerBits[j] = LittleEndian.readLong(j * 8 + offset, privateKey);
                                }
                                BenesNetwork.layer(layer, cols, layerBits);
                                offset += 256;
                            }
                            for (int layer = 4; layer >= 0; layer--) {
                                for (int j = 0; j < 32; j++) {
                                    layerBits[j] = LittleEndian.readLong(j * 8 + offset, privateKey);
                                }
                                BenesNetwork.layer(layer, cols, layerBits);
                                offset += 256;
                            }
                            BenesNetwork.transpose(0, cols, cols);
                            for (int layer = 5; layer >= 0; layer--) {
                                for (int j = 0; j < 64; j++) {
                                    layerBits[j] = LittleEndian.readInt(j * 4 + offset, privateKey);
                                }
                                BenesNetwork.transpose(0, layerBits, layerBits);
                                BenesNetwork.layer(layer, cols, layerBits);
                                offset += 256;
                            }
                            BenesNetwork.transpose(0, cols, cols);
                            for (int j = 0; j < 64; j++) {
                                BitOps.storeLong(j * 8, cols[j], rowData);
                            }
                        }
                        // Each support element is rebuilt from the bit-sliced rows, highest row
                        // first, so row j ends up as bit j.
                        for (int i = 0; i < benes.sysN; i++) {
                            support[i] = 0;
                            for (int j = gfBits - 1; j >= 0; j--) {
                                support[i] = (short) ((support[i] <<= 1) | bits[j][i / 8] >> i % 8 & 1);
                            }
                        }
                        break;
                    }
                    default: {
                        int gfBits = benes.gfBits;
                        int size = 1 << gfBits;
                        int rowBytes = size / 8;
                        int[] dimensions = new int[2];
                        dimensions[1] = rowBytes;
                        dimensions[0] = gfBits;
                        byte[][] bits = (byte[][]) Array.newInstance(byteType, dimensions);
                        for (int row = 0; row < gfBits; row++) {
                            for (int col = 0; col < rowBytes; col++) {
                                bits[row][col] = 0;
                            }
                        }
                        for (int i = 0; i < size; i++) {
                            short reversed = BitOps.reverseBits((short) i, gfBits);
                            for (int j = 0; j < gfBits; j++) {
                                bits[j][i / 8] |= (reversed >> j & 1) << i % 8;
                            }
                        }
                        for (int row = 0; row < gfBits; row++) {
                            byte[] rowData = bits[row];
                            // Each row is read as 128 longs, two per 16-byte step, covering 1024
                            // bytes: the whole row when gfBits is 13.
                            long[] cols = new long[128];
                            long[] transposed = new long[128];
                            long[] layerBits = new long[64];
                            long[] layerCols = new long[64];
                            int offset = benes.sysT * 2 + 40;
                            for (int j = 0; j < 64; j++) {
                                int pos = j * 16;
                                cols[j] = LittleEndian.readLong(pos, rowData);
                                cols[j + 64] = LittleEndian.readLong(pos + 8, rowData);
                            }
                            BenesNetwork.transpose(0, transposed, cols);
                            BenesNetwork.transpose(64, transposed, cols);
                            // Each layer here reads 64 longs, 512 bytes, and offset advances
                            // inside the read loop.
                            for (int layer = 0; layer <= 6; layer++) {
                                for (int j = 0; j < 64; j++) {
                                    layerBits[j] = LittleEndian.readLong(offset, privateKey);
                                    offset += 8;
                                }
                                BenesNetwork.transpose(0, layerCols, layerBits);
                                BenesNetwork.layerIn(layer, transposed, layerCols);
                            }
                            BenesNetwork.transpose(0, cols, transposed);
                            BenesNetwork.transpose(64, cols, transposed);
                            for (int layer = 0; layer <= 5; layer++) {
                                for (int j = 0; j < 64; j++) {
                                    layerBits[j] = LittleEndian.readLong(offset, privateKey);
                                    offset += 8;
                                }
                                BenesNetwork.layerEx(layer, cols, layerBits);
                            }
                            for (int layer = 4; layer >= 0; layer--) {
                                for (int j = 0; j < 64; j++) {
                                    layerBits[j] = LittleEndian.readLong(offset, privateKey);
                                    offset += 8;
                                }
                                BenesNetwork.layerEx(layer, cols, layerBits);
                            }
                            BenesNetwork.transpose(0, transposed, cols);
                            BenesNetwork.transpose(64, transposed, cols);
                            for (int layer = 6; layer >= 0; layer--) {
                                for (int j = 0; j < 64; j++) {
                                    layerBits[j] = LittleEndian.readLong(offset, privateKey);
                                    offset += 8;
                                }
                                BenesNetwork.transpose(0, layerCols, layerBits);
                                BenesNetwork.layerIn(layer, transposed, layerCols);
                            }
                            BenesNetwork.transpose(0, cols, transposed);
                            BenesNetwork.transpose(64, cols, transposed);
                            for (int j = 0; j < 64; j++) {
                                int pos = j * 16;
                                BitOps.storeLong(pos, cols[j], rowData);
                                BitOps.storeLong(pos + 8, cols[j + 64], rowData);
                            }
                        }
                        for (int i = 0; i < benes.sysN; i++) {
                            support[i] = 0;
                            for (int j = gfBits - 1; j >= 0; j--) {
                                support[i] = (short) ((support[i] <<= 1) | bits[j][i / 8] >> i % 8 & 1);
                            }
                        }
                        break;
                    }
                }
                engine.syndrome(syndrome, goppa, support, received);
                // Berlekamp-Massey state: current is the locator candidate, shifted the earlier
                // candidate times x, lastDiscrepancy the discrepancy at the last length change,
                // and degree the current length.
                short[] prior = new short[polyLength];
                short[] current = new short[polyLength];
                short[] shifted = new short[polyLength];
                for (int i = 0; i < polyLength; i++) {
                    shifted[i] = 0;
                    current[i] = 0;
                }
                current[0] = 1;
                shifted[1] = 1;
                short lastDiscrepancy = 1;
                short degree = 0;
                // Constant-time Berlekamp-Massey.
                for (int step = 0; step < doubleT; step = (short) step) {
                    int sum = 0;
                    for (int i = 0; i <= (step < sysT ? step : sysT); i++) {
                        sum ^= field.mulWide(current[i], syndrome[step - i]);
                    }
                    // sum gathers the unreduced products of locator coefficients and syndromes;
                    // reduce brings it back into the field.
                    short discrepancy = field.reduce(sum);
                    // Masks replace branches. For field values, (d - 1) >> 15 is -1 only when d =
                    // 0, so nonZeroMask is all ones exactly when the discrepancy is nonzero.
                    // updateMask is all ones when, in addition, step >= 2·degree.
                    short nonZeroMask = (short) ((short) ((short) ((short) (discrepancy - 1) >> 15) & 1) - 1);
                    short updateMask = (short) ((short) ((short) ((short) ((short) (step - degree * 2) >> 15) & 1) - 1) & nonZeroMask);
                    for (int i = 0; i <= sysT; i++) {
                        prior[i] = current[i];
                    }
                    short factor = field.fraction(lastDiscrepancy, discrepancy);
                    for (int i = 0; i <= sysT; i++) {
                        // XORs into current the multiple of shifted given by field.fraction of the
                        // two discrepancies, only when the discrepancy is nonzero.
                        current[i] ^= field.multiply(factor, shifted[i]) & nonZeroMask;
                    }
                    int keepMask = ~updateMask;
                    step++;
                    // step has already been incremented, so a length change sets degree to old
                    // step + 1 - degree.
                    degree = (short) (step - degree & updateMask | degree & keepMask);
                    for (int i = sysT - 1; i >= 0; i--) {
                        // shifted is multiplied by x each step; on a length change it becomes x
                        // times the locator as it was before this step's correction.
                        shifted[i + 1] = (short) (shifted[i] & keepMask | prior[i] & updateMask);
                    }
                    shifted[0] = 0;
                    lastDiscrepancy = (short) (lastDiscrepancy & keepMask | discrepancy & updateMask);
                }
                // Coefficients are reversed into locator, which is then evaluated at every support
                // element.
                for (int i = 0; i <= sysT; i++) {
                    locator[i] = current[sysT - i];
                }
                for (int i = 0; i < sysN; i++) {
                    images[i] = engine.evaluate(locator, support[i]);
                }
                for (int i = 0; i < nBytes; i++) {
                    errorBits[i] = 0;
                }
                int weight = 0;
                for (int i = 0; i < sysN; i++) {
                    short image = images[i];
                    // For a non-negative image, (image - 1 >> 31) & 1 is 1 exactly when image is
                    // 0. Example: 0 - 1 = -1 gives 1, while 5 - 1 = 4 gives 0.
                    short bit = (short) ((short) (image - 1 >> 31) & 1);
                    errorBits[i / 8] |= bit << i % 8;
                    weight += bit;
                }
                // The error vector's own syndrome is recomputed to confirm it reproduces the
                // received one.
                engine.syndrome(checkSyndrome, goppa, support, errorBits);
                // check is zero only when the weight equals sysT and every syndrome entry matches;
                // in that case the decrement makes it -1.
                int check = weight ^ sysT;
                for (int i = 0; i < doubleT; i++) {
                    check |= syndrome[i] ^ checkSyndrome[i];
                }
                check--;
                // success becomes 0xff when check is -1 and 0 when check is a small non-negative
                // value, computed without a branch.
                short success = (short) ((short) ((short) ((short) (byte) (check >> 15 & 1 ^ 1) - 1) >> 8) & 0xff);
                // The preimage is a flag byte (1 on success), then either the error bytes or
                // fallback bytes from the key after the control bits, then the ciphertext's
                // syndrome bytes.
                preimage[0] = (byte) (success & 1);
                for (int i = 0; i < nBytes; i++) {
                    int fallback = ~success & privateKey[i + 40 + engine.irrBytes + engine.condBytes];
                    preimage[i + 1] = (byte) (errorBits[i] & success | fallback);
                }
                for (int i = 0; i < syndBytes; i++) {
                    preimage[preimageStart + i] = p1[i];
                }
                ShakeDigest sha256 = new ShakeDigest(256);
                sha256.absorb(preimage, 0, preimageLength);
                // The session key is squeezed from the digest over the whole preimage, so a failed
                // decode still yields a key, derived from the fallback bytes.
                sha256.squeeze(sessionKey, 0, keyBytes);
                // A mask of -1 turns every key byte into 0xff; a mask of 0 leaves the key
                // unchanged.
                if (usePadding) {
                    byte b = (byte) paddingMask;
                    for (int i = 0; i < keyBytes; i++) {
                        sessionKey[i] |= b;
                    }
                }
                return sessionKey;
            }
        }
    }

    public AlignmentMark findAlignment(float moduleSize, int estX, int estY, float allowance) throws NotFound {
        // The search window is estX and estY plus or minus allowance·moduleSize, clipped to the
        // grid. Example: moduleSize 4, allowance 5 and estX 100 give x from 80 to 120.
        int allowanceWidth = (int) (allowance * moduleSize);
        int left = Math.max(0, estX - allowanceWidth);
        BitGrid grid = (BitGrid) this.target;
        int areaWidth = Math.min(grid.width - 1, estX + allowanceWidth) - left;
        float minSize = 3.0F * moduleSize;
        // Windows narrower or shorter than three module sizes are rejected with NotFound.
        if (areaWidth < minSize) {
            throw NotFound.get();
        }
        int top = Math.max(0, estY - allowanceWidth);
        int areaHeight = Math.min(grid.height - 1, estY + allowanceWidth) - top;
        if (areaHeight < minSize) {
            throw NotFound.get();
        }
        BitGrid image = (BitGrid) this.target;
        // The finder keeps the candidates it has seen and reports through the callback held in
        // state.
        AlignmentFinder finder = new AlignmentFinder(image, left, top, areaWidth, areaHeight, moduleSize, (PointCallback) state);
        int width = finder.width;
        int startX = finder.startX;
        int maxJ = width + startX;
        int height = finder.height;
        int middleI = height / 2 + finder.startY;
        int[] stateCount = new int[3];
        for (int iGen = 0; iGen < height; iGen++) {
            // Rows are visited from the middle outward: offsets 0, -1, +1, -2, +2 and so on.
            int i = ((iGen & 1) == 0 ? (iGen + 1) / 2 : -((iGen + 1) / 2)) + middleI;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int j;
            // Leading unset pixels are skipped, so each row scan starts on a set pixel.
            for (j = startX; j < maxJ && !image.get(j, i); j++) {
            }
            int currentState = 0;
            // stateCount holds unset, set and unset run lengths. A set pixel after the third run
            // triggers a cross-check, and then the counts shift left so the next window starts
            // with the current pixel as its set run.
            for (; j < maxJ; j++) {
                if (image.get(j, i)) {
                    if (currentState == 1) {
                        stateCount[1]++;
                    } else if (currentState == 2) {
                        if (finder.crossCheck(stateCount)) {
                            AlignmentMark confirmed = finder.handleCenter(i, j, stateCount);
                            if (confirmed != null) {
                                return confirmed;
                            }
                        }
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        currentState++;
                        stateCount[currentState]++;
                    }
                } else {
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
            }
            // A pattern that ends at the window edge is still checked.
            if (finder.crossCheck(stateCount)) {
                AlignmentMark confirmed = finder.handleCenter(i, maxJ, stateCount);
                if (confirmed != null) {
                    return confirmed;
                }
            }
        }
        // When no row confirms a mark, the first candidate the finder recorded is returned; with
        // none recorded, NotFound.
        ArrayList candidates = finder.candidates;
        if (candidates.isEmpty()) {
            throw NotFound.get();
        }
        return (AlignmentMark) candidates.get(0);
    }

    public BitGrid getBlackMatrix() throws NotFound {
        // Cached in state and in the binarizer, so once computed, later calls return the same
        // matrix object.
        BitGrid matrix = (BitGrid) state;
        if (matrix == null) {
            LuminanceHelper hybridBinarizer = (LuminanceHelper) target;
            matrix = (BitGrid) hybridBinarizer.matrix;
            if (matrix == null) {
                LumaSource source = (LumaSource) hybridBinarizer.source;
                int dataWidth = source.width;
                int dataHeight = source.height;
                // The block path needs at least five 8-pixel blocks per side for its 5×5
                // neighbourhood, and 40 pixels gives exactly five, so smaller images use one
                // global threshold.
                if (dataWidth < 40 || dataHeight < 40) {
                    // Small images use a single global histogram.
                    matrix = new BitGrid(dataWidth, dataHeight);
                    if (((byte[]) hybridBinarizer.rowBuffer).length < dataWidth) {
                        hybridBinarizer.rowBuffer = new byte[dataWidth];
                    }
                    int[] zonePoints = (int[]) hybridBinarizer.buckets;
                    // 32 buckets, each covering 8 luminance levels, since values are shifted right
                    // by 3.
                    for (int x = 0; x < 32; x++) {
                        zonePoints[x] = 0;
                    }
                    // Samples four rows at 1/5 to 4/5 of the height, using only the middle three
                    // fifths of each. Example: height 30 gives rows 6, 12, 18 and 24.
                    for (int y = 1; y < 5; y++) {
                        byte[] row = source.row(dataHeight * y / 5, (byte[]) hybridBinarizer.rowBuffer);
                        int right = dataWidth * 4 / 5;
                        for (int x = dataWidth / 5; x < right; x++) {
                            zonePoints[(row[x] & 255) >> 3]++;
                        }
                    }
                    int blackPoint = LuminanceHelper.estimateBlackPoint(zonePoints);
                    byte[] luminances = source.pixels();
                    for (int y = 0; y < dataHeight; y++) {
                        int offset = y * dataWidth;
                        for (int x = 0; x < dataWidth; x++) {
                            // Pixels strictly darker than the black point are set.
                            if ((luminances[offset + x] & 255) < blackPoint) {
                                matrix.set(x, y);
                            }
                        }
                    }
                    hybridBinarizer.matrix = matrix;
                } else {
                    // Larger images use a local threshold per 8x8 block.
                    byte[] luminances = source.pixels();
                    // Block counts round up, so a partial block at the right or bottom edge still
                    // gets an entry. Example: width 100 gives 12 full blocks plus one, 13 in all.
                    int subWidth = dataWidth >> 3;
                    if ((dataWidth & 7) != 0) {
                        subWidth++;
                    }
                    int subHeight = dataHeight >> 3;
                    if ((dataHeight & 7) != 0) {
                        subHeight++;
                    }
                    // The last block starts 8 pixels before the edge, overlapping its neighbour,
                    // so it never reads past the image. Example: width 100 moves block 12 from x
                    // 96 back to 92.
                    int maxYOffset = dataHeight - 8;
                    int maxXOffset = dataWidth - 8;
                    int[] dimensions = new int[2];
                    dimensions[1] = subWidth;
                    dimensions[0] = subHeight;
                    int[][] blackPoints = (int[][]) Array.newInstance(int.class, dimensions);
                    for (int y = 0; y < subHeight; y++) {
                        int yOffset = y << 3;
                        if (yOffset > maxYOffset) {
                            yOffset = maxYOffset;
                        }
                        for (int x = 0; x < subWidth; x++) {
                            int xOffset = x << 3;
                            if (xOffset > maxXOffset) {
                                xOffset = maxXOffset;
                            }
                            int offset = yOffset * dataWidth + xOffset;
                            int yy = 0;
                            int sum = 0;
                            int max = 0;
                            int min = 255;
                            while (yy < 8) {
                                for (int xx = 0; xx < 8; xx++) {
                                    int pixel = luminances[offset + xx] & 255;
                                    sum += pixel;
                                    if (pixel < min) {
                                        min = pixel;
                                    }
                                    if (pixel > max) {
                                        max = pixel;
                                    }
                                }
                                // Once a block shows enough contrast, its remaining rows are only
                                // summed; min and max are not updated any further.
                                if (max - min > 24) {
                                    while (true) {
                                        yy++;
                                        offset += dataWidth;
                                        if (yy >= 8) {
                                            break;
                                        }
                                        for (int xx = 0; xx < 8; xx++) {
                                            sum += luminances[offset + xx] & 255;
                                        }
                                    }
                                }
                                yy++;
                                offset += dataWidth;
                            }
                            // A block has 64 pixels, so >> 6 is the mean.
                            int average = sum >> 6;
                            // Low-contrast blocks use half their minimum. Where a left and an
                            // upper neighbour exist, this is raised to a weighted neighbour
                            // average when the minimum is below it, with the left block counted
                            // twice. Example: left 100, above 80 and upper-left 60 give (200 + 80
                            // + 60) / 4 = 85.
                            if (max - min <= 24) {
                                average = min / 2;
                                if (y > 0 && x > 0) {
                                    int[] previousRow = blackPoints[y - 1];
                                    int above = previousRow[x];
                                    int[] currentRow = blackPoints[y];
                                    int previousX = x - 1;
                                    int neighborAverage = (currentRow[previousX] * 2 + above + previousRow[previousX]) / 4;
                                    if (min < neighborAverage) {
                                        average = neighborAverage;
                                    }
                                }
                            }
                            blackPoints[y][x] = average;
                        }
                    }
                    matrix = new BitGrid(dataWidth, dataHeight);
                    for (int y = 0; y < subHeight; y++) {
                        int yOffset = y << 3;
                        if (yOffset > maxYOffset) {
                            yOffset = maxYOffset;
                        }
                        // The centre of the 5×5 neighbourhood is clamped to [2, count - 3] so all
                        // 25 block values exist; edge blocks borrow the nearest full
                        // neighbourhood.
                        int top = y < 2 ? 2 : Math.min(y, subHeight - 3);
                        for (int x = 0; x < subWidth; x++) {
                            int xOffset = x << 3;
                            if (xOffset > maxXOffset) {
                                xOffset = maxXOffset;
                            }
                            int lastColumn = subWidth - 3;
                            int left;
                            if (x < 2) {
                                left = 2;
                            } else {
                                left = Math.min(x, lastColumn);
                            }
                            int sum = 0;
                            for (int z = -2; z <= 2; z++) {
                                int[] blackRow = blackPoints[top + z];
                                sum = blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2] + sum;
                            }
                            // Pixels at or below the mean of the 25 block values are set.
                            int average = sum / 25;
                            int offset = yOffset * dataWidth + xOffset;
                            int yy = 0;
                            while (yy < 8) {
                                for (int xx = 0; xx < 8; xx++) {
                                    if ((luminances[offset + xx] & 255) <= average) {
                                        matrix.set(xOffset + xx, yOffset + yy);
                                    }
                                }
                                yy++;
                                offset += dataWidth;
                            }
                        }
                    }
                    hybridBinarizer.matrix = matrix;
                }
            }
            state = matrix;
            return matrix;
        }
        return matrix;
    }

    public BitRow getBlackRow(BitRow row, int y) throws NotFound {
        LuminanceHelper hybridBinarizer = ((LuminanceHelper) target);
        int[] zonePoints = (int[]) hybridBinarizer.buckets;
        LumaSource source = (LumaSource) hybridBinarizer.source;
        int width = source.width;
        // A row smaller than the width is replaced, and a large enough one is cleared and reused,
        // so the caller must use the returned row.
        if (row.size < width) {
            row = new BitRow(width);
        } else {
            int maxSize = row.bits.length;
            for (int x = 0; x < maxSize; x++) {
                row.bits[x] = 0;
            }
        }

        if (((byte[]) hybridBinarizer.rowBuffer).length < width) {
            hybridBinarizer.rowBuffer = new byte[width];
        }
        for (int x = 0; x < 32; x++) {
            zonePoints[x] = 0;
        }

        // The histogram covers the whole row, unlike the sampled rows of the small-image matrix
        // path.
        byte[] localLuminances = source.row(y, (byte[]) hybridBinarizer.rowBuffer);
        for (int x = 0; x < width; x++) {
            int pixel = localLuminances[x] & 255;
            zonePoints[pixel >> 3]++;
        }
        int blackPoint = LuminanceHelper.estimateBlackPoint(zonePoints);
        // Rows under three pixels use the plain threshold. In wider rows the first and last pixels
        // are never set, because the filter needs both neighbours.
        if (width < 3) {

            for (int x = 0; x < width; x++) {
                if ((localLuminances[x] & 255) < blackPoint) {
                    row.set(x);
                }
            }
        } else {
            int left = localLuminances[0] & 255;
            int center = localLuminances[1] & 255;

            for (int x = 1; x < width - 1; x++) {
                int right = localLuminances[x + 1] & 255;
                // A sharpening filter: 4·centre minus both neighbours, halved before the
                // comparison. Example: neighbours 100 and centre 60 give 240 - 200 = 40, halved to
                // 20, which is set when the black point exceeds 20.
                int average = (center * 4) - left - right;
                if (average / 2 < blackPoint) {
                    row.set(x);
                }
                left = center;
                center = right;
            }
        }
        return row;
    }

    /**
     * offset must map through getOffset to an index inside the array. An exact hit is returned;
     * otherwise slots at distances 1 to 4 are tried, below before above at each distance, and null
     * is returned when all are empty. Example: slot 7 tries 7, 6, 8, 5, 9, 4, 10, 3, 11.
     */
    public Codeword findNearestElement(int offset) {
        Codeword[] leftRightElement = ((Codeword[]) state);
        Codeword topLeft = leftRightElement[getOffset(offset)];
        if (topLeft != null) {
            return topLeft;
        }
        Codeword bottomLeft;
        int diff = 0;
        for (int i = 1; i < 5; i++) {
            diff = getOffset(offset) - i;
            // Indices below zero or past the end are skipped, so lookups near the edges simply
            // have fewer candidates.
            if (diff >= 0) {
                bottomLeft = leftRightElement[diff];
                if (bottomLeft != null) {
                    return bottomLeft;
                }
            }
            diff = getOffset(offset) + i;
            if (diff < leftRightElement.length) {
                bottomLeft = leftRightElement[diff];
                if (bottomLeft != null) {
                    return bottomLeft;
                }
            }
        }
        return null;
    }

    public InputMethodManager getInputMethodManager() {
        // The lazy holder set by the View constructor supplies the manager.
        return (InputMethodManager) ((LazyValue) this.state).getValue();
    }

    @Override
    public String toString() {
        // Type 12 prints the binarized matrix, or an empty string when binarization throws
        // NotFound. Type 22 prints one line per row slot, and other types use Object.toString.
        switch (type) {
            case 12:
                try {
                    return getBlackMatrix().toString();
                } catch (NotFound ignored) {
                    return "";
                }
            case 22:
                Formatter formatter = new Formatter();
                String text;
                try {
                    int idx = 0;
                    for (Codeword r : ((Codeword[]) state)) {
                        if (r == null) {
                            // An empty slot prints only its index, so there is still one line per
                            // slot.
                            formatter.format("%3d:    |   %n", Integer.valueOf(idx++));
                        } else {
                            formatter.format("%3d: %3d|%3d%n", Integer.valueOf(idx++), Integer.valueOf(r.rowNumber), Integer.valueOf(r.value));
                        }
                    }
                    text = formatter.toString();
                } catch (Throwable throwable) {
                    // Closing is tried on failure too; a close failure is attached as suppressed
                    // so the original throwable surfaces.
                    try {
                        formatter.close();
                    } catch (Throwable throwable2) {
                        throwable.addSuppressed(throwable2);
                    }
                    throw throwable;
                }
                formatter.close();
                return text;
        }
        return super.toString();
    }

    /**
     * Null stays null, and number listeners or listeners already wrapped are returned unchanged;
     * any other listener is wrapped once in EmojiKeys.
     */
    public KeyListener filterKeyListener(KeyListener listener) {
        if (!(listener instanceof NumberKeyListener)) {
            if (listener instanceof EmojiKeys) {
                return listener;
            }
            if (listener == null) {
                return null;
            }
            if (listener instanceof NumberKeyListener) {
                return listener;
            }
            return new EmojiKeys(listener);
        }
        return listener;
    }

    /**
     * Maps a row to its array slot by subtracting minY. Example: minY 10 maps row 13 to slot 3;
     * rows below minY give negative values.
     */
    public int getOffset(int barcodeRow) {
        return barcodeRow - ((RowBounds) target).minY;
    }

    /**
     * x must lie in [0, width - 1] and y in (0, height - 1], so a point with y exactly 0 is
     * reported outside.
     */
    public boolean isInside(ScanPoint point) {
        boolean z;
        if (point.x >= 0.0f && point.x <= (((BitGrid) target).width) - 1) {
            float y = point.y;
            if (y > 0.0f && y <= (((BitGrid) target).height) - 1) {
                z = true;
                return z;
            }
        }
        z = false;
        return z;
    }

    public void loadAttributes(AttributeSet attributeSet, int defStyleAttr) {
        boolean mDim;
        // Type 1 restyles an AbsSeekBar held in target. Every other type treats target as an
        // EditText and passes the enabled flag to setInitialized, which needs state to be an
        // EmojiHelperImpl.
        switch (type) {
            case 1:
                AbsSeekBar absSeekBar = (AbsSeekBar) target;
                StyledAttrs attrs = StyledAttrs.obtain(absSeekBar.getContext(), attributeSet, DRAWABLE_ATTRS, defStyleAttr);
                Drawable drawable = attrs.drawableAt(0);
                if (drawable != null) {
                    // Each animation frame is rounded and clipped like a progress layer and set to
                    // level 10000, the maximum drawable level, so the clip shows the whole frame.
                    if (drawable instanceof AnimationDrawable) {
                        AnimationDrawable frameAnim = (AnimationDrawable) drawable;
                        int numberOfFrames = frameAnim.getNumberOfFrames();
                        AnimationDrawable ad2 = new AnimationDrawable();
                        // The one-shot flag and each frame's duration are copied so timing is
                        // unchanged.
                        ad2.setOneShot(frameAnim.isOneShot());
                        for (int i = 0; i < numberOfFrames; i++) {
                            Drawable singleFrame = applyRoundedCorners(frameAnim.getFrame(i), true);
                            singleFrame.setLevel(10000);
                            ad2.addFrame(singleFrame, frameAnim.getDuration(i));
                        }
                        ad2.setLevel(10000);
                        drawable = ad2;
                    }
                    absSeekBar.setIndeterminateDrawable(drawable);
                }
                drawable = attrs.drawableAt(1);
                if (drawable != null) {
                    absSeekBar.setProgressDrawable(applyRoundedCorners(drawable, false));
                }
                // Recycled only after both drawables have been read, since drawableAt is not used
                // after this.
                attrs.recycle();
                break;
            default:
                TypedArray array = ((EditText) target).getContext()
                        .obtainStyledAttributes(attributeSet, Styleables.TEXT_VIEW, defStyleAttr, 0);
                try {
                    // A missing attribute counts as true, so the watcher stays enabled unless the
                    // style turns it off; recycle runs even if reading throws.
                    mDim = array.hasValue(14) ? array.getBoolean(14, true) : true;
                } finally {
                    array.recycle();
                }
                setInitialized(mDim);
        }
    }

    public AutofillId getAutofillId2(long parentSessionId) {
        // Returns null below API level 29; otherwise the id is built from the content capture
        // session in state, the view's own autofill id and the given id.
        if (Build.VERSION.SDK_INT >= 29) {
            return CaptureCompat.newAutofillId((ContentCaptureSession) state, ((View) target).getAutofillId(), parentSessionId);
        }
        return null;
    }

    public ObfuscatedHelper(int sourceType) {
        type = sourceType;

        // Type 25 creates two toggles, and type 26 two parallel lists for addEntry. Any other type
        // gets the two-digit reader in target and the five-digit reader in state, which
        // decodeExtension uses.
        switch (sourceType) {
            case 25:
                target = new Toggle(true);
                state = new Toggle(true);
                break;
            case 26:
                target = new ArrayList();
                state = new ArrayList();
                break;
            default:
                target = new ExtensionSupport(1);
                state = new ExtensionSupport(0);
                break;
        }
    }

    public ObfuscatedHelper(RowBounds bounds) {
        type = 22;
        target = new RowBounds(bounds);
        // One slot per row from minY to maxY inclusive, indexed through getOffset. Example: minY
        // 10 and maxY 14 give 5 slots.
        state = new Codeword[bounds.maxY - bounds.minY + 1];
    }

    public ObfuscatedHelper(BlockToken token) {
        type = 17;
        // The counter starts at zero and the flag false, so block() succeeds while the flag stays
        // false.
        target = new AtomicInteger(0);
        state = new AtomicBoolean(false);
    }

    public ObfuscatedHelper(BitGrid blackMatrix) throws NotFound {
        type = 23;
        target = blackMatrix;
        // The detector is built on the same grid held in target; a NotFound from its construction
        // propagates to the caller.
        state = new RectangleDetector(blackMatrix);
    }

    public ObfuscatedHelper(EditText editText, int i) {
        type = i;
        switch (i) {
            case 29:
                // Type 29 installs an EmojiWatcher on the text and gives the field the single
                // shared editable factory.
                target = editText;
                EmojiWatcher watcher = new EmojiWatcher(editText);
                state = watcher;
                editText.addTextChangedListener(watcher);
                // Double-checked creation: the factory is built once under its lock. A failed
                // class lookup is ignored, and the factory is still published.
                if (WatcherEditableFactory.instance == null) {
                    synchronized (WatcherEditableFactory.LOCK) {
                        if (WatcherEditableFactory.instance == null) {
                            WatcherEditableFactory factory = new WatcherEditableFactory();
                            try {
                                WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherEditableFactory.class.getClassLoader());
                            } catch (Throwable unused) {
                            }
                            WatcherEditableFactory.instance = factory;
                        }
                    }
                }
                editText.setEditableFactory(WatcherEditableFactory.instance);
                return;
            default:
                // Other types keep the EditText and an EmojiHelperImpl, the shape that
                // createInputConnection and setInitialized cast state to.
                target = editText;
                state = new EmojiHelperImpl(editText);
                return;
        }
    }

    public ObfuscatedHelper(Context context) {
        // Type 3 pairs the Context with a TaskExecutor, the two slots handleIntent reads.
        type = 3;
        target = context;
        state = new TaskExecutor(1);
    }

    public ObfuscatedHelper(ConnectionOpener opener, DatabaseDriver driver) {
        // Type 11 backs open(): the opener supplies configuration and locking, and the driver in
        // target opens the actual connection.
        this.type = 11;
        this.state = opener;
        this.target = driver;
    }

    public ObfuscatedHelper(View view) {
        // Type 0 keeps the view plus a lazy holder built from LazyInit, which
        // getInputMethodManager reads.
        this.type = 0;
        target = view;
        LazyInit initializer = new LazyInit(24, this);
        state = Lazies.lazy(LazyMode.NONE, initializer);
    }

    /**
     * Generic inference makes T unchecked at the call site, so any Throwable, checked or not, is
     * thrown unwrapped. The method always throws; callers write throw rethrow(t) only to satisfy
     * flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
