/*
 * Searches sales orders by keyword. Search restarts at page 1 and load more takes the next page,
 * and both send the current text. bindSearchOrderDataToUI replaces the list on page 1 and appends
 * otherwise.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.inside.adapter.SellOrderAdapter;
import com.zenrotor.mall.module.inside.contact.SellOrderSearchView;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;
import com.zenrotor.mall.module.inside.presenter.SellOrderSearchPresenter;

/**
 * 销售订单按关键字搜索
 */
public class SellOrderSearchActivity extends KBaseActivity<SellOrderSearchPresenter> implements SellOrderSearchView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;

    /**
     * Shared by both buttons; the reply callback uses it to pick replace or append.
     */
    private SellOrderAdapter adapter;
    private int page = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_inside_search_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "搜索订单");
        adapter = new SellOrderAdapter(null);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        rcvList.setAdapter(adapter);
    }

    /**
     * Nothing is loaded until the user searches.
     */
    @Override
    protected void initData() {

    }

    @Override
    public SellOrderSearchPresenter initPresenter() {
        return new SellOrderSearchPresenter(this);
    }

    @OnClick({R.id.tv_search, R.id.tv_load_more})
    public void onClick(View view) {
        // Example: search sets page 1 and replaces the list; two load-more taps ask for pages 2
        // and 3 and append; a new search drops back to 1.
        page = view.getId() == R.id.tv_search ? 1 : page + 1;
        // The keyword is re-read on each tap, so editing it before load more changes the query for
        // later pages.
        presenter.searchSellOrder(etSearch.getText().toString(), page);
    }

    @Override
    public void bindSearchOrderDataToUI(BQJListResponse<SellOrderBean> data) {
        if (page == 1) {
            adapter.setNewData(data.getRows());
        } else {
            adapter.addData(data.getRows());
        }
    }
}
