/*
 * Manages a TextToSpeech engine for one locale and opens a voice-data install screen. The
 * constructor starts the engine with an InitListener tagged by an incremented counter, creates a
 * MessageHandler, and marks the locale's voice choice as pending. installVoiceData picks an engine
 * package and builds install intents for it and for com.google.android.tts, followed by a generic
 * install intent and a TTS settings intent. It starts the first intent that launches and otherwise
 * passes the voice_download text to the notifier.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;

import app.telnoro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class TtsVoiceInstaller {

    public final String locale;
    public final Context context;
    public final MessageHandler handler;
    public final Invokable notifier;
    public final ActionCallback reporter;
    public TextToSpeech tts;
    /**
     * Counts engines created; each InitListener receives the count current when its engine was
     * made.
     */
    public int initCounter;
    public boolean pending;
    public String pendingLocale;
    public boolean ready;
    /** Set once the engine is ready: from then on, selections holds the voice choices made. */
    public boolean initialized;
    /** The result of the voice choice for each language asked for (VoiceInputs.selectLanguage). */
    public Map<String, SelectionResult> selections = Collections.emptyMap();

    public TtsVoiceInstaller(Context context, String locale, Invokable notifier, ActionCallback reporter) {
        // context and locale are null-checked through getClass() before anything is stored.
        context.getClass();
        locale.getClass();
        this.context = context;
        this.locale = locale;
        this.notifier = notifier;
        this.reporter = reporter;

        // The counter is incremented before the engine is built, so the first engine's listener
        // receives 1.
        int i = ++this.initCounter;
        this.tts = new TextToSpeech(context, new InitListener(this, i));

        this.handler = new MessageHandler(8, this);
        this.pendingLocale = locale;
        // The voice of the locale is chosen once the engine is ready (InitListener).
        this.pending = true;
    }

    public final void installVoiceData(String localeTag) {
        localeTag.getClass();

        String enginePackage;
        String engine = this.tts.getDefaultEngine();
        Context context = this.context;
        context.getClass();

        // A null or blank default engine falls back to the tts_default_synth secure setting, which
        // is dropped in turn if it is null or blank.
        if (engine == null
                || StringUtils.isBlank(engine)) {
            String secureDefault = Settings.Secure.getString(context.getContentResolver(), "tts_default_synth");
            enginePackage = (secureDefault == null || StringUtils.isBlank(secureDefault)) ? null : secureDefault;
        } else {
            enginePackage = engine;
        }

        List candidates = CollectionOps.concat(
                enginePackage != null ? CollectionUtils.listOfSingle(enginePackage) : EmptyList.INSTANCE,
                "com.google.android.tts"
        );

        // The LinkedHashSet removes a duplicate while keeping order. When the engine package is
        // com.google.android.tts, it gets one intent, and the engine's package stays first.
        Iterable<String> uniquePackages = CollectionsKt.toList(new LinkedHashSet(candidates));

        ArrayList installIntentsForPackages = new ArrayList(CollectionUtils.sizeOrDefault(uniquePackages, 10));
        for (String packageName : uniquePackages) {
            installIntentsForPackages.add(new Intent("android.speech.tts.engine.INSTALL_TTS_DATA").setPackage(packageName));
        }

        // The package-less install intent and the settings intent come last, so they are tried
        // only after every targeted engine intent fails.
        List allInstallIntents = CollectionOps.plus(
                installIntentsForPackages,
                ArraysKt.asList(new Intent[]{
                        new Intent("android.speech.tts.engine.INSTALL_TTS_DATA"),
                        new Intent("com.android.settings.TTS_SETTINGS")
                })
        );

        Iterator it = allInstallIntents.iterator();
        boolean sent = false;
        while (it.hasNext()) {
            Object next = it.next();
            next.getClass();
            Intent intent = (Intent) next;
            try {
                // The same locale goes out under five extras: as a one-element list, as a language
                // tag twice, and split into language and country.
                intent.putExtra("checkVoiceDataFor", CollectionsKt.arrayListOf(new String[]{VoiceInputs.toLocale(localeTag).toString()}));
                intent.putExtra("locale", VoiceInputs.toLocale(localeTag).toLanguageTag());
                intent.putExtra("language", VoiceInputs.toLocale(localeTag).getLanguage());
                intent.putExtra("country", VoiceInputs.toLocale(localeTag).getCountry());
                intent.putExtra("android.speech.extra.LANGUAGE", VoiceInputs.toLocale(localeTag).toLanguageTag());
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the context
                // is not an Activity.
                context.startActivity(intent.addFlags(268435456));
                sent = true;
                break;
            } catch (SecurityException | ActivityNotFoundException ignored) {
            }
        }

        // The notifier runs only when no intent could be started.
        if (!sent) {
            String fallbackLabel = context.getString(R.string.voice_download);
            fallbackLabel.getClass();
            this.notifier.invoke(fallbackLabel);
        }
    }
}
