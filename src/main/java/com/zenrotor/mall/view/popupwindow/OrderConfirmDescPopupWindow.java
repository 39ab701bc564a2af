/*
 * Bottom popup that shows a title and body text passed to its constructor. onCreate binds the
 * views and copies the two strings in. Both the close icon and the acknowledge button only dismiss
 * it.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.lxj.xpopup.core.BottomPopupView;

public class OrderConfirmDescPopupWindow extends BottomPopupView {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_i_know)
    Button btnIKnow;
    private String mTitle;
    private String mContent;

    public OrderConfirmDescPopupWindow(Context context, String title, String content) {
        super(context);
        mTitle = title;
        mContent = content;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_post_fee_desc;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView, which writes into tvTitle and tvContent.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.img_close, R.id.btn_i_know})
    public void onClick() {
        this.dismiss();
    }

    private void initView() {
        tvTitle.setText(mTitle);
        tvContent.setText(mContent);
    }
}
