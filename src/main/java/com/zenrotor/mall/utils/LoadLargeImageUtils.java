/*
 * Shows an image URL in a SubsamplingScaleImageView: Glide first downloads the image to a file,
 * then only the file's dimensions are read to pick a display mode. The view gets zoom,
 * quick-scale, a max scale of 15 and minimum scale type 3 up front. Tall images then switch to
 * minimum scale type 2 and open at scale 0.5 centred on point (0,0), while others keep type 3.
 * onLoadListenner.onComplete runs after setImage in both branches, once the download is ready.
 */
package com.zenrotor.mall.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;

import com.zenrotor.mall.subscalimage.ImageSource;
import com.zenrotor.mall.subscalimage.ImageViewState;
import com.zenrotor.mall.subscalimage.SubsamplingScaleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class LoadLargeImageUtils {
    public static void loadLargeImage(Context context, String url, SubsamplingScaleImageView imageView,OnLoadListenner onLoadListenner){
        imageView.setQuickScaleEnabled(true);
        imageView.setMaxScale(15);
        imageView.setZoomEnabled(true);
        imageView.setMinimumScaleType(3);
        Glide.with(context).load(url).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File file, Transition<? super File> transition) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels,
                // because the view loads the file itself from its Uri.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                int bmpWidth = options.outWidth;
                int bmpHeight = options.outHeight;
                options.inJustDecodeBounds = false;
                int screenWidth = ScreenUtils.getScreenWidth(context);
                // This uses integer division. If getScreenWidth returns 1080, a 1080x4000 image
                // gives 4000/1080 = 3 and is treated as long, while 1080x3000 gives 2 and takes
                // the normal path.
                if (bmpHeight >= screenWidth && bmpHeight / bmpWidth >= 3) {
                    // long image: show from the top-left corner
                    imageView.setMinimumScaleType(2);
                    imageView.setImage(ImageSource.uri(Uri.fromFile(file)),new ImageViewState(0.5f, new PointF(0, 0), 0));
                    onLoadListenner.onComplete();
                }else {
                    imageView.setMinimumScaleType(3);
                    imageView.setImage(ImageSource.uri(Uri.fromFile(file)));
                    imageView.setDoubleTapZoomStyle(3);
                    onLoadListenner.onComplete();
                }
            }
        });
    }

    public interface OnLoadListenner{
        public void onComplete();
    }
}
