/*
 * Title, content, picture and path of a share card, read through getters only with no setters.
 */
package com.zenrotor.mall.module.main.entity;

/**
 * 分享内容（小程序卡片）
 */
public class ShareInfoBean {
    private String title;
    private String content;
    private String pic;
    private String path;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    public String getPath() {
        return path;
    }
}
