// Stand-in for the JiaoZi video player's JZDataSource: the address and title of one video.
package cn.jzvd;

public class JZDataSource {
    public final String url;
    public final String title;
    public boolean looping;

    public JZDataSource(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
