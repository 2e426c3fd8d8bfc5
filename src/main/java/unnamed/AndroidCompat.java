/*
 * Gathers unrelated platform helpers in one class whose int type tags each shared instance:
 * typeface resolution, HTTP protocol and TLS cipher-suite name lookup, block padding, AES-GCM
 * encryption of stored data, display and package queries, a Compose host for a drawable and a bulk
 * adapter registration. The typeface path runs g and d into createTypeface, which turns weight and
 * style into an Android style through z46.a. Padding is written by t and checked by i.
 * getCipherSuite and registerCipherSuite share the static map s50.d. The type field matters only
 * to toString.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.view.Display;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Every method here behaves the same for all instances; type is read only by toString, so the
 * shared VARIANT constants differ in printing alone.
 */
public class AndroidCompat implements cw, cs0, ba0, ly, u41, cv, ub3 {
    public final int type;
    public static final AndroidCompat VARIANT_1 = new AndroidCompat(1);
    public static final ic LEVEL_0 = new ic(0);
    public static final ic LEVEL_1 = new ic(1);
    public static final ic LEVEL_2 = new ic(2);
    public static final AndroidCompat VARIANT_3 = new AndroidCompat(3);
    public static final AndroidCompat VARIANT_4 = new AndroidCompat(4);
    public static final AndroidCompat VARIANT_5 = new AndroidCompat(5);
    public static final AndroidCompat VARIANT_6 = new AndroidCompat(6);
    public static final AndroidCompat VARIANT_7 = new AndroidCompat(7);
    public static final AndroidCompat VARIANT_8 = new AndroidCompat(8);
    public static final AndroidCompat VARIANT_9 = new AndroidCompat(9);
    public static final n05 sharedHandler = new n05();
    public static final AndroidCompat VARIANT_11 = new AndroidCompat(11);
    public static AndroidCompat cachedInstance;

    public AndroidCompat(int i) {
        this.type = i;
    }

    /**
     * Returns Typeface.DEFAULT directly only for style 0, the be1.q weight and no family.
     * Otherwise z46.a merges weight and style into one Android style value, which is applied to
     * the default family when the name is null or empty and to the named family otherwise.
     */
    public static Typeface createTypeface(String genericFontFamily, be1 weight, int style) {
        if (style == 0 && EqualityUtils.a(weight, be1.q) && (genericFontFamily == null || genericFontFamily.length() == 0)) {
            return Typeface.DEFAULT;
        }
        int androidStyle = z46.a(weight, style);
        if (genericFontFamily == null || genericFontFamily.length() == 0) {
            return Typeface.defaultFromStyle(androidStyle);
        }
        return Typeface.create(genericFontFamily, androidStyle);
    }

    /**
     * Maps an exact protocol string to its kh3 constant, so "http/1.1" gives HTTP_1_1 and "h2"
     * gives HTTP_2. Matching is case-sensitive through String.equals, and a null str throws
     * NullPointerException at the first comparison.
     */
    public static kh3 toProtocol(String str) {
        kh3 protocol;
        if (!str.equals("http/1.0")) {
            if (str.equals("http/1.1")) {
                protocol = kh3.HTTP_1_1;
            } else if (str.equals("h2_prior_knowledge")) {
                protocol = kh3.H2_PRIOR_KNOWLEDGE;
            } else if (str.equals("h2")) {
                protocol = kh3.HTTP_2;
            } else if (str.equals("spdy/3.1")) {
                protocol = kh3.SPDY_3;
            } else if (str.equals("quic")) {
                protocol = kh3.QUIC;
            } else {
                // Any remaining string that qc4.n does not accept against "h3" goes to
                // throwIOException with the text appended; the null return is reached only if that
                // call returns.
                if (!qc4.n(str, "h3", false)) {
                    ServiceRegistrationHelper.throwIOException("Unexpected protocol: ".concat(str));
                    return null;
                }
                protocol = kh3.HTTP_3;
            }
        } else {
            protocol = kh3.HTTP_1_0;
        }
        return protocol;
    }

    /**
     * Always builds a new s50 and stores it in s50.d under str, replacing any entry already there,
     * whereas getCipherSuite reuses an existing one.
     */
    public static s50 registerCipherSuite(String str) {
        s50 suite = new s50(str);
        s50.d.put(str, suite);
        return suite;
    }

    @Override
    public byte[] a(byte[] bytes, int offset, int length) {
        // Copies length bytes starting at offset into a new array. By Arrays.copyOfRange, a range
        // running past the end is filled with zeros, an offset beyond the array throws, and a
        // negative length throws IllegalArgumentException.
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }

    @Override
    public float b(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public void drawableContent(Drawable drawable, Composer composeState, int i) {
        // Runs in its own restart group so Compose can skip or rerun this call alone; the group is
        // ended and its scope registered on both the compose path and the skip path.
        composeState = composeState.startRestartGroup(257732500);
        int flags = (composeState.changed(drawable) ? 4 : 2) | i;
        // The body is skipped only when the low two bits of flags equal 2 and the composer allows
        // skipping. With i = 0, an unchanged drawable gives flags 2 and can skip, while a changed
        // one gives 4 and always recomposes.
        if ((flags & 3) != 2 || !composeState.getSkipping()) {
            Modifier modifier = m74.g(ThemeColors.a, tf0.e);
            boolean changed = composeState.changed(drawable);
            Object cached = composeState.rememberedValue();
            // The ra2 wrapper is rebuilt only when the drawable changed or nothing was remembered
            // yet (ub0.a), so recompositions with the same drawable reuse one instance.
            if (changed || cached == ub0.a) {
                cached = new ra2(25, drawable);
                composeState.updateRememberedValue(cached);
            }
            gw.a(pd5.a(modifier, (Invokable) cached), composeState, 0);
        } else {
            composeState.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composeState.endRestartGroup();
        // A non-null scope is given a cc holding i, this and the drawable, so a later restart of
        // this group has the same receiver, drawable and flags to work with; a null scope gets no
        // restart hook.
        if (scope != null) {
            scope.updateScope(new cc(i, 20, this, drawable));
        }
    }

    @Override
    public Typeface d(be1 weight, int style) {
        return AndroidCompat.createTypeface(null, weight, style);
    }

    @Override
    public Object e(vq holder) {
        // Pulls the object stored in holder under the key built by sj3 from rs.class and
        // Executor.class and passes it to bd6.a; the cast throws ClassCastException if that object
        // isn't an Executor.
        Object executor = holder.j(new sj3(rs.class, Executor.class));
        return bd6.a((Executor) executor);
    }

    @Override
    public Object f(String str, Provider provider) throws NoSuchAlgorithmException {
        // With no provider, Mac.getInstance picks the first installed provider supporting the
        // algorithm. Otherwise that provider must support it, or NoSuchAlgorithmException is
        // thrown.
        if (provider == null) {
            return Mac.getInstance(str);
        }
        return Mac.getInstance(str, provider);
    }

    @Override
    public Typeface g(final NamedValue namedValue, final be1 weight, final int style) {
        String fontFamily = namedValue.key;
        // picks a family name suffix from the weight in hundreds
        int weightClass = weight.c / 100;
        // Suffixes by weightClass are 0–1 -thin, 2–3 -light, 5 -medium and 8–10 -black. Classes 4,
        // 6 and 7, a negative class, and 11 or more keep the plain name. Weight 300 gives class 3,
        // so a key "x" becomes "x-light"; weight 700 gives class 7 and stays "x".
        if (weightClass >= 0) {
            if (weightClass < 2) {
                fontFamily = fontFamily.concat("-thin");
            } else {
                if (2 <= weightClass && weightClass < 4) {
                    fontFamily = fontFamily.concat("-light");
                } else if (weightClass == 4) {
                    // weight 400 keeps the plain family name
                } else if (weightClass != 5) {
                    if (6 > weightClass || weightClass >= 8) {
                        if (8 <= weightClass && weightClass < 11) {
                            fontFamily = fontFamily.concat("-black");
                        }
                    }
                } else {
                    fontFamily = fontFamily.concat("-medium");
                }
            }
        }
        Typeface typeface = null;
        // The suffixed name is kept only when it resolves to something other than both the default
        // typeface in this style and createTypeface's default-family result. A family Android
        // doesn't know falls back to the default, so matching either one means the suffixed family
        // wasn't found. An empty name skips the test.
        if (fontFamily.length() != 0) {
            Typeface candidate = createTypeface(fontFamily, weight, style);
            if (!EqualityUtils.a(candidate, Typeface.create(Typeface.DEFAULT, z46.a(weight, style)))
                    && !EqualityUtils.a(candidate, createTypeface(null, weight, style))) {
                typeface = candidate;
            }
        }
        // When the suffixed family was rejected or empty, the plain key is resolved instead. An
        // unknown "x-light" therefore falls back to family "x", with the weight carried in the
        // style from z46.a.
        return typeface == null ? createTypeface(namedValue.key, weight, style) : typeface;
    }

    /**
     * Each call pairs one class with the static a instance of its adapter type through b41.a. The
     * calls are independent, so adding a type means adding one line here.
     */
    public void registerAdapters(b41 registry) {
        registry.a(s76.class, br5.a);
        registry.a(xe6.class, x16.a);
        registry.a(a86.class, er5.a);
        registry.a(n86.class, kr5.a);
        registry.a(i86.class, hr5.a);
        registry.a(k86.class, nr5.a);
        registry.a(z46.class, fn5.a);
        registry.a(x46.class, cn5.a);
        registry.a(o66.class, vp5.a);
        registry.a(yd6.class, b06.a);
        registry.a(u46.class, zm5.a);
        registry.a(s46.class, wm5.a);
        registry.a(ua6.class, kv5.a);
        registry.a(ng6.class, VoidAcceptorTwo.a);
        registry.a(g66.class, jp5.a);
        registry.a(b66.class, so5.a);
        registry.a(va6.class, nv5.a);
        registry.a(sd6.class, sz5.a);
        registry.a(ud6.class, vz5.a);
        registry.a(qd6.class, qz5.a);
        registry.a(v86.class, fs5.a);
        registry.a(lg6.class, yk5.a);
        registry.a(x86.class, ms5.a);
        registry.a(lb6.class, lw5.a);
        registry.a(ob6.class, uw5.a);
        registry.a(n20.class, rw5.a);
        registry.a(mb6.class, ow5.a);
        registry.a(fc6.class, sx5.a);
        registry.a(hc6.class, vx5.a);
        registry.a(lc6.class, zx5.a);
        registry.a(jc6.class, xx5.a);
        registry.a(t86.class, cs5.a);
        registry.a(nc6.class, gy5.a);
        registry.a(pc6.class, iy5.a);
        registry.a(rc6.class, ky5.a);
        registry.a(tc6.class, ny5.a);
        registry.a(ad6.class, vy5.a);
        registry.a(js0.class, yy5.a);
        registry.a(dc6.class, jx5.a);
        registry.a(ArrayUtil.class, kq5.a);
        registry.a(zb6.class, ox5.a);
        registry.a(xb6.class, mx5.a);
        registry.a(bc6.class, qx5.a);
        registry.a(wd6.class, yz5.a);
        registry.a(lf6.class, p26.a);
        registry.a(x5.class, nl5.a);
        registry.a(m36.class, hl5.a);
        registry.a(j36.class, el5.a);
        registry.a(p36.class, kl5.a);
        registry.a(v36.class, tl5.a);
        registry.a(s36.class, ql5.a);
        registry.a(y36.class, wl5.a);
        registry.a(a46.class, zl5.a);
        registry.a(c46.class, em5.a);
        registry.a(f46.class, hm5.a);
        registry.a(i46.class, SettingsSerializerRegistry.a);
        registry.a(mf5.class, mk5.a);
        registry.a(qf5.class, sk5.a);
        registry.a(of5.class, ClassSerializerRegistration2.a);
        registry.a(u66.class, eq5.a);
        registry.a(e56.class, in5.a);
        registry.a(tb5.class, ag5.a);
        registry.a(qb5.class, cg5.a);
        registry.a(x56.class, ScopedAdapterRegistry.a);
        registry.a(yb5.class, fg5.a);
        registry.a(Base64Check.class, ig5.a);
        registry.a(ad5.class, ph5.a);
        registry.a(r6.class, sh5.a);
        registry.a(cc5.class, lg5.a);
        registry.a(ac5.class, og5.a);
        registry.a(xd5.class, hi5.a);
        registry.a(vd5.class, ki5.a);
        registry.a(he5.class, ti5.a);
        registry.a(fe5.class, wi5.a);
        registry.a(kf5.class, gk5.a);
        registry.a(if5.class, jk5.a);
        registry.a(le5.class, cj5.a);
        registry.a(je5.class, fj5.a);
        registry.a(qe5.class, ij5.a);
        registry.a(oe5.class, lj5.a);
        registry.a(bg6.class, j06.a);
        registry.a(nf6.class, ln5.a);
        registry.a(vf6.class, zr5.a);
        registry.a(tf6.class, wr5.a);
        registry.a(pf6.class, yo5.a);
        registry.a(zf6.class, g06.a);
        registry.a(xf6.class, e06.a);
        registry.a(dg6.class, m06.a);
        registry.a(rf6.class, yp5.a);
        registry.a(jg6.class, v26.a);
        registry.a(hg6.class, y26.a);
        registry.a(fg6.class, s26.a);
        registry.a(ce6.class, s06.a);
        registry.a(q66.class, bq5.a);
        registry.a(c76.class, nq5.a);
        registry.a(g36.class, bl5.a);
        registry.a(i66.class, mp5.a);
        registry.a(w66.class, hq5.a);
        registry.a(z56.class, po5.a);
        registry.a(i56.class, rn5.a);
        registry.a(k56.class, un5.a);
        registry.a(g56.class, on5.a);
        registry.a(n56.class, SerializerRegistrarB.a);
        registry.a(r86.class, tr5.a);
        registry.a(p86.class, qr5.a);
        registry.a(ob5.class, sf5.a);
        registry.a(df6.class, g26.a);
        registry.a(jf6.class, m26.a);
        registry.a(ff6.class, j26.a);
        registry.a(d36.class, vk5.a);
        registry.a(p46.class, tm5.a);
        registry.a(n46.class, qm5.a);
        registry.a(l46.class, nm5.a);
        registry.a(pa6.class, cv5.a);
        registry.a(ta6.class, hv5.a);
        registry.a(ra6.class, ev5.a);
        registry.a(wc5.class, jh5.a);
        registry.a(uc5.class, mh5.a);
        registry.a(xa6.class, qv5.a);
        registry.a(bb6.class, zv5.a);
        registry.a(ya6.class, tv5.a);
        registry.a(ab6.class, wv5.a);
        registry.a(md5.class, vh5.a);
        registry.a(jd5.class, yh5.a);
        registry.a(le6.class, j16.a);
        registry.a(je6.class, h16.a);
        registry.a(ze6.class, a26.a);
        registry.a(bf6.class, d26.a);
        registry.a(qb6.class, xw5.a);
        registry.a(vb6.class, gx5.a);
        registry.a(rb6.class, ax5.a);
        registry.a(tb6.class, dx5.a);
        registry.a(m66.class, sp5.a);
        registry.a(ce5.class, ni5.a);
        registry.a(zd5.class, qi5.a);
        registry.a(k66.class, pp5.a);
        registry.a(t65.class, bp5.a);
        registry.a(db6.class, cw5.a);
        registry.a(gb6.class, iw5.a);
        registry.a(eb6.class, fw5.a);
        registry.a(sd5.class, bi5.a);
        registry.a(pd5.class, ei5.a);
        registry.a(w96.class, au5.a);
        registry.a(x96.class, du5.a);
        registry.a(z96.class, gu5.a);
        registry.a(nc5.class, xg5.a);
        registry.a(lc5.class, ah5.a);
        registry.a(r96.class, tt5.a);
        registry.a(t96.class, vt5.a);
        registry.a(v96.class, xt5.a);
        registry.a(ic5.class, rg5.a);
        registry.a(fc5.class, ug5.a);
        registry.a(ba6.class, ju5.a);
        registry.a(da6.class, lu5.a);
        registry.a(fa6.class, nu5.a);
        registry.a(ha6.class, qu5.a);
        registry.a(sc5.class, dh5.a);
        registry.a(qc5.class, gh5.a);
        registry.a(fe6.class, v06.a);
        registry.a(wh1.class, y06.a);
        registry.a(e76.class, pq5.a);
        registry.a(i76.class, vq5.a);
        registry.a(g76.class, sq5.a);
        registry.a(k76.class, yq5.a);
        registry.a(cd6.class, bz5.a);
        registry.a(ed6.class, ez5.a);
        registry.a(af5.class, uj5.a);
        registry.a(ye5.class, xj5.a);
        registry.a(ne6.class, l16.a);
        registry.a(vc6.class, py5.a);
        registry.a(xc6.class, sy5.a);
        registry.a(we5.class, oj5.a);
        registry.a(PrivacySection.class, rj5.a);
        registry.a(he6.class, e16.a);
        registry.a(q96.class, ss5.a);
        registry.a(o96.class, qt5.a);
        registry.a(j96.class, ht5.a);
        registry.a(h96.class, et5.a);
        registry.a(CollectionUtils.class, kt5.a);
        registry.a(m96.class, nt5.a);
        registry.a(f96.class, bt5.a);
        registry.a(z86.class, ps5.a);
        registry.a(Preconditions2.class, ys5.a);
        registry.a(b96.class, vs5.a);
        registry.a(la6.class, wu5.a);
        registry.a(t56.class, go5.a);
        registry.a(ja6.class, tu5.a);
        registry.a(na6.class, zu5.a);
        registry.a(cu4.class, do5.a);
        registry.a(v56.class, jo5.a);
        registry.a(ae6.class, p06.a);
        registry.a(kd6.class, hz5.a);
        registry.a(ElementMatcher.class, u16.a);
        registry.a(od6.class, nz5.a);
        registry.a(md6.class, kz5.a);
        registry.a(pe6.class, o16.a);
        registry.a(ff5.class, ak5.a);
        registry.a(cf5.class, dk5.a);
        registry.a(re6.class, r16.a);
        registry.a(bu4.class, ao5.a);
    }

    // checks the trailing padding without branching on the data
    @Override
    public int i(byte[] padded) throws mx1 {
        // The last byte is the pad value read unsigned, so 0x10 means 16 pad bytes. padded must be
        // non-empty, or this read throws ArrayIndexOutOfBoundsException.
        byte padByte = padded[padded.length - 1];
        int padCount = padByte & 255;
        int start = padded.length - padCount;
        // The sign bit of start or of padCount - 1 flags a bad count: a pad byte of 0 makes
        // padCount - 1 negative, and one larger than the array makes start negative. The
        // arithmetic shift turns either case into -1. For a 16-byte block ending in 3, start is 13
        // and failed starts at 0.
        int failed = (start | (padCount - 1)) >> 31;
        for (int index = 0; index < padded.length; index++) {
            // Every byte is visited whatever the pad length. (index - start) >> 31 is -1 before
            // start and 0 from start on, so its complement masks out data bytes and keeps pad
            // bytes. Any pad byte that differs from padByte leaves nonzero bits in failed.
            failed |= (padded[index] ^ padByte) & ~((index - start) >> 31);
        }
        // Only a fully matching pad returns its count. Every failure goes to to1.l with the same
        // message, whether the count or a pad byte was bad.
        if (failed == 0) {
            return padCount;
        }
        to1.l("pad block corrupted");
        return 0;
    }

    // includes the navigation bar when it sits at the bottom or right edge
    @Override
    public Rect j(Activity activity) {
        int dimensionPixelSize;
        Rect rect = new Rect();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        defaultDisplay.getRectSize(rect);
        // In multi-window mode the rect from getRectSize is returned as is. Otherwise the real
        // display size decides whether the navigation bar height is added; that height is 0 when
        // the platform dimen isn't found.
        if (!activity.isInMultiWindowMode()) {
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            Resources resources = activity.getResources();
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (identifier > 0) {
                dimensionPixelSize = resources.getDimensionPixelSize(identifier);
            } else {
                dimensionPixelSize = 0;
            }
            int i = rect.bottom;
            // Only one edge is extended, and the bottom is tried first: with rect bottom 2280, a
            // 120-pixel bar and a real height of 2400, the bottom becomes 2400. The right edge is
            // tried only when the bottom test fails.
            if (i + dimensionPixelSize == point.y) {
                rect.bottom = i + dimensionPixelSize;
            } else {
                int i2 = rect.right;
                if (i2 + dimensionPixelSize == point.x) {
                    rect.right = i2 + dimensionPixelSize;
                }
            }
        }
        return rect;
    }

    /** The name OlmCryptoStore calls aesGcmCrypt by. */
    public byte[] transform(String context, byte[] data, int mode, boolean allowKeyRegen) {
        return aesGcmCrypt(context, data, mode, allowKeyRegen);
    }

    // encrypted output is the 12-byte IV followed by the ciphertext and tag
    public byte[] aesGcmCrypt(String str, byte[] dataToCrypt, int operation, boolean allowKeyRegen) {
        // Encrypts when operation is 1, which is Cipher.ENCRYPT_MODE since the value goes to
        // Cipher.init, and takes the decrypt path for any other value. Either way the result is
        // bound to str through associated data. Failures come out as AccountStateException with
        // KeyLost or StateCorrupt, or as StorageException for anything else.
        StoreErrorReason stateCorrupt = StoreErrorReason.StateCorrupt;
        StoreErrorReason keyLost = StoreErrorReason.KeyLost;
        try {
            // lets the checked UnrecoverableKeyException be caught below
            if (false) {
                throw (UnrecoverableKeyException) null;
            }
            // A missing key may be replaced through bi6.d only while encrypting with allowKeyRegen
            // set. Decrypting without the key is always KeyLost, because data sealed under a lost
            // key can't be opened by a new one.
            SecretKey key = bi6.i();
            if (key == null) {
                if (operation != 1 || !allowKeyRegen) {
                    throw new AccountStateException(keyLost);
                }
                key = bi6.d();
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] result;
            if (operation == 1) {
                // No IV is passed, so the cipher generates one; the check after getIV enforces the
                // 12-byte length that decryption later slices off.
                cipher.init(operation, key);
                // The same qc4.g(str) bytes must be supplied on decrypt, or the tag check fails
                // and the call reports StateCorrupt.
                cipher.updateAAD(qc4.g(str));
                byte[] iv = cipher.getIV();
                if (iv.length != 12) {
                    throw new IllegalStateException("Check failed.");
                }
                byte[] encrypted = cipher.doFinal(dataToCrypt);
                result = ArrayUtil.v(iv, encrypted);
            } else {
                // 28 bytes is the smallest valid input: a 12-byte nonce plus the 16-byte tag set
                // by the 128-bit GCMParameterSpec, with empty ciphertext between them. Shorter
                // data is reported as StateCorrupt before any cipher work.
                if (dataToCrypt.length < 28) {
                    throw new AccountStateException(stateCorrupt);
                }
                byte[] nonce = ArrayUtil.j(dataToCrypt, 0, 12);
                cipher.init(operation, key, new GCMParameterSpec(128, nonce));
                cipher.updateAAD(qc4.g(str));
                // Decrypts everything after the nonce, ciphertext and tag together, so a 40-byte
                // input yields at most 12 plaintext bytes.
                result = cipher.doFinal(dataToCrypt, 12, dataToCrypt.length - 12);
            }
            return result;
        } catch (AccountStateException e) {
            throw e;
        } catch (AEADBadTagException e) {
            throw new AccountStateException(stateCorrupt);
        } catch (UnrecoverableKeyException e) {
            throw new AccountStateException(keyLost);
        } catch (KeyPermanentlyInvalidatedException e) {
            throw new AccountStateException(keyLost);
        } catch (Exception e) {
            throw new StorageException();
        }
    }

    /**
     * Returns one s50 per name, creating and caching it on first request. The method is
     * synchronized on this instance around the read, the fallback lookup and the insert into
     * s50.d.
     */
    public synchronized s50 getCipherSuite(String javaName) {
        LinkedHashMap suites = s50.d;
        s50 suite = (s50) suites.get(javaName);
        if (suite == null) {
            // falls back to the same suite registered under the other prefix
            String lookupName;
            if (qc4.n(javaName, "TLS_", false)) {
                // When qc4.n matches "TLS_" or "SSL_", the first four characters are replaced by
                // the other prefix, so "SSL_RSA_WITH_X" is looked up as "TLS_RSA_WITH_X". A name
                // with neither prefix is simply looked up again as is.
                lookupName = "SSL_".concat(javaName.substring(4));
            } else if (qc4.n(javaName, "SSL_", false)) {
                lookupName = "TLS_".concat(javaName.substring(4));
            } else {
                lookupName = javaName;
            }
            suite = (s50) suites.get(lookupName);
            if (suite == null) {
                suite = new s50(javaName);
            }
            // The result is stored under the requested name even when it was found under the other
            // prefix. Both names then map to the same object, and later calls hit the first
            // lookup.
            suites.put(javaName, suite);
        }
        return suite;
    }

    @Override
    public void o(SecureRandom rng) {
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Reads signatures from the PackageInfo fetched with flag 64; an unknown packageName
        // throws NameNotFoundException rather than returning null.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    // fills the rest of the block with the pad length
    @Override
    public int t(int i, byte[] output) {
        // Writes the pad count into every byte from i to the end and returns it. A 16-byte block
        // with i = 13 gets three 3s and returns 3, while i equal to the length writes nothing and
        // returns 0. The count is held as a byte, so the returned int matches it only up to 127.
        byte length = (byte) (output.length - i);
        int length2 = output.length;
        while (i < length2) {
            output[i] = length;
            i++;
        }
        return length;
    }

    @Override
    public String toString() {
        switch (this.type) {
            // Type 28 prints "CreationExtras.Key@", then the hash code in hex, then the
            // nn3-derived name of Bundle in angle brackets. A hash of 255 gives text starting
            // "CreationExtras.Key@ff", and a negative hash prints with a minus sign. Every other
            // type uses Object.toString.
            case 28:
                int hash = hashCode();
                StringBuilder sb = new StringBuilder("CreationExtras.Key@");
                b96.a(16);
                String hex = Integer.toString(hash, 16);
                sb.append(hex);
                sb.append("<");
                sb.append(nn3.a(Bundle.class).c());
                sb.append(">");
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
