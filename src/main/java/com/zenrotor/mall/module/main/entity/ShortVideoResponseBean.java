/*
 * Generic page: rows of type T plus hasNextPage, which tells a caller whether to request another
 * page; rows is null until filled.
 */
package com.zenrotor.mall.module.main.entity;

import java.util.List;

/**
 * 短视频列表；sound 为用户的声音设置
 */
public class ShortVideoResponseBean<T> {
    private List<T> rows;
    private boolean hasNextPage;
    private boolean sound;

    public List<T> getRows() {
        return rows;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public boolean isSound() {
        return sound;
    }
}
