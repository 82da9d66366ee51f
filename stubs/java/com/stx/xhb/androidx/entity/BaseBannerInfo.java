// Stand-in for XBanner (not served by any registry here): the model of one banner page.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
