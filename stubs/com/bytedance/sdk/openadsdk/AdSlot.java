// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.AdSlot (the ad request); no network. The stand-in ads ignore the settings.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public static class Builder {
        public Builder setCodeId(String codeId) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setAdCount(int count) { return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { return this; }
        public Builder setRewardName(String name) { return this; }
        public Builder setRewardAmount(int amount) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setMediaExtra(String extra) { return this; }

        /**
         * The setters here ignore their arguments and build returns an empty AdSlot, while
         * Pangle's builder keeps each value for the request.
         */
        public AdSlot build() {
            return new AdSlot();
        }
    }
}
