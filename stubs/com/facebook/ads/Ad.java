// Stands in for the Audience Network SDK's Ad and its load-config builder (Ad.LoadConfig).
package com.facebook.ads;

public interface Ad {
    class LoadConfig<L> {
        public L listener;

        public LoadConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return this;
        }
    }
}
