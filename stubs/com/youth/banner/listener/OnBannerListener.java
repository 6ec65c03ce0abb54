/*
 * Stand-in for youth Banner 1.4.9 (com.youth.banner.listener.OnBannerListener), which no Maven
 * registry serves.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: 0-based index of the image in the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
