// Stand-in for XPopup (working replacement): the image viewer's loader, loading with Glide and showing
// errImgRes when loading fails.
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class SmartGlideImageLoader implements XPopupImageLoader {
    private final int errImgRes;

    /** bigImage has no effect here: every image goes into a plain ImageView. */
    public SmartGlideImageLoader(boolean bigImage, int errImgRes) {
        this.errImgRes = errImgRes;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).error(errImgRes).into(imageView);
    }
}
