/*
 * Stand-in for ML Kit (not served here): the on-device translation model of one language,
 * named by its language code ("hu", "de", ...).
 */
package com.google.mlkit.nl.translate;

import com.google.mlkit.common.model.RemoteModel;

public final class TranslateRemoteModel extends RemoteModel {
    private final String language;

    private TranslateRemoteModel(String language) {
        super(language);
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public static final class Builder {
        private final String language;

        public Builder(String language) {
            this.language = language;
        }

        public TranslateRemoteModel build() {
            return new TranslateRemoteModel(language);
        }
    }
}
