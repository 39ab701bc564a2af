// Stand-in for PictureSelector (plain stand-in): one chosen picture or video.
package com.luck.picture.lib.entity;

/**
 * Paths, mime type and size of one file; compressPath can be set but, unlike PictureSelector, has
 * no getter.
 */
public class LocalMedia {
    private final String path;
    private final String realPath;
    private final String mimeType;
    private final int width;
    private final int height;
    private String compressPath;

    public LocalMedia(String path, String realPath, String mimeType, int width, int height) {
        this.path = path;
        this.realPath = realPath;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
