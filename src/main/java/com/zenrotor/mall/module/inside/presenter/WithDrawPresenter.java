/*
 * Runs the withdrawal screen's server calls and reports the results to the view held through
 * KBasePresenter. Three submit methods send a member, team-subsidy or shop withdrawal. Each one
 * toasts the server message and calls withDrawSuccess only when the response code is 0. Two lookup
 * methods fetch the payout account and pass it to binWithDrawAccountToUI; only the member lookup
 * also keeps it in withDrawAccountBean. bindWechat runs a WeChat authorization through ShareSDK
 * and hands the openid, nickname and icon it obtains to wxAuthSuccess.
 */
package com.zenrotor.mall.module.inside.presenter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.WithDrawView;
import com.zenrotor.mall.module.inside.entity.WithDrawAccountBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

/**
 * Description 提现模块
 */
public class WithDrawPresenter extends KBasePresenter<WithDrawView> {

    /**
     * Written by a successful checkWithDrawAccount or through the setter; checkWithDrawAccountShop
     * never touches it, so it may still hold an older member account or be null.
     */
    private WithDrawAccountBean withDrawAccountBean;

    public WithDrawAccountBean getWithDrawAccountBean() {
        return withDrawAccountBean;
    }

    public void setWithDrawAccountBean(WithDrawAccountBean withDrawAccountBean) {
        this.withDrawAccountBean = withDrawAccountBean;
    }

    public WithDrawPresenter(WithDrawView view) {
        super(view);
    }

    /**
     * Left empty because this presenter has no setup; each request is started by one of the public
     * methods.
     */
    @Override
    protected void init() {

    }

    /**
     * 中心用户提现
     */
    public void withDraw(String amount, String type, String account, String name) {
        // view.getContext() is read here both for the member id and for the callback, so call this
        // only while a view is attached. onSuccess checks view again because the reply arrives
        // later.
        ModuleInsideCenterApi.withDraw(BQJSPUtils.getMemberId(view.getContext()), amount, type, account, name, new DialogCallback<BQJResponse<Object>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                // The reply is asynchronous; if view has been cleared by then, the result is
                // dropped with no toast and no callback.
                if (view == null) {
                    return;
                }

                // The server message is toasted for success and failure alike, so a rejected
                // withdrawal still shows its reason.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());

                // Code 0 is the only value treated as success; any other code ends here after the
                // toast.
                if (response.body().getCode() == 0) {
                    view.withDrawSuccess();
                }
            }
        });
    }

    /**
     * 团队补贴提现
     */
    public void withDrawTeamSubsidy(String amount, String reamrk) {
        // No member id is sent here, only amount and remark. The reply handling matches withDraw:
        // the message is always toasted, and withDrawSuccess runs only on code 0.
        ModuleInsideCenterApi.teamSubsidyWithDraw(amount, reamrk, new DialogCallback<BQJResponse<Object>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }

                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());

                if (response.body().getCode() == 0) {
                    view.withDrawSuccess();
                }
            }
        });
    }

    /**
     * 店铺提现
     */
    public void withDrawShop(String amount) {
        // Sends just the amount. The reply handling is shared with the other submit methods: the
        // message is always toasted, and withDrawSuccess runs only on code 0.
        ModuleInsideCenterApi.withDrawShop(amount, new DialogCallback<BQJResponse<Object>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }

                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());

                if (response.body().getCode() == 0) {
                    view.withDrawSuccess();
                }
            }
        });
    }

    /**
     * 微信授权绑定
     */
    public void bindWechat() {
        // removeAccount(true) drops any WeChat authorization ShareSDK has stored, so each call
        // runs a fresh login instead of reusing an earlier one.
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.removeAccount(true);
        plat.SSOSetting(false);

        // The listener has to be in place before showUser below, because that call reports its
        // outcome only through these callbacks.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The three values are read from the platform's local store, which the completed
                // authorization has filled.
                String openId = platform.getDb().get("openid");
                String nickName = platform.getDb().get("nickname");
                String icon = platform.getDb().get("icon");

                // The values go straight to the view; no server call is made from this method.
                view.wxAuthSuccess(openId, nickName, icon);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Errors and cancellations are only logged; the view gets no call, so nothing
                // appears on screen for them.
                Logger.d(throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Logs the action code that ShareSDK passes with the cancellation.
                Logger.d(String.valueOf(i));
            }
        });

        // Passing null asks for the authorized user's own profile; the result arrives in
        // onComplete above.
        plat.showUser(null);
    }

    /**
     * 获取提现账户
     */
    public void checkWithDrawAccount(String type) {
        // Looks up the member's payout account for the given type. On code 0 the data is stored
        // and then bound to the UI; on any other code only the message is toasted.
        ModuleInsideCenterApi.checkWithDrawAccount(BQJSPUtils.getMemberId(view.getContext()), type, new DialogCallback<BQJResponse<WithDrawAccountBean>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<WithDrawAccountBean>> response) {
                if (view == null) {
                    return;
                }

                if (response.body().getCode() == 0) {
                    // The account is stored before binding, so getWithDrawAccountBean already
                    // returns it if the view reads it while binding.
                    setWithDrawAccountBean(response.body().getData());
                    view.binWithDrawAccountToUI(response.body().getData());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 获取店铺提现账户
     */
    public void checkWithDrawAccountShop() {
        // Follows the same flow as checkWithDrawAccount for the shop account, but the result is
        // only bound to the UI and is not kept in withDrawAccountBean.
        ModuleInsideCenterApi.checkWithDrawAccountShop(new DialogCallback<BQJResponse<WithDrawAccountBean>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<WithDrawAccountBean>> response) {
                if (view == null) {
                    return;
                }

                if (response.body().getCode() == 0) {
                    view.binWithDrawAccountToUI(response.body().getData());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
}
