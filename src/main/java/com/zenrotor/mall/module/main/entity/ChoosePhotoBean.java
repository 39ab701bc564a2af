/*
 * Fixed entry of the photo grid: all four values are set once in the constructor and only read
 * afterwards. AfterSalesApplyActivity builds picked images with type 1, the display path, the real
 * file path and the MIME type as resourceType.
 */
package com.zenrotor.mall.module.main.entity;

/**
 * 选中的图片/视频；type 为 0 时是“添加”格子
 */
public class ChoosePhotoBean {
    private int type;
    private String showPath;
    private String realPath;
    private String resourceType;

    public ChoosePhotoBean(int type, String showPath, String realPath, String resourceType) {
        this.type = type;
        this.showPath = showPath;
        this.realPath = realPath;
        this.resourceType = resourceType;
    }

    public int getType() {
        return type;
    }

    public String getShowPath() {
        return showPath;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getResourceType() {
        return resourceType;
    }
}
