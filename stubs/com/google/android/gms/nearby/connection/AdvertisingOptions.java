/*
 * Stand-in for Google Play services' Nearby Connections (play-services-nearby), which is not served
 * here; its radios are a device. ConnectionsClient does their work inside one process. Only what
 * the app calls is here.
 */
package com.google.android.gms.nearby.connection;

public final class AdvertisingOptions {
    private AdvertisingOptions() {
    }

    public static final class Builder {
        /**
         * Ignores the strategy, unlike the real builder.
         */
        public Builder setStrategy(Strategy strategy) {
            return this;
        }

        public AdvertisingOptions build() {
            return new AdvertisingOptions();
        }
    }
}
