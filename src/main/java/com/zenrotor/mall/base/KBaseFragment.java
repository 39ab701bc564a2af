/*
 * Fragment counterpart of the activity base: onCreateView inflates, binds, creates the presenter
 * and runs the init hooks, while onDestroyView detaches the presenter and unbinds, so each new
 * view gets a fresh presenter.
 */
package com.zenrotor.mall.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载布局，绑定控件，创建 presenter，然后 initView()、initData()
 */
public abstract class KBaseFragment<P extends BasePresenter> extends Fragment implements IKBaseView {
    protected Context mContext;
    protected P presenter;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from onAttach so subclasses have a Context before their view exists.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the container only supplies layout parameters, and the
        // fragment manager adds the returned view.
        View view = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = initPresenter();
        if (presenter instanceof KBasePresenter) {
            ((KBasePresenter) presenter).init();
        }
        initView();
        initData();
        return view;
    }

    protected abstract int setLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public abstract P initPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleanup runs on view teardown, not on fragment destruction, which matches where binding
        // happened.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
