// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad request, holding
// the network extras it was built with.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public final Bundle networkExtras = new Bundle();

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        /**
         * adapterClass is ignored here; the SDK keeps extras per adapter class.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            request.networkExtras.putAll(networkExtras);
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
