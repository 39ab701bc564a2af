package com.zenrotor.mall.base;

import android.content.Context;

/**
 * 所有页面的基础 view 接口
 */
public interface IKBaseView {
    Context getContext();
}
