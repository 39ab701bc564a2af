/*
 * Payment-password dialog that shows an amount with its label and watches the password field. The
 * moment the text is exactly six characters long, the dialog closes and hands that text to the
 * listener. The close button only dismisses the dialog, while the forgot-password link dismisses
 * it and then calls the listener.
 */
package com.zenrotor.mall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrotor.mall.R;

/**
 * 输入 6 位支付密码，输满即提交
 */
public class PayPasswordDialog extends Dialog {

    public interface onSubmitWithDraw {
        void onSubmit(String pwd);

        void onForgetPayPassword();
    }

    /**
     * Precondition: listener must not be null, because both the forgot-password path and the
     * submit path call it without a check.
     */
    public PayPasswordDialog(Context context, String amount, String amountLabel, onSubmitWithDraw listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay_password);
        ((TextView) findViewById(R.id.tv_amount_label)).setText(amountLabel);
        ((TextView) findViewById(R.id.tv_amount)).setText("¥" + amount);
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_forget_pay_password).setOnClickListener(v -> {
            dismiss();
            listener.onForgetPayPassword();
        });
        EditText etPassword = findViewById(R.id.et_pay_password);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is checked after every edit, so any edit that leaves exactly six characters
                // submits, whether typed or pasted. Text of any other length is ignored.
                if (s.length() == 6) {
                    dismiss();
                    listener.onSubmit(s.toString());
                }
            }
        });
    }
}
