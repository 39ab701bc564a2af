/*
 * Shows one card per modify application: an avatar loaded by Glide, the nickname, and the apply
 * time and reason, each with a fixed label. Rows register no click targets, and the data arrives
 * through the base adapter's list.
 */
package com.zenrotor.mall.module.user.adapter;

import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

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
 *    功能描述：申请修改适配器
 *
 * </pre>
 */
public class ApplyModifyAgentAdapter extends BaseQuickAdapter<ApplyAgentBean.RowsBean, BaseViewHolder> {
    public ApplyModifyAgentAdapter() {
        super(R.layout.item_apply_modify_agent, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyAgentBean.RowsBean item) {
        CircleImageView imageView = helper.getView(R.id.img_avatar);
        TextView tvNickName = helper.getView(R.id.tv_nick_name);
        TextView tvApplyDate = helper.getView(R.id.tv_apply_date);
        TextView tvApplyReason = helper.getView(R.id.tv_apply_reason);
        // Glide loads the image asynchronously into the avatar view and ties the request to
        // mContext.
        Glide.with(mContext).load(item.getAvatarImg()).into(imageView);
        tvNickName.setText(item.getNickName());
        // String concatenation adds the label literally, so a null apply time shows as the label
        // followed by "null".
        tvApplyDate.setText("申请时间："+item.getApplyTime());
        tvApplyReason.setText("修改原因："+item.getReason());

    }
}
