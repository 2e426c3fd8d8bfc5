/*
 * Assembles ModuleRequest objects from the app's package name, the version string, system locales
 * and a model value. The constructor captures the fixed fields, schedules two loaders through
 * Asn1Writer.schedule and looks up a module version when moduleName is a known key. buildRequest
 * then copies those values into each request, reads the language list from a static cache shared
 * by all instances, and picks the model from the fallback loader if it has already succeeded.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public final class ModuleRequestBuilder {
    /**
     * Holds a single name/package pair; a moduleName other than its key gets moduleId -1 without
     * any lookup.
     */
    public static final PackageMap MODULE_PACKAGES = PackageMap.create(1, new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"}, null);
    /**
     * Static and filled on the first buildRequest, then never rebuilt. Locale changes after that
     * first call are not seen by any instance.
     */
    public static AclSource cachedLanguages;
    public final PendingResult fallbackLoader;
    public final ProviderSource fallbackProvider;
    public final String moduleName;
    public final String packageName;
    public final PendingResult primaryLoader;
    public final OptionsSource detectorOptions;
    public final String signature;
    public final int moduleId;

    public ModuleRequestBuilder(Context context, OptionsSource detectorOptions, ProviderSource fallbackProvider, String moduleName) {
        new HashMap();
        new HashMap();
        this.packageName = context.getPackageName();
        this.signature = AppInfo.versionName(context);
        this.detectorOptions = detectorOptions;
        this.fallbackProvider = fallbackProvider;
        SdkInit.check();
        this.moduleName = moduleName;
        Asn1Writer.instance();
        this.primaryLoader = Asn1Writer.schedule(new OwnerCallable(2, this));
        Asn1Writer.instance();
        // Fails at construction with NullPointerException on null options, before the callable
        // captures them and before buildRequest relies on defaultValue().
        Objects.requireNonNull(detectorOptions);
        this.fallbackLoader = Asn1Writer.schedule(new DelegatingCallable(detectorOptions, 2));
        PackageMap modulePackages = MODULE_PACKAGES;
        if (modulePackages.containsKey(moduleName)) {
            this.moduleId = ModuleVersions.lookup(context, (String) modulePackages.get(moduleName));
        } else {
            this.moduleId = -1;
        }
    }

    public final ModuleRequest buildRequest(String tag1, String tag2) {
        ModuleRequest request = new ModuleRequest(0);
        request.packageName = this.packageName;
        request.signature = this.signature;
        AclSource languages;
        // Locking on the class makes concurrent first calls build the list once and publish the
        // same cached object to all instances.
        synchronized (ModuleRequestBuilder.class) {
            languages = cachedLanguages;
            if (languages == null) {
                LocaleResult locales = LocaleResult.from(Resources.getSystem().getConfiguration().getLocales());
                Object[] tags = new Object[4];
                int count = 0;
                // Tags are kept in locale order. The array starts at 4 slots and grows only when
                // needed. For example, with five locales, index 4 gives next=5 > length 4, so it
                // is copied to Capacity.expand(4, 5).
                for (int index = 0; index < locales.size(); index++) {
                    Locale locale = locales.get(index);
                    InfoHelper helper = AppInfo.HELPER;
                    String languageTag = locale.toLanguageTag();
                    languageTag.getClass();
                    int next = count + 1;
                    int length = tags.length;
                    if (length < next) {
                        tags = Arrays.copyOf(tags, Capacity.expand(length, next));
                    }
                    tags[count] = languageTag;
                    count = next;
                }
                languages = AclEntries.of(count, tags);
                cachedLanguages = languages;
            }
        }
        request.languages = languages;
        request.enabled = Boolean.TRUE;
        request.firstTag = tag1;
        request.secondTag = tag2;
        // Nothing waits for the loader: whatever isSuccessful reports at this moment decides
        // whether its result or the options' default becomes the model.
        request.model = this.fallbackLoader.isSuccessful() ? (String) this.fallbackLoader.getResult() : this.detectorOptions.defaultValue();
        request.code = 10;
        request.moduleVersion = this.moduleId;
        return request;
    }
}
