// Stands in for the ad SDK (com.bytedance.msdk), which no registry here serves; it answers no fill.
package com.bytedance.msdk.api.v2;

public class GMAdConfig {
    private String mAppId;
    private String mAppName;

    public static class Builder {
        private final GMAdConfig mConfig = new GMAdConfig();

        public Builder setAppId(String appId) {
            mConfig.mAppId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            mConfig.mAppName = appName;
            return this;
        }

        public GMAdConfig build() {
            return mConfig;
        }
    }
}
