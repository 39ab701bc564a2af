/*
 * Confirmation dialog built from a fixed layout. The constructor looks up the title, message and
 * two button views and wires up the buttons, and the chained setters fill in the texts and the
 * listener in any order before show. Each button first dismisses the dialog and then tells the
 * listener, if one is set, which button was pressed.
 */
package com.zenrotor.mall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.zenrotor.mall.R;

/**
 * 通用确认弹框：标题、内容、取消和确定按钮
 */
public class BQJDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvNo;
    private final TextView tvYes;
    /**
     * Optional. It is read only when a button is clicked, so it can be set after construction or
     * even after show.
     */
    private OnClickBottomListener onClickBottomListener;

    public interface OnClickBottomListener {
        void onYesClick();

        void onNoClick();
    }

    public BQJDialog(Context context) {
        super(context);
        // This must come before setContentView, because Android requires window features to be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bqj);
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);
        tvNo = findViewById(R.id.tv_no);
        tvYes = findViewById(R.id.tv_yes);
        tvYes.setOnClickListener(v -> {
            dismiss();
            if (onClickBottomListener != null) {
                onClickBottomListener.onYesClick();
            }
        });
        tvNo.setOnClickListener(v -> {
            dismiss();
            if (onClickBottomListener != null) {
                onClickBottomListener.onNoClick();
            }
        });
    }

    public BQJDialog setYes(String yes) {
        tvYes.setText(yes);
        return this;
    }

    public BQJDialog setNo(String no) {
        tvNo.setText(no);
        return this;
    }

    public BQJDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public BQJDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public BQJDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }
}
