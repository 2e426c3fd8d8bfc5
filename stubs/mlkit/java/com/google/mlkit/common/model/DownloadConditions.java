/*
 * Stand-in for ML Kit (not served here): the conditions of a model download (Wi-Fi, charging).
 * The stand-in's downloads ignore them.
 */
package com.google.mlkit.common.model;

public final class DownloadConditions {
    private final boolean wifiRequired;

    private DownloadConditions(boolean wifiRequired) {
        this.wifiRequired = wifiRequired;
    }

    public boolean isWifiRequired() {
        return wifiRequired;
    }

    public static final class Builder {
        private boolean wifiRequired;

        public Builder requireWifi() {
            wifiRequired = true;
            return this;
        }

        public DownloadConditions build() {
            return new DownloadConditions(wifiRequired);
        }
    }
}
