/*
 * Draws one team member per row, and the layout changes with the member's level. Level 1 rows get
 * a leave-message button, extra top padding and a possible reward or system-bound badge. Rows of
 * other levels show the exclusive-agent line. isSearch, fixed at construction, makes that agent
 * line show for every level. The five remark fields decide whether the remark box appears and what
 * it says. Three child views are registered for clicks, which the host handles.
 */
package com.zenrotor.mall.module.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MineTeamadpter extends BaseQuickAdapter<MineTeamBean.RowsBean, BaseViewHolder> {
    /**
     * Set only by the constructor. It changes only whether the exclusive-agent line shows for
     * level 1 rows.
     */
    private boolean isSearch = false;

    public MineTeamadpter(boolean isSearch) {
        super(R.layout.item_mine_team, new ArrayList<>());
        this.isSearch = isSearch;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTeamBean.RowsBean item) {
        helper.addOnClickListener(R.id.ll_mine_team_item_container);
        helper.addOnClickListener(R.id.ll_remark_edit);
        helper.addOnClickListener(R.id.tv_leave_msg);
        TextView tvLocation = helper.getView(R.id.tv_location);
        TextView tv_exclusive_agent = helper.getView(R.id.tv_exclusive_agent);
        TextView tv_nick_name = helper.getView(R.id.tv_nick_name);
        TextView tv_total_consume = helper.getView(R.id.tv_total_consume);
        TextView tv_last_three_month_consume = helper.getView(R.id.tv_last_three_month_consume);
        TextView tv_recent_active = helper.getView(R.id.tv_recent_active);
        TextView tv_register_type = helper.getView(R.id.tv_register_type);
        FrameLayout fl_reward_agent = helper.getView(R.id.fl_reward_agent);
        CircleImageView img_head_pic = helper.getView(R.id.img_head_pic);
        TextView tvRemark = helper.getView(R.id.tv_remark_nickname);
        LinearLayout llRemarkContainer = helper.getView(R.id.ll_remark_edit);
        TextView tvRegiterTime = helper.getView(R.id.tv_register_time);
        ImageView imgVipFlag = helper.getView(R.id.img_vip_flag);
        TextView tvLeaveMsg = helper.getView(R.id.tv_leave_msg);
        View vLine = helper.getView(R.id.v_line);
        LinearLayout llMineTeamItem = helper.getView(R.id.ll_mine_team_item_container);
        imgVipFlag.setVisibility(item.isAgent() ? View.VISIBLE : View.GONE);//是否是推广员
        ShapeUtils.shapeFillet(tvLeaveMsg, 3, R.color.coloreb6f82);
        // The button's visibility is set on every bind, so a recycled row from a level 1 member
        // does not keep the button.
        tvLeaveMsg.setVisibility(item.getLevel() == 1 ? View.VISIBLE : View.GONE);//直推显示留言按钮
        // Level 1 rows get a 20dp top padding, converted to pixels for the screen density. Other
        // rows get an explicit 0, so padding never carries over between rows.
        llMineTeamItem.setPadding(0, item.getLevel() == 1 ? DisplayUtils.dip2px(mContext, 20) : 0, 0, 0);//间距高度不一样


        //备注信息
        if (TextUtils.isEmpty(item.getRemarkname()) && TextUtils.isEmpty(item.getRemarkaddress()) && TextUtils.isEmpty(item.getRemarkinfo()) && TextUtils.isEmpty(item.getRemarklabel()) && TextUtils.isEmpty(item.getRemarkmobile())) {
            // The box hides only when all five remark fields are empty; any one filled field shows
            // it.
            llRemarkContainer.setVisibility(View.GONE);
        } else {
            llRemarkContainer.setVisibility(View.VISIBLE);
            //如果备注名称没有值，那么显示为备注  备注名称为空的时候显示
            if (!TextUtils.isEmpty(item.getRemarkname())) {
                // With a remark name present it shows in one colour. With only other remark fields
                // filled, the placeholder 备注 shows in another colour.
                tvRemark.setTextColor(mContext.getResources().getColor(R.color.color333333));
                tvRemark.setText(item.getRemarkname());
            } else {
                tvRemark.setTextColor(mContext.getResources().getColor(R.color.colorafa7a7));
                tvRemark.setText("备注");
            }
        }

        // The location text and its divider line always show and hide together.
        if (!TextUtils.isEmpty(item.getAddresslocation())) {
            tvLocation.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            tvLocation.setText(item.getAddresslocation());
        } else {
            vLine.setVisibility(View.GONE);
            tvLocation.setVisibility(View.GONE);
        }

        // The badge appears only for level 1 members whose invite code type is "1" or "2", each
        // with its own text. In other cases INVISIBLE hides it but keeps its space, unlike GONE.
        if (item.getLevel() == 1 && "1".equals(item.getRegisterinvitecodetype())) {//平台奖励
            fl_reward_agent.setVisibility(View.VISIBLE);
            tv_register_type.setText("平台奖励用户");
        } else if (item.getLevel() == 1 && "2".equals(item.getRegisterinvitecodetype())) {//系统绑定
            fl_reward_agent.setVisibility(View.VISIBLE);
            tv_register_type.setText("系统绑定用户");
        } else {
            fl_reward_agent.setVisibility(View.INVISIBLE);
        }


        if (isSearch) {//查询界面的专属客服名字不一样，显示专属客服，当前登录用户的专属客服
            tv_exclusive_agent.setVisibility(View.VISIBLE);
            tv_exclusive_agent.setText("专属客服:" + item.getAgentinvitecode());
        } else {
            // Outside search, level 1 rows hide the agent line and rows of every other level show
            // it.
            if (item.getLevel() != 1) {
                tv_exclusive_agent.setVisibility(View.VISIBLE);
                tv_exclusive_agent.setText("专属客服:" + item.getAgentinvitecode());
            } else {
                tv_exclusive_agent.setVisibility(View.GONE);
            }
        }
        tv_nick_name.setText(CommonUtils.nikeNameIphertext(item.getNickname()));
        tv_total_consume.setText(CommonUtils.amountTranslate(item.getOrdertotal()));
        tv_last_three_month_consume.setText(CommonUtils.amountTranslate(item.getLastthreemonthordertotal()));
        if (!TextUtils.isEmpty(item.getLastactiveon())) {
            tv_recent_active.setVisibility(View.VISIBLE);
            tv_recent_active.setText("最近活跃:" + item.getLastactiveon());//显示最近活跃
        } else {
            // INVISIBLE keeps the recent-activity slot's space when there is no value.
            tv_recent_active.setVisibility(View.INVISIBLE);
        }
        tvRegiterTime.setText(DateUtils.convertToString(item.getJoindate(), "yyyy.MM.dd"));
        // A null head image skips the Glide request entirely.
        if (item.getHeadimage() != null) {
            Glide.with(mContext).load(item.getHeadimage()).into(img_head_pic);
        }

    }
}
