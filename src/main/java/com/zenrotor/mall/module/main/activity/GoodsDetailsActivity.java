/*
 * Goods detail screen. initView registers with EventBus, adds a GoodsInfoFragment and wires three
 * lists; initData asks the presenter for details by goodsId, waitSkuId and pageType. The presenter
 * calls back through the GoodsDetailsView methods here to fill the banner, the info block, the
 * lists and the bottom bar, and getResult reads the loaded detail back from the presenter.
 * Purchase taps need a login and loaded details, then request sku data; getGoodsSpaceSuccess
 * merges the answer with the loaded detail into a ChooseSpeceBean and opens the sku dialog.
 */
package com.zenrotor.mall.module.main.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.event.AddressChangedEvent;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.main.adapter.GoodsDescAdapter;
import com.zenrotor.mall.module.main.adapter.GridGoodsAdapter;
import com.zenrotor.mall.module.main.contact.GoodsDetailsView;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.ShareInfoBean;
import com.zenrotor.mall.module.main.entity.SnapUpNoticeBean;
import com.zenrotor.mall.module.main.fragment.GoodsInfoFragment;
import com.zenrotor.mall.module.main.presenter.GoodsDetailsPresenter;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.DownLoadFileUtils;
import com.zenrotor.mall.utils.LoginManager;
import com.zenrotor.mall.utils.ShareUtils;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;

/**
 * 商品详情：intent 带 goodsId、waitSkuId(一元团活动 id)、pageType(入口)，可带 addressInfo(收货地址 json)
 */
public class GoodsDetailsActivity extends KBaseActivity<GoodsDetailsPresenter> implements GoodsDetailsView {
    @BindView(R.id.al_content)
    RelativeLayout alContent;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_details_share)
    ImageView imgDetailsShare;
    @BindView(R.id.img_details_carts)
    ImageView imgDetailsCarts;
    @BindView(R.id.scroller_details)
    NestedScrollView scrollerDetails;
    @BindView(R.id.btn_add_shop_cat_now)
    Button btnAddShopCatNow;
    @BindView(R.id.btn_buying_now)
    Button btnBuyingNow;
    @BindView(R.id.all_buying_now)
    LinearLayout allBuyingNow;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_details_go_home)
    ImageView imgDetailsGoHome;
    @BindView(R.id.btn_one_team_buy)
    Button btnOneTeamBuy;
    @BindView(R.id.btn_redeption)
    Button btnRedeption;
    @BindView(R.id.btn_match_buy)
    Button btnMatchBuy;
    @BindView(R.id.tv_sold_out)
    TextView tvSoldOut;
    @BindView(R.id.tv_client_service)
    TextView llLinkService;
    @BindView(R.id.tv_shopping_cart)
    TextView llCarts;
    @BindView(R.id.tv_share)
    TextView llShare;
    @BindView(R.id.ll_super_group_buy)
    LinearLayout llSuperGroupBuy;
    @BindView(R.id.ll_super_group)
    LinearLayout llSuperGroup;
    @BindView(R.id.ll_origin_price_buy)
    LinearLayout llOriginPriceBuy;
    @BindView(R.id.ll_btn_panic_buying)
    LinearLayout llBtnPanicBuying;
    @BindView(R.id.btn_panic_buying)
    Button btnPanicBuying;
    @BindView(R.id.btn_panic_buying_warn)
    TextView btnPanicBuyingWarn;
    @BindView(R.id.tv_super_group_discount_price)
    TextView tvSuperGroupDiscountPrice;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_add_cart_now)
    TextView tvAddCartNow;
    @BindView(R.id.tv_join_super_group_notice)
    TextView tvJoinSuperGroupNotice;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.tv_details_cart_count)
    TextView tvDetailsCartCount;
    @BindView(R.id.img_msg_red_flag)
    ImageView imgMsgRedFlag;

    /**
     * Created and added in initView. setGoodsInfoData, the Drd lookups and
     * bindMatchSuitGoodsDataToUI all forward to it, so those callbacks depend on initView having
     * run first.
     */
    private GoodsInfoFragment goodsInfoFragment;
    private final GoodsDescAdapter goodsDescAdapter = new GoodsDescAdapter();
    /**
     * Two-column grid of smart recommendations, filled by bindSmartRecommendGoodsList.
     */
    private final GridGoodsAdapter smartGoodsAdapter = new GridGoodsAdapter(false);
    private BaseQuickAdapter<GoodsRecommendBean, BaseViewHolder> recommendAdapter;
    /**
     * Drives the pre-sale countdown; it is replaced each time the bottom bar is rebuilt and
     * cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Absolute sale start time in epoch milliseconds. It is set when the pre-sale countdown starts
     * and is sent with the snap-up reminder; it stays 0 until a countdown starts.
     */
    private long shiftOnTime;
    /**
     * 正在加载规格的一元团活动 id
     */
    private String chooseOneActId;

    /**
     * Read from the intent on every call; returns null when the extra is missing.
     */
    private String getGoodsId() {
        return getIntent().getStringExtra("goodsId");
    }

    /**
     * Entry page type, 0 when the intent has none; it is passed to the presenter, the sku chooser,
     * the info block and the match-suit page.
     */
    private int getPageType() {
        return getIntent().getIntExtra("pageType", 0);
    }

    /**
     * Valid only after the presenter has loaded details; the tap handlers check
     * getGoodsDetailsBean() for null before calling this.
     */
    private GoodsDetailsBean.GoodsDetailResultBean getResult() {
        return presenter.getGoodsDetailsBean().getGoodsDetailResult();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so addressChanged receives events only
        // while the page exists.
        EventBus.getDefault().register(this);
        goodsInfoFragment = new GoodsInfoFragment();
        // The fragment is added in code into fl_goods_info; commit is asynchronous, so the
        // fragment attaches shortly after this line rather than at once.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_goods_info, goodsInfoFragment).commit();
        recommendAdapter = new BaseQuickAdapter<GoodsRecommendBean, BaseViewHolder>(R.layout.item_goods_recommend) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsRecommendBean item) {
                // Glide loads each recommendation's picture url into the row image, and the price
                // is shown with a ¥ prefix.
                Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.img_goods_pic));
                helper.setText(R.id.tv_goods_name, item.getGoodsName());
                helper.setText(R.id.tv_goods_price, "¥" + DoubleArith.DF(item.getPrice()));
            }
        };
        setList(R.id.rcv_recommend, new LinearLayoutManager(this), recommendAdapter);
        setList(R.id.rcv_goods_desc, new LinearLayoutManager(this), goodsDescAdapter);
        setList(R.id.rcv_smart_recommend, new GridLayoutManager(this, 2), smartGoodsAdapter);
        // Child clicks on a description row: a single photo opens a full-screen viewer holding
        // only that image at index 0, and the image and video download icons save that row's image
        // url or video url.
        goodsDescAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.img_single_photo) {
                List<Object> urls = new ArrayList<>();
                urls.add(goodsDescAdapter.getItem(position).getImgUrl());
                new XPopup.Builder(this).asImageViewer((ImageView) view, 0, urls, null, new SmartGlideImageLoader(true, 0)).show();
            } else if (view.getId() == R.id.img_img_download) {
                DownLoadFileUtils.downLoadImg(this, goodsDescAdapter.getItem(position).getImgUrl());
            } else if (view.getId() == R.id.img_video_download) {
                DownLoadFileUtils.downLoadFile(this, goodsDescAdapter.getItem(position).getVideoUrl());
            }
        });
    }

    /**
     * Finds a list by id and attaches its layout manager and adapter; it serves the three lists
     * that are not ButterKnife fields.
     */
    private void setList(int id, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The countdown's onFinish also calls this, so the whole detail request runs again when
        // the sale opens.
        presenter.getGoodsDetails(getGoodsId(), getIntent().getStringExtra("waitSkuId"), getPageType());
    }

    @Override
    public GoodsDetailsPresenter initPresenter() {
        return new GoodsDetailsPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering and cancelling the timer stop both the address subscriber and the onFinish
        // reload from running after the page is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void setLinkClientServiceVisable(boolean contactFlag) {
        // GONE rather than INVISIBLE, so the bottom bar takes back the service entry's space.
        llLinkService.setVisibility(contactFlag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getGoodsSpaceSuccess(GoodsSkuBean response, int chooseType, int superTeamType, boolean groupBuyFlag, int groupBuyVpCount) {
        // Merges the sku response and the four flags passed in with the loaded detail's goods id,
        // name, stock flag and pay-score settings, the presenter's Drd type, the one-team activity
        // id picked at tap time and the raw address json from the intent.
        GoodsDetailsBean.GoodsDetailResultBean result = getResult();
        ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean(chooseType, result.getGoodsId(), result.getName(), response, getPageType());
        chooseSpeceBean.setSuperTeamType(superTeamType);
        chooseSpeceBean.setSuperTeamGoodsFlag(groupBuyFlag);
        chooseSpeceBean.setSuperTeamCount(groupBuyVpCount);
        chooseSpeceBean.setOneTeamActId(chooseOneActId);
        chooseSpeceBean.setStockFlag(result.isStockFlag());
        chooseSpeceBean.setDrdType(presenter.getDrdType());
        chooseSpeceBean.setPayScoreFlag(result.isPayScoreFlag());
        chooseSpeceBean.setPayScoreType(result.getPayScoreType());
        chooseSpeceBean.setAddress(getIntent().getStringExtra("addressInfo"));
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .asCustom(new MutilSkuChooseDialog(this, chooseSpeceBean))
                .show();
    }

    @Override
    public void setGoodsInfoData(GoodsDetailsBean.GoodsDetailResultBean response, int cartCount, String activityName) {
        // The info block gets the activity type, price tag and style list from the response, plus
        // the activity name passed in separately.
        goodsInfoFragment.onGoodsInfoDataChanged(response, response.getActivityType(), response.getPriceTag(), response.getModelStyleList(), activityName);
        // Both cart badges show the same count.
        tvCartCount.setText(String.valueOf(cartCount));
        tvDetailsCartCount.setText(String.valueOf(cartCount));
        tvOriginPrice.setText("¥" + DoubleArith.DF(response.getPrice()));
        String addressInfo = getIntent().getStringExtra("addressInfo");
        // An address passed in by the opening page starts the Drd lookup right after the info
        // loads; Gson parses the extra from json into an AddressBean.
        if (!TextUtils.isEmpty(addressInfo)) {
            presenter.goodsAddressDrd(new Gson().fromJson(addressInfo, AddressBean.class), goodsInfoFragment);
        }
    }

    /**
     * 选了收货地址后查配送时效
     */
    @Subscriber(mode = ThreadMode.MAIN)
    private void addressChanged(AddressChangedEvent event) {
        // Events that arrive before the details load, or that carry no address, are skipped.
        if (presenter.getGoodsDetailsBean() != null && event.getAddressBean() != null) {
            presenter.goodsAddressDrd(event.getAddressBean(), goodsInfoFragment);
        }
    }

    @Override
    public void onChatActivityConnect() {
    }

    @Override
    public void setGoodsBannerInfoData(boolean fastService, String videoUrl, List<GoodsDetailsBean.GoodsDetailResultBean.BannerBean> res) {
        LinearLayout llBanner = findViewById(R.id.ll_banner);
        // Cleared first so that a repeated call replaces the banner images instead of adding more;
        // a null list leaves the banner empty.
        llBanner.removeAllViews();
        if (res == null) {
            return;
        }
        for (GoodsDetailsBean.GoodsDetailResultBean.BannerBean bannerBean : res) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each image is one screen width wide and fills the banner height, so the images sit
            // side by side, one screen width each.
            llBanner.addView(imageView, new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(imageView).load(bannerBean.getImagePath()).into(imageView);
        }
    }

    @Override
    public void setRecommondData(List<GoodsRecommendBean> data) {
        recommendAdapter.setNewData(data);
    }

    /**
     * 底部按钮：兑换商品、未开抢(倒计时)、已下架、超级团、普通购买；有一元团活动时为开团，有搭配套装时加搭配购买
     */
    @Override
    public void bindShiftOnCountDownDataToUI(long time, String showStatus, String goodsType, boolean superTeamFlag, String goodsStatus) {
        // All six bottom-bar variants are hidden first; each branch below then shows exactly one
        // of them.
        for (View view : new View[]{allBuyingNow, llSuperGroupBuy, llBtnPanicBuying, btnOneTeamBuy, btnRedeption, tvSoldOut}) {
            view.setVisibility(View.GONE);
        }
        // Cancels any running countdown so that a reload does not leave two timers writing to the
        // button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Order matters: exchange goods win over any status, the pre-sale and off-shelf statuses
        // win over the super-group flag, and the one-team button shows only when none of those
        // apply.
        if ("exchange".equals(goodsType)) {
            btnRedeption.setVisibility(View.VISIBLE);
        } else if ("previous".equals(goodsStatus)) {
            llBtnPanicBuying.setVisibility(View.VISIBLE);
            // Kept as the absolute start time for the reminder request.
            shiftOnTime = System.currentTimeMillis() + time;
            // Counts down time milliseconds, ticking every 1000 ms.
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long seconds = millisUntilFinished / 1000;
                    // Example: 3723 s remaining gives 3723/3600 = 1, 3723/60 % 60 = 2 and 3723 %
                    // 60 = 3, shown as 01:02:03; hours do not wrap, so 100 hours shows as 100.
                    btnPanicBuying.setText(String.format("距开抢 %02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the details are requested again to pick up the new
                    // sale state.
                    initData();
                }
            }.start();
        } else if ("off_shift".equals(goodsStatus)) {
            tvSoldOut.setVisibility(View.VISIBLE);
        } else if (superTeamFlag) {
            llSuperGroupBuy.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(getResult().getOneTeamActivityId())) {
            btnOneTeamBuy.setVisibility(View.VISIBLE);
        } else {
            allBuyingNow.setVisibility(View.VISIBLE);
        }
        // Match-buy visibility is set after the branch chain and does not depend on it; the button
        // shows only when the goods group id is non-empty.
        btnMatchBuy.setVisibility(TextUtils.isEmpty(getResult().getGoodsGroupId()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setActvityInfoUIData(String id) {
    }

    @Override
    public void setGoodsDetailsDesc(List<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean> desc) {
        goodsDescAdapter.setNewData(desc);
    }

    @Override
    public void showJoinSuperGroupNotice(GoodsDetailsBean.MemberWithSuperTeamBean data) {
        tvJoinSuperGroupNotice.setVisibility(View.VISIBLE);
        // The nickname goes through CommonUtils.nikeNameIphertext before display, and the team
        // size comes from the super-team count.
        tvJoinSuperGroupNotice.setText("您可参与" + CommonUtils.nikeNameIphertext(data.getNickName()) + "的" + data.getSuperTeamCount() + "人团");
    }

    @Override
    public void bindMatchSuitGoodsDataToUI(List<String> matchGoods) {
        // Forwards the suit images together with the entry page type, which the info block
        // receives as accessEntrance.
        goodsInfoFragment.onMatchSuitGoodsDataChanged(matchGoods, getPageType());
    }

    @Override
    public void bindSmartRecommendGoodsList(List<HomeGoodsBean.GoodsBean> smartGoods) {
        smartGoodsAdapter.setNewData(smartGoods);
    }

    /**
     * 分享成小程序卡片，路径带上商品 id；没拿到分享信息时不分享
     */
    @Override
    public void bindShareInfoDataToUI(ShareInfoBean data) {
        // Null share info stops here without sharing.
        if (data == null) {
            return;
        }
        // The goods id is appended as a query to the share path; for example, path pages/goods
        // with goods id 42 becomes pages/goods?goodsId=42.
        ShareUtils.shareWechatForApplet(this, data.getTitle(), data.getContent(), data.getPic(), UrlConfig.BASE_URL,
                data.getPath() + "?goodsId=" + getGoodsId(), null);
    }

    /**
     * Opens a Flutter page with a parameter map holding a single entry.
     */
    private void openFlutterPage(String pageName, String key, Object value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, value);
        FlutterBoost.instance().open(pageName, params);
    }

    @OnClick({R.id.img_back, R.id.img_details_go_home, R.id.tv_client_service})
    public void onClickWithOutLogin(View view) {
        // These three actions work without a login; the client service action also waits until the
        // details have loaded.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_details_go_home:
                // Opens the Flutter home page at tab index 0, then finishes this page so that back
                // does not return to it.
                openFlutterPage("flutterroute://mall/index/home_page", "tabPos", 0);
                finish();
                break;
            case R.id.tv_client_service:
                if (presenter.getGoodsDetailsBean() != null) {
                    presenter.getUserInfo(getResult());
                }
                break;
        }
    }

    @OnClick({R.id.img_details_share, R.id.img_details_carts, R.id.btn_add_shop_cat_now, R.id.btn_buying_now, R.id.btn_one_team_buy,
            R.id.btn_redeption, R.id.btn_match_buy, R.id.tv_sold_out, R.id.tv_shopping_cart, R.id.tv_share, R.id.ll_super_group,
            R.id.ll_origin_price_buy, R.id.btn_panic_buying_warn, R.id.tv_add_cart_now})
    public void onClick(View view) {
        // Every action handled here needs a login; without one, the user is sent to the login page
        // and the tap stops.
        if (!BQJSPUtils.isLogin(this)) {
            LoginManager.jumpLoginPage(this);
            return;
        }
        // Taps that come before the details load are ignored, because every branch reads the
        // loaded result.
        if (presenter.getGoodsDetailsBean() == null) {
            return;
        }
        GoodsDetailsBean.GoodsDetailResultBean result = getResult();
        // Cleared on every tap so that only the one-team branch leaves an activity id for
        // getGoodsSpaceSuccess to copy into the chooser.
        chooseOneActId = null;
        switch (view.getId()) {
            case R.id.img_details_share:
            case R.id.tv_share:
                // The share info comes back through bindShareInfoDataToUI.
                presenter.getShareInfo();
                break;
            case R.id.img_details_carts:
            case R.id.tv_shopping_cart:
                // Opens tab index 3 of the Flutter home page; unlike the home icon, this does not
                // finish the page.
                openFlutterPage("flutterroute://mall/index/home_page", "tabPos", 3);
                break;
            case R.id.btn_add_shop_cat_now:
            case R.id.tv_add_cart_now:
                // The cart buttons pass chooseType 1; the buy branches below pass 2.
                presenter.getGoodsSspace(result.getGoodsId(), 1, 0, false, 0, null);
                break;
            case R.id.btn_one_team_buy:
                chooseOneActId = result.getOneTeamActivityId();
                presenter.getGoodsSspace(result.getGoodsId(), 2, 0, false, 0, chooseOneActId);
                break;
            case R.id.ll_super_group:
                GoodsDetailsBean.MemberWithSuperTeamBean team = presenter.getGoodsDetailsBean().getMemberWithSuperTeam();
                // With no existing team, superTeamType is 1 and the count is 0; with an existing
                // team, superTeamType is 2 and the count is that team's count.
                presenter.getGoodsSspace(result.getGoodsId(), 2, team == null ? 1 : 2, true, team == null ? 0 : team.getSuperTeamCount(), null);
                break;
            case R.id.tv_sold_out:
                // The sold-out tap requests sku data with the notice flag set to true.
                presenter.getGoodsSkuWithNoticeFlag(result.getGoodsId(), 2, 0, false, 0, null, true);
                break;
            case R.id.btn_match_buy:
                // The match-suit Flutter page receives the entry type, the goods id and the goods
                // group id.
                HashMap<String, Object> params = new HashMap<>();
                params.put("accessEntrance", getPageType());
                params.put("goodsId", result.getGoodsId());
                params.put("goodsGroupId", result.getGoodsGroupId());
                FlutterBoost.instance().open("flutterroute://mall/goods/match_suit_page", params);
                break;
            case R.id.btn_panic_buying_warn:
                // The reminder carries the goods name and id, a GOODS_DETAILS tag, this device's
                // JPush registration id and shiftOnTime as text; shiftOnTime is still 0 if no
                // countdown has started.
                presenter.snapUpNotice(new SnapUpNoticeBean(result.getName(), result.getGoodsId(), result.getName(), "GOODS_DETAILS",
                        JPushInterface.getRegistrationID(this), String.valueOf(shiftOnTime)));
                break;
            default:
                // The default covers buy now, redemption and original-price buy, all with
                // chooseType 2 and no extra options.
                presenter.getGoodsSspace(result.getGoodsId(), 2, 0, false, 0, null);
                break;
        }
    }
}
