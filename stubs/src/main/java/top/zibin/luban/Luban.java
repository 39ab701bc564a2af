// Stand-in for Luban (working replacement): really compresses images. A file no larger than ignoreBy KB is
// handed back as it is; others are scaled down by powers of two until the long side is under 2560 px and
// written as JPEG at quality 60 into the cache directory. Runs on the caller's thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {
    private final Context context;
    private final List<Uri> sources = new ArrayList<>();
    private int ignoreKb = 100;
    private OnNewCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<Uri> uris) {
        sources.addAll(uris);
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    public Luban setCompressListener(OnNewCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        // A listener that was never set makes this line throw NullPointerException, whereas Luban
        // skips its callbacks when no listener is set.
        listener.onStart();
        for (Uri uri : sources) {
            try {
                listener.onSuccess(uri.toString(), compress(uri));
            } catch (IOException | RuntimeException e) {
                listener.onError(uri.toString(), e);
            }
        }
    }

    private File compress(Uri uri) throws IOException {
        boolean isFile = uri.getScheme() == null || "file".equals(uri.getScheme());
        if (isFile && new File(uri.getPath()).isFile() && new File(uri.getPath()).length() <= ignoreKb * 1024L) {
            return new File(uri.getPath());
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(uri, isFile, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2560) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // The bitmap is not turned by its EXIF orientation, which Luban applies to JPEG sources.
        Bitmap bitmap = decode(uri, isFile, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        File out = new File(context.getCacheDir(), "luban_" + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        }
        bitmap.recycle();
        return out;
    }

    private Bitmap decode(Uri uri, boolean isFile, BitmapFactory.Options options) throws IOException {
        try (InputStream in = isFile ? new FileInputStream(uri.getPath()) : context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
