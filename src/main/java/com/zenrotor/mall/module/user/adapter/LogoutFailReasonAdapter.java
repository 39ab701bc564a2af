/*
 * Lists the reasons an account cancellation failed, one title and message per row in
 * item_logout_fail_reason. Rows register no clicks, and the data is supplied through the base
 * adapter, starting from an empty list.
 */
package com.zenrotor.mall.module.user.adapter;

import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.entity.LogoutFailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * <pre>
 * 　　　　 　 　　▂　　　▂
 * 　　　　　　　▉▉▉▉▉▉▉
 * 　　　　　　　▉▉▉▉▉▉▉
 * 　　　　　   ◥█████◣
 * 　　　██         ◥██◣
 * 　　   ▊▋        █ █◣
 * 　    ▊▋▋▋     █ █　◣
 * 　　   ▊▋▋        █◤
 * 　　　██        ◢◤
 * 　　　 ███▅▅▅▅██◤
 * 　　　　　　　◥   ◥
 *
 *    功能描述：注销失败原因adapter
 *
 * </pre>
 */
public class LogoutFailReasonAdapter extends BaseQuickAdapter<LogoutFailBean, BaseViewHolder> {
    public LogoutFailReasonAdapter() {
        super(R.layout.item_logout_fail_reason, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, LogoutFailBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        // TextView.setText shows null as empty text, so a missing title or message leaves that
        // line blank.
        tvTitle.setText(item.getTitle());
        tvContent.setText(item.getMsg());
    }
}
