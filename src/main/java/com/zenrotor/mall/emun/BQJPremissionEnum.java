/*
 * Pairs a title and a message shown when permissions are refused; WRITE_SD_CARD is the single
 * constant and covers storage and camera.
 */
package com.zenrotor.mall.emun;

/**
 * 权限被拒绝时的说明
 */
public enum BQJPremissionEnum {
    WRITE_SD_CARD("存储和相机权限未开启", "选择图片、视频需要访问设备上的照片和拍照，请在设置中开启存储和相机权限");

    private final String title;
    private final String content;

    BQJPremissionEnum(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
