// Stand-in for the ad SDK's ad request; the loader answers no ad whatever it asks.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {

    public static class Builder {

        /**
         * Setters drop their arguments and build keeps nothing, unlike the SDK's builder.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
