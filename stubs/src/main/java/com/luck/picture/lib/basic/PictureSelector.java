// Stand-in for PictureSelector (plain stand-in for the media picker): no gallery is shown; the picker
// hands back the media that the caller (a test) set with setResult, and remembers each request.
package com.luck.picture.lib.basic;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static final List<LocalMedia> RESULT = new ArrayList<>();
    static final List<PictureSelectionModel> REQUESTS = new ArrayList<>();
    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(context, mimeType);
    }

    /** The media every later pick hands back; empty means the user cancels. Also forgets old requests. */
    public static void setResult(List<LocalMedia> media) {
        RESULT.clear();
        RESULT.addAll(media);
        REQUESTS.clear();
    }

    /** The picks asked for since setResult, in order. */
    public static List<PictureSelectionModel> requests() {
        return REQUESTS;
    }
}
