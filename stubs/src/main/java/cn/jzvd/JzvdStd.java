// Stand-in for the JiaoZi video player's JzvdStd: a FrameLayout holding the poster image and the top
// and bottom control bars. setUp records the data source, the screen and the media engine class;
// nothing is played here.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class JzvdStd extends FrameLayout {
    public static int VIDEO_IMAGE_DISPLAY_TYPE;
    public ImageView posterImageView;
    public ViewGroup topContainer;
    public ViewGroup bottomContainer;
    public JZDataSource jzDataSource;
    public int screen;
    public Class mediaInterfaceClass;

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        posterImageView = new ImageView(context);
        topContainer = new LinearLayout(context);
        bottomContainer = new LinearLayout(context);
        addView(posterImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(topContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public static void setVideoImageDisplayType(int type) {
        VIDEO_IMAGE_DISPLAY_TYPE = type;
    }

    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        this.jzDataSource = jzDataSource;
        this.screen = screen;
        this.mediaInterfaceClass = mediaInterfaceClass;
    }
}
