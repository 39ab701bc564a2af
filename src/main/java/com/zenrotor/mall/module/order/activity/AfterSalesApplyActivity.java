/*
 * Base screen for after-sales applications that adds a four-column evidence photo grid. A subclass
 * calls initPhotoGrid once rcvAddPicture is bound; tapping the add cell opens the gallery picker,
 * picked images are prepended to the list, and tapping an item's child view removes that entry.
 * Every change is pushed to the adapter with setNewData on the same list.
 */
package com.zenrotor.mall.module.order.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.GlideEngine;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.adapter.ChoosPhotoAdapter;
import com.zenrotor.mall.module.main.entity.ChoosePhotoBean;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请售后（退款、换货）共用的凭证图片：最多 9 张
 */
public abstract class AfterSalesApplyActivity<P extends BasePresenter> extends KBaseActivity<P> {
    @BindView(R.id.rcv_add_picture)
    RecyclerView rcvAddPicture;

    ChoosPhotoAdapter choosPhotoAdapter;
    private final List<ChoosePhotoBean> choosePhotoBeanList = new ArrayList<>();

    /**
     * Must run after ButterKnife binds rcvAddPicture, because the field is null before that.
     */
    protected void initPhotoGrid() {
        choosPhotoAdapter = new ChoosPhotoAdapter();
        rcvAddPicture.setLayoutManager(new GridLayoutManager(this, 4));
        rcvAddPicture.setAdapter(choosPhotoAdapter);
        choosPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the add cell (type 0) opens the picker; taps on picked images do nothing here.
            if (choosPhotoAdapter.getItem(position).getType() == 0) {
                choosePhoto();
            }
        });
        choosPhotoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Removes by adapter position, so it relies on positions matching list indices.
            choosePhotoBeanList.remove(position);
            choosPhotoAdapter.setNewData(choosePhotoBeanList);
        });
        choosPhotoAdapter.setNewData(choosePhotoBeanList);
    }

    private void choosePhoto() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(9 - choosPhotoAdapter.getPictureCount())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia localMedia : result) {
                            // Inserting at index 0 reverses pick order: picks A, B, C end up as C,
                            // B, A ahead of earlier images.
                            choosePhotoBeanList.add(0, new ChoosePhotoBean(1, localMedia.getPath(), localMedia.getRealPath(), localMedia.getMimeType()));
                        }
                        choosPhotoAdapter.setNewData(choosePhotoBeanList);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
