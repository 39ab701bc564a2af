/*
 * Generic holder for a list of rows of type T and an int total, exposed only through getters.
 */
package com.zenrotor.mall.model;

import java.util.List;

/**
 * 分页列表
 */
public class BQJListResponse<T> {
    private List<T> rows;
    private int total;

    public List<T> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
