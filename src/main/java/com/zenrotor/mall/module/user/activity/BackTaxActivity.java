/*
 * Lists orders whose commission was taken back. Page 1 is requested at startup, and only the rows
 * of the paged response reach the adapter. Tapping a child view inside an item copies that order's
 * code to the clipboard and shows a toast.
 */
package com.zenrotor.mall.module.user.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.user.adapter.BackTaxListAdapter;
import com.zenrotor.mall.module.user.contact.BackTaxView;
import com.zenrotor.mall.module.user.entity.BackTaxBean;
import com.zenrotor.mall.module.user.presenter.BackTaxPresenter;
import com.zenrotor.mall.utils.ToastUtils;

import butterknife.BindView;

/**
 * 提成被收回的订单
 */
public class BackTaxActivity extends KBaseActivity<BackTaxPresenter> implements BackTaxView {
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    private BackTaxListAdapter adapter = new BackTaxListAdapter();

    @Override
    protected int setLayoutId() {
        // Uses the shared single-list layout, whose RecyclerView id is rcv_list.
        return R.layout.activity_user_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "提成收回");
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        rcvList.setAdapter(adapter);
        // The listener ignores the view id, so a click on any registered child view of an item
        // copies the order code.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", adapter.getItem(position).getOrderCode()));
            ToastUtils.showShortToast(this, "复制成功");
        });
    }

    @Override
    protected void initData() {
        // Only page 1 is requested; this screen loads no further pages.
        presenter.getBackTaxList(1);
    }

    @Override
    public BackTaxPresenter initPresenter() {
        return new BackTaxPresenter(this);
    }

    @Override
    public void bindBackTaxListDataToUI(BQJListResponse<BackTaxBean> data) {
        // Takes only the rows from the paged response and replaces the adapter's data with them.
        adapter.setNewData(data.getRows());
    }
}
