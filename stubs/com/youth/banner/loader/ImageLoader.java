/*
 * Stand-in for youth Banner 1.4.9 (com.youth.banner.loader.ImageLoader), which no Maven registry
 * serves. Subclasses load the image (a resource id or a URL) into the ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
