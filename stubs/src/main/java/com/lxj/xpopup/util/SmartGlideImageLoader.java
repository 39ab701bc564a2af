// Stand-in for XPopup (working replacement): the image viewer's loader, loading with Glide and showing
// errImgRes when loading fails.
package com.lxj.xpopup.util;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class SmartGlideImageLoader implements XPopupImageLoader {
    private final int errImgRes;

    /** bigImage has no effect here: every image goes into a plain ImageView. */
    public SmartGlideImageLoader(boolean bigImage, int errImgRes) {
        this.errImgRes = errImgRes;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        with(imageView).load(uri).error(errImgRes).into(imageView);
    }

    /**
     * Glide.with(View), called by reflection: a direct call only compiles with the androidx Fragment
     * stand-in on the class path, since javac checks every with(...) overload.
     */
    private static RequestManager with(View view) {
        try {
            return (RequestManager) Glide.class.getMethod("with", View.class).invoke(null, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Glide.with(View) failed", e);
        }
    }
}
