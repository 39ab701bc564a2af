/*
 * Searches withdrawal records by a date text in a paged list. Nothing loads on open, because
 * initData is empty, so the first rows come after a button tap. Search resets to page 1 and load
 * more asks for the next page with the current text. bindShopWithDrawListDataToUI takes the rows
 * out of the list response, replacing them on page 1 and appending otherwise.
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
import com.zenrotor.mall.module.inside.adapter.ShopWithDrawAdapter;
import com.zenrotor.mall.module.inside.contact.WithDrawSearchView;
import com.zenrotor.mall.module.inside.entity.ShopWithDrawBean;
import com.zenrotor.mall.module.inside.presenter.WithDrawSearchPresenter;

/**
 * 店铺提现记录按日期查询
 */
public class WithDrawSearchActivity extends KBaseActivity<WithDrawSearchPresenter> implements WithDrawSearchView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;

    private ShopWithDrawAdapter adapter;
    private int page = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_inside_search_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "提现记录");
        // The hint shows the expected date form. The typed text is passed to the presenter
        // unchecked.
        etSearch.setHint("请输入日期，如 2024-01");
        adapter = new ShopWithDrawAdapter(null);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        rcvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public WithDrawSearchPresenter initPresenter() {
        return new WithDrawSearchPresenter(this);
    }

    @OnClick({R.id.tv_search, R.id.tv_load_more})
    public void onClick(View view) {
        // Example: load more before any search asks for page 2 and appends to the still empty
        // list. Search always goes back to 1.
        page = view.getId() == R.id.tv_search ? 1 : page + 1;
        presenter.getWithDrawList(etSearch.getText().toString(), page);
    }

    @Override
    public void bindShopWithDrawListDataToUI(BQJListResponse<ShopWithDrawBean> data) {
        if (page == 1) {
            adapter.setNewData(data.getRows());
        } else {
            adapter.addData(data.getRows());
        }
    }
}
