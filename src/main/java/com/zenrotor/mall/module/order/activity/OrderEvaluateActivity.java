/*
 * Lets the user rate an order, add a review text and attach photos or a video, then submits the
 * review. initView sets all eight star bars to full and copies each change into a matching double
 * field. It also wires the photo grid, whose add item starts a storage and camera permission check
 * before opening the media picker. Picked media goes into choosePhotoBeanList, which the adapter
 * shows and reports counts from. Submit packs the text, stars, staff id and order id into a
 * PostOrdpjBean and hands it to the presenter, choosing image upload, video upload or a plain
 * submit. orderEvaluateSuccess posts a list refresh event and closes the screen.
 */
package com.zenrotor.mall.module.order.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.GlideEngine;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.BQJPremissionEnum;
import com.zenrotor.mall.module.main.adapter.ChoosPhotoAdapter;
import com.zenrotor.mall.module.main.entity.ChoosePhotoBean;
import com.zenrotor.mall.module.main.event.OrderListRefreshEvent;
import com.zenrotor.mall.module.order.contact.OrderEvaluateView;
import com.zenrotor.mall.module.order.presenter.OrderEvaluatePresenter;
import com.zenrotor.mall.old.MyUtils.KeyboardUtils;
import com.zenrotor.mall.old.MyUtils.StarRatingView;
import com.zenrotor.mall.old.bean.PostOrdpjBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.popupwindow.PremissionPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class OrderEvaluateActivity extends KBaseActivity<OrderEvaluatePresenter> implements OrderEvaluateView, EasyPermissions.PermissionCallbacks {

    private static final int PRC_PHOTO_PICKER = 1;

    @BindView(R.id.orderpj_edt)
    EditText orderpjEdt;
    @BindView(R.id.orderpj_wytv1)
    TextView orderpjWytv1;
    @BindView(R.id.orderpj_wytv2)
    TextView orderpjWytv2;
    @BindView(R.id.orderpj_wytv3)
    TextView orderpjWytv3;
    @BindView(R.id.orderpj_wytv4)
    TextView orderpjWytv4;
    @BindView(R.id.ordpj_kefuimg)
    ImageView ordpjKefuimg;
    @BindView(R.id.ordpj_kefuname)
    TextView ordpjKefuname;
    @BindView(R.id.orderpj_wytv5)
    TextView orderpjWytv5;
    @BindView(R.id.orderpj_wytv6)
    TextView orderpjWytv6;
    @BindView(R.id.orderpj_wytv7)
    TextView orderpjWytv7;
    @BindView(R.id.orderpj_wytv8)
    TextView orderpjWytv8;
    @BindView(R.id.orderpj_wytv9)
    TextView orderpjWytv9;
    @BindView(R.id.orderpj_wytv10)
    TextView orderpjWytv10;
    @BindView(R.id.orderpj_edt2)
    EditText orderpjEdt2;
    @BindView(R.id.ordpj_star1)
    StarRatingView ordpjStar1;
    @BindView(R.id.ordpj_star2)
    StarRatingView ordpjStar2;
    @BindView(R.id.ordpj_star3)
    StarRatingView ordpjStar3;
    @BindView(R.id.ordpj_star4)
    StarRatingView ordpjStar4;
    @BindView(R.id.ordpj_star6)
    StarRatingView ordpjStar6;
    @BindView(R.id.ordpj_star7)
    StarRatingView ordpjStar7;
    @BindView(R.id.ordpj_star8)
    StarRatingView ordpjStar8;
    @BindView(R.id.ordpj_star9)
    StarRatingView ordpjStar9;
    @BindView(R.id.rcv_add_picture)
    RecyclerView rcvAddPicture;
    @BindView(R.id.tv_order_evaluate_submit)
    TextView tvOrderEvaluateSubmit;

    /**
     * Each value is the bar's rate divided by 2, with a floor of 1. star1 to star4 come from bars
     * 1 to 4. star5 to star8 come from bars 6 to 9, since no bar 5 is bound. The defaults of 5
     * match the initial setRate(10).
     */
    private double star1 = 5, star2 = 5, star3 = 5, star4 = 5, star5 = 5, star6 = 5, star7 = 5, star8 = 5;

    ChoosPhotoAdapter choosPhotoAdapter;

    /**
     * The same list instance is passed back to the adapter after every add or delete, so the
     * adapter's picture and video counts follow this list.
     */
    List<ChoosePhotoBean> choosePhotoBeanList;


    /**
     * The order id travels as the "orderId" extra and is read back by getOrderId when the review
     * is submitted.
     */
    public static void jumpOrderEvaluate(Activity activity, String orderId) {
        Intent intent = new Intent(activity, OrderEvaluateActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    private String getOrderId() {
        // Returns null if the screen was started without the "orderId" extra.
        return getIntent().getStringExtra("orderId");
    }

    @Override
    public OrderEvaluatePresenter initPresenter() {
        return new OrderEvaluatePresenter(this);
    }

    @Override
    protected void initView() {
        initToolBar(true, "订单评价");

        // When the stored staff id is "9999" the fixed label is shown; any other id is shown
        // inside the parentheses.
        if (BQJSPUtils.getStaffId(this).equals("9999")) {
            ordpjKefuname.setText("示例商城(总部)");
        } else {
            ordpjKefuname.setText("示例商城(" + BQJSPUtils.getStaffId(this) + ")");
        }

        // A rate of 10 shows as 5 stars, which matches the default of 5 in the star fields.
        ordpjStar1.setRate(10);
        ordpjStar2.setRate(10);
        ordpjStar3.setRate(10);
        ordpjStar4.setRate(10);
        ordpjStar6.setRate(10);
        ordpjStar7.setRate(10);
        ordpjStar8.setRate(10);
        ordpjStar9.setRate(10);

        //单位星级
        ordpjStar1.setOnRateChangeListener((rate) -> {
            // A rate of 0 or 1 is pushed back to 2 on the bar and recorded as 1 star, so no
            // category can drop below one star. A rate of 8 records 4.
            if (rate < 2) {//最少一颗星
                ordpjStar1.setRate(2);
                star1 = 1;
            } else {
                star1 = rate / 2;
            }
        });
        ordpjStar2.setOnRateChangeListener((rate) -> {
            if (rate < 2) {//最少一颗星
                ordpjStar2.setRate(2);
                star2 = 1;
            } else {
                star2 = rate / 2;
            }
        });
        ordpjStar3.setOnRateChangeListener((rate) -> {
            if (rate < 2) {//最少一颗星
                ordpjStar3.setRate(2);
                star3 = 1;
            } else {
                star3 = rate / 2;
            }
        });
        ordpjStar4.setOnRateChangeListener((rate) -> {
            if (rate < 2) {//最少一颗星
                ordpjStar4.setRate(2);
                star4 = 1;
            } else {
                star4 = rate / 2;
            }
        });

        // Bar 6 feeds star5, and bars 7 to 9 feed star6 to star8, one step behind the bar numbers.
        ordpjStar6.setOnRateChangeListener((rate) -> {
            if (rate < 2) {//最少一颗星
                ordpjStar6.setRate(2);
                star5 = 1;
            } else {
                star5 = rate / 2;
            }
        });
        ordpjStar7.setOnRateChangeListener((rate) -> {
            if (rate < 2) {//最少一颗星
                ordpjStar7.setRate(2);
                star6 = 1;
            } else {
                star6 = rate / 2;
            }
        });
        ordpjStar8.setOnRateChangeListener((rate) -> {
            if (rate < 2) {//最少一颗星
                ordpjStar8.setRate(2);
                star7 = 1;
            } else {
                star7 = rate / 2;
            }
        });
        ordpjStar9.setOnRateChangeListener((rate) -> {
            if (rate < 2) {//最少一颗星
                ordpjStar9.setRate(2);
                star8 = 1;
            } else {
                star8 = rate / 2;
            }
        });

        // Four thumbnails per row in the picture grid.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        choosPhotoAdapter = new ChoosPhotoAdapter();
        rcvAddPicture.setLayoutManager(manager);
        rcvAddPicture.setAdapter(choosPhotoAdapter);
        choosPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only an item of type 0 opens the picker. Picked media is stored with type 1, so
                // tapping a thumbnail does nothing.
                if (((ChoosePhotoBean) adapter.getItem(position)).getType() == 0) {
                    choicePhotoWrapper();
                }
            }
        });
        choosPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChoosePhotoBean bean = (ChoosePhotoBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                // The adapter position is used directly as the index into choosePhotoBeanList,
                // which holds only when the two lists line up item for item.
                if (view.getId() == R.id.img_delete) {
                    choosePhotoBeanList.remove(position);
                    choosPhotoAdapter.setNewData(choosePhotoBeanList);
                    choosPhotoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Needs choosPhotoAdapter to exist already, so initView must have run before this method.
        choosePhotoBeanList = new ArrayList<>();
        choosPhotoAdapter.setNewData(choosePhotoBeanList);
        choosPhotoAdapter.notifyDataSetChanged();
    }

    private void chooseResource() {
        // Pictures and a video are never mixed. With 3 pictures already added, the gallery offers
        // images only, with room for 6 more and none for video. With one video and no pictures it
        // offers all types, but both limits are 0. With nothing added it allows up to 9 images or
        // 1 video.
        PictureSelector.create(OrderEvaluateActivity.this)
                .openGallery(choosPhotoAdapter.getPictureCount() > 0 ? SelectMimeType.ofImage() : SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxVideoSelectNum(choosPhotoAdapter.getPictureCount() > 0 ? 0 : 1 - choosPhotoAdapter.getVideoCount())
                .setMaxSelectNum(choosPhotoAdapter.getVideoCount() > 0 ? 0 : 9 - choosPhotoAdapter.getPictureCount())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result changes nothing, and cancelling the picker does
                        // nothing either.
                        if (result != null && result.size() > 0) {
                            for (LocalMedia localMedia : result) {
                                // Each item is inserted at index 0, so the last picked item
                                // appears first and new media stays ahead of any items already in
                                // the list.
                                choosePhotoBeanList.add(0, new ChoosePhotoBean(1, localMedia.getPath(), localMedia.getRealPath(), localMedia.getMimeType()));
                            }
                            choosPhotoAdapter.setNewData(choosePhotoBeanList);
                            choosPhotoAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * With all three permissions granted the picker opens at once. Otherwise the system request
     * runs, and EasyPermissions calls this method again once every permission in the set has been
     * granted.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // 拍照方法
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            chooseResource();
        } else {
            // Do not have permissions, request them now
            // 申请摄像头成功失败回调（申请储存空间包括摄像头，同时进行）
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The popup cannot be dismissed by a touch outside it or by the back button, so the user
        // must act on the popup itself.
        if (requestCode == PRC_PHOTO_PICKER) {
            CenterPopupView pubCenterPopupView =
                    new PremissionPopupWindow(this, BQJPremissionEnum.WRITE_SD_CARD.getTitle(), BQJPremissionEnum.WRITE_SD_CARD.getContent());
            new XPopup.Builder(pubCenterPopupView.getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(pubCenterPopupView)
                    .show();
        }
    }


    @OnClick({R.id.tv_order_evaluate_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_order_evaluate_submit) {
            submitOrderEvaluate();
        }
    }

    /**
     * Reads all inputs when submit is pressed. Nothing is checked first, so an empty review text
     * is sent as an empty string.
     */
    private void submitOrderEvaluate() {
        PostOrdpjBean bean = new PostOrdpjBean();
        PostOrdpjBean.staffModel staffModel = new PostOrdpjBean.staffModel();
        PostOrdpjBean.brandModel brandModel = new PostOrdpjBean.brandModel();
        bean.setContent(orderpjEdt.getText().toString());
        bean.setOrderId(getOrderId());

        staffModel.setStaffId(BQJSPUtils.getStaffId(this));
        staffModel.setStaffContent(orderpjEdt2.getText().toString());
        // Doubles become strings through concatenation, so a default rating is sent as "5.0" and a
        // clamped one as "1.0".
        staffModel.setReplySpeed(star5 + "");
        staffModel.setHandleQuestion(star6 + "");
        staffModel.setHandleManner(star7 + "");
        staffModel.setReturnVisit(star8 + "");

        brandModel.setOnlineSpeed(star1 + "");
        brandModel.setFashionBeauty(star2 + "");
        brandModel.setQualityGood(star3 + "");
        brandModel.setGoodProducts(star4 + "");

        bean.setBrandModel(brandModel);
        bean.setStaffModel(staffModel);

        // Pictures take priority: if any are present only the image upload runs with the bean. The
        // video upload runs only when there are no pictures, and orderEvaluate runs directly when
        // there is no media at all.
        if (choosPhotoAdapter.getPictureList() != null && choosPhotoAdapter.getPictureList().size() > 0) {
            presenter.mutilyImageUpload(choosPhotoAdapter.getPictureList(),bean);
        } else if (choosPhotoAdapter.getVideoList() != null && choosPhotoAdapter.getVideoList().size() > 0) {
            presenter.videoUpload(choosPhotoAdapter.getVideoList(), bean);
        } else {
            presenter.orderEvaluate(bean);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, KeyboardUtils decides whether to hide the keyboard for the focused view. If
        // hideInputMethod returns true, the touch is consumed and goes no further.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isShouldHideInput(v, ev)) {
                if (KeyboardUtils.hideInputMethod(this, v, this)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void orderEvaluateSuccess() {
        // Posts the refresh event before finish so any subscribed order list can reload before
        // this screen closes.
        EventBus.getDefault().post(new OrderListRefreshEvent());
        finish();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_pj;
    }
}
