// Stand-in for SubsamplingScaleImageView (an outside library the app carried): the scale and centre to
// show an image at.
package com.zenrotor.mall.subscalimage;

import android.graphics.PointF;

public class ImageViewState {
    final float scale;
    final PointF center;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.center = center;
    }
}
