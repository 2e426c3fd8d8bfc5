/*
 * Implements yg1 as 30 callbacks in one class: caseId, fixed at construction, selects a branch of
 * h, which casts the two captured objects and the argument p to the types that branch expects and
 * runs it. What obj1 and obj2 hold differs from branch to branch. Most branches return ss4.a after
 * their side effects; cases 1, 2, 4, 15, 16, 17 and 20 return a newly built object, and case 14
 * returns null. The three-argument constructor always selects case 11.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.CancellationException;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.ui.platform.PlatformTextInputMethodRequest;
import kotlinx.coroutines.CoroutineScope;

public final class SwitchLambda implements yg1 {
    /**
     * Ids 0 to 28 each have their own branch; any other value, negative ones included, runs the
     * default branch.
     */
    public final int caseId;
    public final Object obj1;
    public final Object obj2;
    public SwitchLambda(xo0 param1, tx0 param2, d43 param3) {
        caseId = 11;
        obj1 = param1;
        obj2 = param3;
    }
    public SwitchLambda(int caseId, Object param1, Object param2) {
        this.caseId = caseId;
        obj1 = param1;
        obj2 = param2;
    }
    @Override
    public final Object h(Object p) {
        // A mismatch between caseId and the captured objects or p surfaces only here, as a
        // ClassCastException from one of the casts.
        switch(caseId) {
            case 0: {
                ss2 owner = (ss2) obj1;
                qe3 entry = (qe3) obj2;
                Throwable cause = (Throwable) p;
                // The Throwable argument is ignored, and owner.c runs whether p is null or not;
                // case 12 does the same with an Interaction.
                owner.c(entry);
                return ss4.a;
            }
            case 1: {
                PlatformTextInputMethodRequest source = (PlatformTextInputMethodRequest) obj1;
                qe target = (qe) obj2;
                CoroutineScope scope = (CoroutineScope) p;
                return new pu1(source, new ne(0, target));
            }
            case 2: {
                ed3 popup = (ed3) obj1;
                hd3 positionProvider = (hd3) obj2;
                dv0 effectScope = (dv0) p;
                // The new position provider is installed before popup.r() is called.
                popup.setPositionProvider(positionProvider);
                popup.r();
                return new xe(0);
            }
            case 3: {
                rq node = (rq) obj1;
                sq request = (sq) obj2;
                un3 event = (un3) p;

                ss4 unit = ss4.a;
                em4 voidListener = node.P1;
                if (voidListener != null) {
                    voidListener.b();
                }
                // Both references are cleared after use, so a repeated call finds them null and
                // does nothing further.
                node.P1 = null;

                sy1 waiter = request.b;
                if (waiter != null) {
                    waiter.W(unit);
                }
                request.b = null;

                return unit;
            }
            case 4: {
                is state = (is) obj1;
                cb0 request = (cb0) obj2;
                dv0 effectScope = (dv0) p;

                // state.a takes priority; state.b is consulted only when a is null, and with both
                // null the branch fails via Failures.illegalState.
                a54 direct = state.a;
                if (direct != null) {
                    a54.e(direct, request.b);
                } else {
                    q13 fallback = state.b;
                    if (fallback == null) {
                        Failures.illegalState("Unreachable");
                        return null;
                    }
                    hs holder = request.a;
                    m13 pending = new m13(holder, null);
                    l13 entry = new l13(holder, pending);
                    // The entry is added to holder.a before it is handed to a54.e with the
                    // fallback's target.
                    holder.a.add(entry);
                    a54.e(fallback.b().c, entry);
                }

                return new ns(0, state, request);
            }
            case 5: {
                oa3 placeable = (oa3) obj1;
                ev node = (ev) obj2;
                na3.m((na3) p, placeable, node.P1);
                return ss4.a;
            }
            case 6: {
                ie image = (ie) obj1;
                cx style = (cx) obj2;
                n82 drawScope = (n82) p;
                // drawScope.a() runs before zx0.u draws the image; case 7 repeats this with
                // holder.g.
                drawScope.a();
                zx0.u(drawScope, image, style, 0.0f, null, 60);
                return ss4.a;
            }
            case 7: {
                h43 holder = (h43) obj1;
                cx style = (cx) obj2;
                n82 drawScope = (n82) p;
                drawScope.a();
                zx0.u(drawScope, holder.g, style, 0.0f, null, 60);
                return ss4.a;
            }
            case 8: {
                nw waiter = (nw) obj1;
                cf0 handle = (cf0) obj2;
                Throwable cause = (Throwable) p;
                waiter.a.k(handle);
                return ss4.a;
            }
            case 9: {
                nb2 state = (nb2) obj1;
                cx style = (cx) obj2;
                n82 drawScope = (n82) p;
                drawScope.a();
                // Draws only when state.s or state.t holds true; otherwise only drawScope.a()
                // runs.
                if ((Boolean) state.s.getValue() || (Boolean) state.t.getValue()) {
                    zx0.a0(drawScope, style, 0L, 0L, 0.0f, null, 126);
                }
                return ss4.a;
            }
            case 10: {
                ks0 registry = (ks0) obj1;
                hs0 listener = (hs0) obj2;
                vu3 key = (vu3) p;
                // Registers listener under key in registry.b; case 24 does the same for td3.
                registry.b.b(key, listener);
                return ss4.a;
            }
            case 11: {
                xo0 target = (xo0) obj1;
                d43 orientation = (d43) obj2;
                // e03.f is applied with 1.0f before one half is taken; any orientation other than
                // Vertical reads the high half, and the int cast keeps exactly those 32 bits for
                // intBitsToFloat.
                long packed = e03.f(((rw0) p).a, 1.0f);
                qx0 defaults = rx0.a;
                // low 32 bits hold the vertical component, high 32 bits the horizontal one
                float scroll = Float.intBitsToFloat((int) (orientation == d43.Vertical ? 0xffffffffL & packed : packed >> 32));
                target.a.a.h(scroll);
                return ss4.a;
            }
            case 12: {
                ss2 owner = (ss2) obj1;
                Interaction entry = (Interaction) obj2;
                Throwable cause = (Throwable) p;
                owner.c(entry);
                return ss4.a;
            }
            case 13: {
                bn1 view = (bn1) obj1;
                ec callback = (ec) obj2;
                Throwable cause = (Throwable) p;
                // Removes the callback from view.q when invoked, ignoring the Throwable.
                view.q.removeCallbacks(callback);
                return ss4.a;
            }
            case 14: {
                do1 store = (do1) obj1;
                String key = (String) obj2;
                jt2 editor = (jt2) p;
                // editor.c(do1.d, key) runs before store.d(editor, key); this branch returns null,
                // not ss4.a.
                editor.c(do1.d, key);
                store.d(editor, key);
                return null;
            }
            case 15: {
                xt1 tracker = (xt1) obj1;
                vt1 entry = (vt1) obj2;
                dv0 effectScope = (dv0) p;
                // The entry is added before the flag becomes TRUE, and the returned ns(1, tracker,
                // entry) captures both.
                tracker.a.b(entry);
                tracker.b.setValue(Boolean.TRUE);
                return new ns(1, tracker, entry);
            }
            case 16: {
                xa2 holder = (xa2) obj1;
                Object value = obj2;
                dv0 effectScope = (dv0) p;
                // Passes value to holder.q.i and returns ns(2, holder, value) capturing both.
                holder.q.i(value);
                return new ns(2, holder, value);
            }
            case 17: {
                wv3 registry = (wv3) obj1;
                uv3 config = (uv3) obj2;
                Map values = (Map) p;
                // p must be a Map; it becomes the values of a new xa2 alongside registry and
                // config.
                return new xa2(registry, values, config);
            }
            case 18: {
                String label = (String) obj1;
                MutableState state = (MutableState) obj2;
                a44 semantics = (a44) p;
                bg action = new bg(state, 26);
                j12[] properties = y34.a;
                // Adds a k3 holding label and a bg action over state under key m34.c.
                semantics.b(m34.c, new k3(label, action));
                return ss4.a;
            }
            case 19: {
                gn1 indication = (gn1) obj1;
                MutableState visible = (MutableState) obj2;
                e03 position = (e03) p;
                ((ua3) indication).a(0);
                visible.setValue(Boolean.TRUE);
                return ss4.a;
            }
            case 20: {
                ic2 owner = (ic2) obj1;
                xn2 listener = (xn2) obj2;
                dv0 effectScope = (dv0) p;
                ao2 observer = new ao2(0, listener);
                // observer is registered with owner.h(), and the returned dc2 keeps owner,
                // observer and listener together.
                owner.h().a(observer);
                return new dc2(owner, observer, listener, 2);
            }
            case 21: {
                js2 list = (js2) obj1;
                i44 item = (i44) obj2;
                // Appends a gs2 pairing the raw argument p with item.
                list.c.add(new gs2(p, item));
                return ss4.a;
            }
            case 22: {
                sy1 job = (qa4) obj1;
                hg3 channel = (hg3) obj2;
                fe0 cancellation = (fe0) p;
                // job.e(null) runs before channel.c receives the cancellation.
                job.e(null);
                channel.c(cancellation);
                return ss4.a;
            }
            case 23: {
                p63 node = (p63) obj1;
                oa3 placeable = (oa3) obj2;
                na3 scope = (na3) p;
                boolean subtraction = node.T1;
                float width = node.P1;
                // T1 chooses na3.k over na3.i; both receive P1 and Q1 converted through scope.V.
                if (subtraction) {
                    na3.k(scope, placeable, scope.V(width), scope.V(node.Q1));
                } else {
                    na3.i(scope, placeable, scope.V(width), scope.V(node.Q1));
                }
                return ss4.a;
            }
            case 24: {
                td3 registry = (td3) obj1;
                sd3 listener = (sd3) obj2;
                vu3 key = (vu3) p;
                registry.b.b(key, listener);
                return ss4.a;
            }
            case 25: {
                za4 color = (za4) obj1;
                za4 indent = (za4) obj2;
                zx0 scope = (zx0) p;
                float width2 = scope.z(2.0f);
                w70 container = (w70) color.getValue();
                float radius = scope.z(ns5.c / 2.0f);
                // The ring radius is reduced by half the stroke width: with a stroke of 4 and a
                // radius of 20 the circle is drawn at 18.
                float offset = width2 / 2.0f;
                zx0.F(scope, container.a, radius - offset, 0L, new rc4(width2, 0.0f, 0, 0, 30), 108);
                float indicatorRadius = ((cw0) indent.getValue()).c;
                // The inner circle is drawn only when cw0.a ranks indent's c above 0, using the
                // current color again with t81.a.
                if (cw0.a(indicatorRadius, 0.0f) > 0) {
                    long containerColor = ((w70) color.getValue()).a;
                    float indentWidth = scope.z(((cw0) indent.getValue()).c);
                    zx0.F(scope, containerColor, indentWidth - offset, 0L, t81.a, 108);
                }
                return ss4.a;
            }
            case 26: {
                kc0 target = (kc0) obj1;
                pt2 listener = (pt2) obj2;
                // target.z(p) always runs first; listener is optional and a null one is skipped.
                target.z(p);
                if (listener != null) {
                    listener.a(p);
                }
                return ss4.a;
            }
            case 27: {
                zm3 runner = (zm3) obj1;
                Throwable parent = (Throwable) obj2;
                Throwable cause = (Throwable) p;
                synchronized (runner.c_2) {
                    if (parent != null) {
                        if (cause != null) {
                            // a cancellation is not attached as a suppressed cause
                            if (cause instanceof CancellationException) {
                                cause = null;
                            }
                            if (cause != null) {
                                ad6.a(parent, cause);
                            }
                        }
                    } else {
                        parent = null;
                    }
                    // The merged cause, or null when parent is null, is stored and the state set
                    // to ShutDown while runner.c_2 is still held.
                    runner.e = parent;
                    cb4 stateFlow = runner.u;
                    wm3 state = wm3.ShutDown;
                    stateFlow.i(null, state);
                }
                return ss4.a;
            }
            case 28: {
                zt2 holder = (zt2) obj1;
                uy4 previous = (uy4) obj2;
                uy4 current = (uy4) p;
                // Stores previous and current together as a u51 in holder.a.
                u51 u = new u51(previous, current);
                holder.a.setValue(u);
                return ss4.a;
            }
            default: {
                sy3 dispatcher = (sy3) obj1;
                uy3 node = (uy3) obj2;
                rw0 delta = (rw0) p;
                // delta.b true flips the sign to -1; e03.a gets 1 as its last argument for
                // Horizontal and 2 otherwise, and the result is scaled by sign before dispatch
                // with 1.
                float sign = delta.b ? -1.0f : 1.0f;
                long value = delta.a;
                dispatcher.a(1, e03.f(node.d == d43.Horizontal ? e03.a(value, 0.0f, 1) : e03.a(value, 0.0f, 2), sign));
                return ss4.a;
            }
        }
    }
}
