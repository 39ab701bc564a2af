/*
 * detachView nulls the view set in the constructor, and subclasses read view directly.
 */
package com.zenrotor.mall.base;

/**
 * presenter 基类：持有 view，页面销毁时置空，回调里判空后不再更新页面
 */
public abstract class BasePresenter<V extends IKBaseView> {
    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
