/*
 * Holds two read-only paths returned after an upload, one for the full image and one for the small
 * version; either reads null if absent.
 */
package com.zenrotor.mall.module.order.entity;

/**
 * 上传后的文件地址：原图和缩略图
 */
public class UploadFileBean {
    private String imagePath;
    private String imagePathSmall;

    public String getImagePath() {
        return imagePath;
    }

    public String getImagePathSmall() {
        return imagePathSmall;
    }
}
