// Stands in for the ad SDK (com.bytedance.msdk), which no registry here serves; it answers no fill.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
