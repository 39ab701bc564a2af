// Stand-in for SubsamplingScaleImageView (an outside library the app carried): where an image comes from.
package com.zenrotor.mall.subscalimage;

import android.net.Uri;

public final class ImageSource {
    final Uri uri;

    private ImageSource(Uri uri) {
        this.uri = uri;
    }

    public static ImageSource uri(Uri uri) {
        return new ImageSource(uri);
    }
}
