// Stand-in for SubsamplingScaleImageView (an outside library the app carried): a plain ImageView showing
// the whole image (from a file uri). Minimum scale type 2 crops to fill the view, others fit inside it; an image set with
// a state is shown at that scale from that centre. Zoom settings are kept but no gestures are handled.
package com.zenrotor.mall.subscalimage;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SubsamplingScaleImageView extends ImageView {
    private int minimumScaleType;
    private float maxScale;
    private boolean zoomEnabled;
    private boolean quickScaleEnabled;
    private int doubleTapZoomStyle;

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setQuickScaleEnabled(boolean quickScaleEnabled) {
        this.quickScaleEnabled = quickScaleEnabled;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setMinimumScaleType(int minimumScaleType) {
        this.minimumScaleType = minimumScaleType;
    }

    public void setDoubleTapZoomStyle(int doubleTapZoomStyle) {
        this.doubleTapZoomStyle = doubleTapZoomStyle;
    }

    public void setImage(ImageSource source) {
        setScaleType(minimumScaleType == 2 ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER);
        setImageBitmap(BitmapFactory.decodeFile(source.uri.getPath()));
    }

    public void setImage(ImageSource source, ImageViewState state) {
        Matrix matrix = new Matrix();
        matrix.setScale(state.scale, state.scale);
        matrix.postTranslate(-state.center.x * state.scale, -state.center.y * state.scale);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
        setImageBitmap(BitmapFactory.decodeFile(source.uri.getPath()));
    }
}
