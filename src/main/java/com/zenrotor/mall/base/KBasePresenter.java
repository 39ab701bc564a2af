package com.zenrotor.mall.base;

/**
 * init() 在页面设置好 view 之后由 KBaseActivity / KBaseFragment 调用
 */
public abstract class KBasePresenter<V extends IKBaseView> extends BasePresenter<V> {

    public KBasePresenter(V view) {
        super(view);
    }

    protected abstract void init();
}
