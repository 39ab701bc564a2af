/*
 * Lets the user search distributors by keyword and shows the returned score and evaluation texts.
 * A tap on the search view passes the typed text to the presenter, which answers through
 * bindAgentEvaluateDataToUI. That callback sets the score line and swaps the list contents.
 * Nothing loads when the screen opens.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.entity.MineEvaluateBean;
import com.zenrotor.mall.module.user.contact.SearchAgentView;
import com.zenrotor.mall.module.user.presenter.SearchAgentPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 搜索分销商，显示其评分和评价
 */
public class SearchAgentActivity extends KBaseActivity<SearchAgentPresenter> implements SearchAgentView {
    @BindView(R.id.et_keywords)
    EditText etKeywords;
    @BindView(R.id.tv_comment_score)
    TextView tvCommentScore;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    /**
     * Uses the platform's one-line list item and shows each row's content text in it. The list
     * starts with no data until a search returns.
     */
    private BaseQuickAdapter<MineEvaluateBean.RowsBean, BaseViewHolder> adapter = new BaseQuickAdapter<MineEvaluateBean.RowsBean, BaseViewHolder>(android.R.layout.simple_list_item_1, null) {
        @Override
        protected void convert(BaseViewHolder helper, MineEvaluateBean.RowsBean item) {
            helper.setText(android.R.id.text1, item.getContent());
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_agent;
    }

    @Override
    protected void initView() {
        initToolBar(true, "搜索分销商");
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        rcvList.setAdapter(adapter);
    }

    @OnClick(R.id.tv_search)
    public void onClick(View view) {
        // The text goes as typed, with no trimming or empty check, so an empty box still starts a
        // search.
        presenter.searchAgent(etKeywords.getText().toString());
    }

    @Override
    protected void initData() {

    }

    @Override
    public SearchAgentPresenter initPresenter() {
        return new SearchAgentPresenter(this);
    }

    @Override
    public void bindAgentEvaluateDataToUI(List<MineEvaluateBean.RowsBean> rows, String commentScore) {
        tvCommentScore.setText("评分：" + commentScore);
        // Replaces the whole list, so each search shows only its own results.
        adapter.setNewData(rows);
    }
}
