// Stand-in for PictureSelector (plain stand-in): one pick's options. forResult runs the compress engine on
// the chosen images, then hands the media to the listener.
package com.luck.picture.lib.basic;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * Shows no gallery: forResult records the request and answers at once from a copy of the preset
 * media. It calls onCancel when that is empty, else onResult, which waits until the compress
 * engine has called back once per image when both exist.
 */
public class PictureSelectionModel {
    private final Context context;
    public final int mimeType;
    public int maxSelectNum;
    public int maxVideoSelectNum;
    private CompressFileEngine compressEngine;

    PictureSelectionModel(Context context, int mimeType) {
        this.context = context;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        compressEngine = engine;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int num) {
        maxSelectNum = num;
        return this;
    }

    public PictureSelectionModel setMaxVideoSelectNum(int num) {
        maxVideoSelectNum = num;
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        return this;
    }

    public PictureSelectionModel isBmp(boolean enable) {
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.REQUESTS.add(this);
        ArrayList<LocalMedia> result = new ArrayList<>(PictureSelector.RESULT);
        if (result.isEmpty()) {
            listener.onCancel();
            return;
        }
        ArrayList<Uri> images = new ArrayList<>();
        for (LocalMedia media : result) {
            if (PictureMimeType.isHasImage(media.getMimeType())) {
                images.add(Uri.parse(media.getPath()));
            }
        }
        if (compressEngine == null || images.isEmpty()) {
            listener.onResult(result);
            return;
        }
        int[] left = {images.size()};
        compressEngine.onStartCompress(context, images, (source, compressPath) -> {
            for (LocalMedia media : result) {
                if (media.getPath().equals(source)) {
                    media.setCompressPath(compressPath);
                }
            }
            if (--left[0] == 0) {
                listener.onResult(result);
            }
        });
    }
}
