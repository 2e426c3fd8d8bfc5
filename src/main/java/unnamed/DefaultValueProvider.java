/*
 * Supplies a value chosen by the integer kind fixed at construction. Each call to invoke switches
 * on that kind and builds a fresh result, such as a random number or UUID, a mutable state, a
 * serializer, a UI dispatcher or a log entry. Kinds 0 through 28 have their own branches, and any
 * other kind falls through to building the full AppColors palette from PaletteTokens. Several
 * kinds return the shared Unit instance after a side effect, and a few never return normally.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Choreographer;

import app.telnoro.messages.ChatMessage;
import app.telnoro.messages.ChatMessageCompanion;
import app.telnoro.messages.ClaimedTarget;
import app.telnoro.messages.Envelope;

import java.util.UUID;

public final class DefaultValueProvider implements ActionCallback {
    /**
     * Selects the branch taken in invoke and stays fixed for the object's lifetime.
     */
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        int offset;
        kotlin.Unit unit;
        unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                RandomProvider random = Randoms.DEFAULT;
                offset = 65536;
                // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives 65536 up to
                // 2147483647 (Integer.MAX_VALUE) and never a value below 65536.
                return Integer.valueOf(Randoms.DEFAULT.getRandom().nextInt(2147418112) + offset);
            case 1:
                // Kind 1 returns the UUID as a string, while kinds 8 and 9 return the UUID object
                // itself.
                return UUID.randomUUID().toString();
            case 2:
                LocalHolder unused = ViewLocals.LOCAL_HOLDER;
                return EmptyConfig.INSTANCE;
            case 3:
                // Kinds 3 to 7 pass the name of the missing local to LocalErrors.missing and then
                // throw, so they never produce a value.
                LocalErrors.missing("LocalConfiguration");
                throw null;
            case 4:
                LocalErrors.missing("LocalContext");
                throw null;
            case 5:
                LocalErrors.missing("LocalImageVectorCache");
                throw null;
            case 6:
                LocalErrors.missing("LocalResourceIdCache");
                throw null;
            case 7:
                LocalErrors.missing("LocalView");
                throw null;
            case 8:
                return UUID.randomUUID();
            case 9:
                return UUID.randomUUID();
            case 10:
                return "DEFAULT_TEST_TAG";
            case 11:
                Choreographer instance;
                Object clock = UiDispatcher.MAIN;
                // On the main thread the Choreographer is fetched directly. From any other thread
                // the lookup runs on the main dispatcher, and this thread blocks until it returns.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    instance = Choreographer.getInstance();
                } else {
                    kotlinx.coroutines.CoroutineDispatcher defaultIoDispatcher = DispatcherHolder.DEFAULT;
                    // Fetch the main thread's Choreographer by blocking on the main dispatcher
                    instance = (Choreographer)BlockingRunner.runBlocking(MainDispatcherHolder.MAIN, new ChoreographerLookup(2, null, 0));
                }
                // The handler is built by createAsync for the main looper, and the dispatcher is
                // returned combined with its own frame clock into one context.
                Handler handler = HandlerFactory.createAsync(Looper.getMainLooper());
                UiDispatcher clock2 = new UiDispatcher(instance, handler);
                return ContextCombiner.plus(clock2, clock2.frameClock);
            case 12:
                ModeBuilder local = UiLocals.LOCAL_STATE;
                return EmptyProvider.INSTANCE;
            case 13:
                ModeBuilder local2 = UiLocals.LOCAL_STATE;
                return EmptyHandler.INSTANCE;
            case 14:
                // -3.4028235E38F is the negative of Float.MAX_VALUE, followed by two zeros.
                return new RangeValue(-3.4028235E38F, 0.0F, 0.0F);
            case 15:
                // Kinds 15 to 17 only log a warning or error and return Unit.
                Log.w("LanguagePreference", "Language sync failed; local choice retained for retry");
                return unit;
            case 16:
                Log.w("KeyManager", "Unexpected replacement inventory");
                return unit;
            case 17:
                Log.e("KeyManager", "Fresh replacement fallback rejected as already used");
                return unit;
            case 18:
                // The packed color integer is converted by ColorFactory.fromArgb and wrapped as a
                // TintColor.
                long value = ColorFactory.fromArgb(1308617531);
                return new TintColor(value);
            case 19:
                return null;
            case 20:
                // Each call creates a new mutable state, so callers never share one. Kinds 20 and
                // 25 start at the empty string, and kinds 24, 26 and 27 start at false.
                return StateFactory.mutableStateOf("");
            case 21:
                ChatMessageCompanion companion = ChatMessage.Companion;
                return DeliveryStatus.Companion.serializer();
            case 22:
                ChatMessageCompanion companion2 = ChatMessage.Companion;
                Envelope.$serializer envelopeSerializer = Envelope.$serializer.INSTANCE;
                // Kinds 22 and 23 wrap an element serializer in ListOfSerializer to handle lists
                // of Envelope or ClaimedTarget values.
                return new ListOfSerializer(envelopeSerializer);
            case 23:
                ChatMessageCompanion companion3 = ChatMessage.Companion;
                ClaimedTarget.$serializer targetSerializer = ClaimedTarget.$serializer.INSTANCE;
                return new ListOfSerializer(targetSerializer);
            case 24:
                return StateFactory.mutableStateOf(Boolean.FALSE);
            case 25:
                return StateFactory.mutableStateOf("");
            case 26:
                return StateFactory.mutableStateOf(Boolean.FALSE);
            case 27:
                return StateFactory.mutableStateOf(Boolean.FALSE);
            case 28:
                return unit;
        }

        // This code is reached for any kind outside 0 to 28.
        long shadeZ = PaletteTokens.shadeZ;
        long shadeJ = PaletteTokens.shadeJ;
        long toneA = PaletteTokens.toneA;
        long shadeK = PaletteTokens.shadeK;
        long shadeE = PaletteTokens.shadeE;
        long toneE = PaletteTokens.toneE;
        long shadeN = PaletteTokens.shadeN;
        long toneF = PaletteTokens.toneF;
        long shadeO = PaletteTokens.shadeO;
        long toneR = PaletteTokens.toneR;
        long shadeT = PaletteTokens.shadeT;
        long toneS = PaletteTokens.toneS;
        long shadeU = PaletteTokens.shadeU;
        long shadeA = PaletteTokens.shadeA;
        long shadeG = PaletteTokens.shadeG;
        long toneI = PaletteTokens.toneI;
        long shadeR = PaletteTokens.shadeR;
        long toneQ = PaletteTokens.toneQ;
        long shadeS = PaletteTokens.shadeS;
        long shadeF = PaletteTokens.shadeF;
        long shadeD = PaletteTokens.shadeD;
        long shadeB = PaletteTokens.shadeB;
        long shadeH = PaletteTokens.shadeH;
        long shadeC = PaletteTokens.shadeC;
        long shadeI = PaletteTokens.shadeI;
        long shadeX = PaletteTokens.shadeX;
        long shadeY = PaletteTokens.shadeY;
        long toneD = PaletteTokens.toneD;
        long toneJ = PaletteTokens.toneJ;
        long toneK = PaletteTokens.toneK;
        long toneL = PaletteTokens.toneL;
        long toneM = PaletteTokens.toneM;
        long toneN = PaletteTokens.toneN;
        long toneO = PaletteTokens.toneO;
        long toneP = PaletteTokens.toneP;
        long toneB = PaletteTokens.toneB;
        long toneC = PaletteTokens.toneC;
        long shadeL = PaletteTokens.shadeL;
        long shadeM = PaletteTokens.shadeM;
        long toneG = PaletteTokens.toneG;
        long toneH = PaletteTokens.toneH;
        long shadeP = PaletteTokens.shadeP;
        long shadeQ = PaletteTokens.shadeQ;
        long toneT = PaletteTokens.toneT;
        long toneU = PaletteTokens.toneU;
        long shadeV = PaletteTokens.shadeV;
        long shadeW = PaletteTokens.shadeW;
        // The arguments are positional, so the order in this call, not the order of the reads
        // above, decides which token fills each AppColors slot. shadeZ fills both the first and
        // the twentieth slot.
        return new AppColors(shadeZ, shadeJ, toneA, shadeK, shadeE, toneE, shadeN, toneF, shadeO, toneR, shadeT, toneS, shadeU, shadeA, shadeG, toneI, shadeR, toneQ, shadeS, shadeZ, shadeF, shadeD, shadeB, shadeH, shadeC, shadeI, shadeX, shadeY, toneD, toneJ, toneP, toneK, toneL, toneM, toneN, toneO, toneB, toneC, shadeL, shadeM, toneG, toneH, shadeP, shadeQ, toneT, toneU, shadeV, shadeW);
    }
}
