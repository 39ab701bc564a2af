/*
 * Shows a user which condition they must still meet before applying as a distributor.
 * jumpApplyAgentActivity starts it with the user name as an intent extra, and initView reads that
 * extra into the greeting and stamps today's date. ApplyAgentPresenter, built in initPresenter
 * with this activity as its view, hands the condition to bindAgentConditionDataToUI, which makes
 * either the product row or the consumption progress section visible.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.contact.ApplyAgentView;
import com.zenrotor.mall.module.inside.entity.ApplyAgentConditionBean;
import com.zenrotor.mall.module.inside.presenter.ApplyAgentPresenter;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.util.HashMap;

public class ApplyAgentActivity extends KBaseActivity<ApplyAgentPresenter> implements ApplyAgentView {

    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_buy_goods)
    LinearLayout llBuyGoods;
    @BindView(R.id.tv_already_consume_title)
    TextView tvAlreadyConsumeTitle;
    @BindView(R.id.tv_already_consume)
    TextView tvAlreadyConsume;
    @BindView(R.id.tv_still_need_title)
    TextView tvStillNeedTitle;
    @BindView(R.id.tv_still_need)
    TextView tvStillNeed;
    @BindView(R.id.tv_total_consume)
    TextView tvTotalConsume;
    @BindView(R.id.ll_consume_status)
    LinearLayout llConsumeStatus;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.ll_apply_agent_container)
    LinearLayout llApplyAgentContainer;

    /**
     * The extra key "userName" must match the one read in getUserName.
     */
    public static void jumpApplyAgentActivity(Activity activity, String userName) {
        Intent intent = new Intent(activity, ApplyAgentActivity.class);
        intent.putExtra("userName", userName);
        activity.startActivity(intent);
    }

    /**
     * Returns null when the activity was started without the extra; string concatenation in
     * initView then shows the word null.
     */
    private String getUserName() {
        return getIntent().getStringExtra("userName");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_agent;
    }

    @Override
    protected void initView() {
        initToolBar(true, "申请成为分销商");
        tvUserName.setText("亲爱的，" + getUserName());
        // Formats the current time in milliseconds as a year-month-day date, with the Chinese unit
        // characters as separators.
        tvDateTime.setText(DateUtils.convertToString(System.currentTimeMillis(), "yyyy年MM月dd日"));
        ShapeUtils.shapeGradientF98c99(llApplyAgentContainer);
    }

    @Override
    protected void initData() {

    }

    @Override
    public ApplyAgentPresenter initPresenter() {
        return new ApplyAgentPresenter(this);
    }

    @Override
    public void bindAgentConditionDataToUI(ApplyAgentConditionBean data) {
        // A null bean, or a condition other than goods, count or amount, leaves the layout
        // unchanged.
        if (data != null) {
            if ("goods".equals(data.getAgentCondition())) {
                llBuyGoods.setVisibility(View.VISIBLE);
                viewDivider.setVisibility(View.GONE);
                // Tapping the product row opens the Flutter goods detail route with the main goods
                // id and accessEntrance 0, then finishes this screen so going back does not return
                // here.
                llBuyGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String,Object> map = new HashMap<>();
                        map.put("goodsId", data.getMainGoodsId());
                        map.put("accessEntrance", 0);
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                .arguments(map)
                                .pageName("flutterroute://mall/index/goods_details_page")
                                .build();
                        FlutterBoost.instance().open(options);
                        finish();
                    }
                });
            } else if ("count".equals(data.getAgentCondition())) {
                llConsumeStatus.setVisibility(View.VISIBLE);
                viewDivider.setVisibility(View.VISIBLE);
                tvAlreadyConsumeTitle.setText("已消费(次)");
                // Appending an empty string passes text to setText; a bare int would be taken as a
                // string resource id.
                tvAlreadyConsume.setText(data.getCount() + "");
                tvStillNeedTitle.setText("还需消费(次)");
                // The remaining count is target minus count; for example, target 10 and count 4
                // show 6. It is not clamped, so a count above the target shows a negative number.
                tvStillNeed.setText((data.getCountTarget() - data.getCount()) + "");
                tvTotalConsume.setText("消费满" + data.getCountTarget() + "次才可申请成为分销商哦！\n加油！快去商城逛逛吧！");
            } else if ("amount".equals(data.getAgentCondition())) {
                // Unlike the count branch, this one leaves the divider's visibility as the layout
                // set it.
                llConsumeStatus.setVisibility(View.VISIBLE);
                tvAlreadyConsumeTitle.setText("已消费(元)");
                tvAlreadyConsume.setText(data.getAmount() + "");
                tvStillNeedTitle.setText("还需消费(元)");
                tvStillNeed.setText((data.getAmountTarget() - data.getAmount()) + "");
                tvTotalConsume.setText("消费满" + data.getAmountTarget() + "元才可申请成为分销商哦！\n加油！快去商城逛逛吧！");
            }
        }
    }
}
