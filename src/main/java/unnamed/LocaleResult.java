/*
 * Wraps a LocaleListCompat and keeps the platform LocaleList inside it, which impl and value both
 * reach through one shared Platform object. Instances come from wrap, from or fromTags, and each
 * goes through the private constructor. The list queries, equals, hashCode and toString all
 * delegate to the compat object, so two results are equal exactly when their compat lists are.
 */
package unnamed;

import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;

/**
 * An app locale list (AppCompat's LocaleListCompat): compat is the library's object; impl and
 * value expose the platform list it wraps.
 */
public final class LocaleResult {
    /**
     * A shared empty result, built from the library's empty list through the same constructor as
     * every other result.
     */
    public static final LocaleResult EMPTY = new LocaleResult(LocaleListCompat.getEmptyLocaleList());

    public final LocaleListCompat compat;
    public final Platform impl;
    public final Platform value;

    private LocaleResult(LocaleListCompat compat) {
        this.compat = compat;
        // The result of unwrap is cast to LocaleList, so this needs the compat list to wrap a
        // platform list; impl and value then hold the same object.
        this.impl = new Platform((LocaleList) compat.unwrap());
        this.value = this.impl;
    }

    /** The platform list of a locale result. */
    public static final class Platform {
        public final LocaleList locales;
        public final LocaleList list;

        Platform(LocaleList locales) {
            this.locales = locales;
            this.list = locales;
        }
    }

    public static LocaleResult wrap(LocaleList locales) {
        return new LocaleResult(LocaleListCompat.wrap(locales));
    }

    public static LocaleResult from(LocaleList locales) {
        return wrap(locales);
    }

    /** Parses comma-separated BCP 47 language tags. */
    public static LocaleResult fromTags(String tags) {
        return new LocaleResult(LocaleListCompat.forLanguageTags(tags));
    }

    public boolean isEmpty() {
        return this.compat.isEmpty();
    }

    public int size() {
        return this.compat.size();
    }

    public Locale get(int index) {
        return this.compat.get(index);
    }

    public String toLanguageTags() {
        return this.compat.toLanguageTags();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleResult && this.compat.equals(((LocaleResult) other).compat);
    }

    @Override
    public int hashCode() {
        return this.compat.hashCode();
    }

    @Override
    public String toString() {
        return this.compat.toString();
    }
}
