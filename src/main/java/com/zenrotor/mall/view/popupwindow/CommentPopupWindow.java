/*
 * Bottom popup with a hinted text field. The send button trims the input; if nothing is left it
 * shows a toast and stays open, otherwise it passes the trimmed text to the callback and
 * dismisses.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.lxj.xpopup.core.BottomPopupView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.ToastUtils;

/**
 * 评论输入框
 */
public class CommentPopupWindow extends BottomPopupView {
    private final String hint;
    private final OnSubmitResult onSubmitResult;

    public interface OnSubmitResult {
        void onSubmit(String comment);
    }

    public CommentPopupWindow(Context context, String hint, OnSubmitResult onSubmitResult) {
        super(context);
        this.hint = hint;
        this.onSubmitResult = onSubmitResult;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_comment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText etComment = findViewById(R.id.et_comment);
        etComment.setHint(hint);
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            // Because the input is trimmed first, text made only of spaces, such as "   ", counts
            // as empty and triggers the prompt.
            String comment = etComment.getText().toString().trim();
            if (TextUtils.isEmpty(comment)) {
                ToastUtils.showShortToast(getContext(), "请输入评论内容");
                return;
            }
            // The callback runs before dismiss, so the popup is still open while it runs.
            onSubmitResult.onSubmit(comment);
            dismiss();
        });
    }
}
