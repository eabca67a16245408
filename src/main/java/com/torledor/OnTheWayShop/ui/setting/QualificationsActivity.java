/*
 * Screen for managing the shop's qualification images: it loads the saved list, lets the user add,
 * select and remove images, and submits the final set. All rows live in one list shown by a
 * BaseQuickAdapter, and isEdit decides whether row checkboxes and the operation bar are shown. New
 * images come from the camera or album after a permission check, are uploaded one by one through
 * QiNiuUploadImage using credentials fetched by getQNY, and are appended on success. Confirm joins
 * every image URL into one comma-separated string and posts it.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.AttestationApi;
import com.torledor.OnTheWayShop.api.PostAdressApi;
import com.torledor.OnTheWayShop.api.QnyApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.ActionSheetDialog;
import com.torledor.OnTheWayShop.dto.AttestationDto;
import com.torledor.OnTheWayShop.dto.ImageDto;
import com.torledor.OnTheWayShop.dto.QNYDto;
import com.torledor.OnTheWayShop.utils.PermissionUtil;
import com.torledor.OnTheWayShop.utils.PictureUtils;
import com.torledor.OnTheWayShop.utils.QiNiuUploadImage;
import com.torledor.OnTheWayShop.widget.Toolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 资质照片
 */
public class QualificationsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @Bind(R.id.toolbarTitle)
    Toolbar toolbarTitle;
    @Bind(R.id.rv_qualification_image)
    RecyclerView rvQualificationImage;
    @Bind(R.id.cb_all_checked)
    CheckBox cbAllChecked;
    @Bind(R.id.ll_operation)
    LinearLayout llOperation;
    /**
     * Edit mode flag, toggled by the toolbar's right button, that shows or hides row checkboxes
     * and the operation bar.
     */
    private boolean isEdit = false;
    private BaseQuickAdapter adapter;
    /**
     * Single list of shown images, shared by the adapter, the click handlers, upload callbacks and
     * getData.
     */
    private List<ImageDto> list;
    /**
     * Index 0 opens the camera and index 1 the album in initImageDialog.
     */
    private String[] titles = {"拍照", "相册"};
    private List<LocalMedia> localMediaList;
    private QiNiuUploadImage qiNiuUploadImage;
    /**
     * init sets an empty QNYDto, and getQNY's success replaces it with the server's data; each
     * upload passes whatever value is held at that moment.
     */
    private QNYDto qnyDto;
    /**
     * Counts uploads started but not yet finished, so the picture cache is cleared only once the
     * last one ends.
     */
    private int pendingUploads = 0;
    /**
     * Used both as the permission request code and as the picture picker request code checked in
     * onActivityResult.
     */
    private final static int IMAGE = 1001;

    @Override
    protected int getViewId() {
        return R.layout.activity_qualifications;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<ImageDto, BaseViewHolder>(R.layout.item_qualifications, list) {
            @Override
            protected void convert(BaseViewHolder helper, ImageDto item) {
                // Row checkbox visibility follows isEdit, so changing isEdit needs a full notify
                // to redraw rows.
                helper.setGone(R.id.cb_is_check, isEdit);
                helper.setBackgroundRes(R.id.cb_is_check, item.isChecked() ? R.drawable.ic_checked_s : R.drawable.ic_checked_n);
                Glide.with(context).load(item.getImageUrl()).into((ImageView) helper.getView(R.id.iv_qualifications));
                // Registering the checkbox as a child click sends its taps to the
                // OnItemChildClickListener, not to the row click that opens the image viewer.
                helper.addOnClickListener(R.id.cb_is_check);
            }
        };
        rvQualificationImage.setLayoutManager(new LinearLayoutManager(context));
        rvQualificationImage.setAdapter(adapter);
        getData();
        getQNY();
        qnyDto = new QNYDto();
        qiNiuUploadImage = QiNiuUploadImage.getInstance();
        qiNiuUploadImage.init();

    }

    @Override
    protected void initListener() {
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title switches between done and edit, and notifyDataSetChanged reruns
                // convert so each row's checkbox follows the new isEdit.
                isEdit = !isEdit;
                toolbarTitle.setRightText(isEdit ? "完成" : "编辑");
                llOperation.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
        rvQualificationImage.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ImageDto dto = (ImageDto) adapter.getItem(position);
                // Flips one item's check flag and then recomputes the select-all box from the
                // whole list.
                dto.setChecked(!dto.isChecked());
                adapter.notifyDataSetChanged();
                initCheckedAll();
            }
        });
        rvQualificationImage.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This local list shadows the field, so the field is reached through
                // QualificationsActivity.this; all URLs plus the tapped position go to
                // PlusImageActivity.
                ArrayList<String> list = new ArrayList<>();
                for (ImageDto dto : QualificationsActivity.this.list) {
                    list.add(dto.getImageUrl());
                }
                Intent intent = new Intent(context, PlusImageActivity.class);
                intent.putStringArrayListExtra("img_list", list);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    private void initCheckedAll() {
        cbAllChecked.setChecked(isCheckedAll());
    }

    /**
     * Returns true for an empty list, because no item fails the check.
     */
    private boolean isCheckedAll() {
        for (ImageDto dto : list) {
            if (!dto.isChecked()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @OnClick({R.id.tv_upload, R.id.tv_delete, R.id.tv_confirm, R.id.cb_all_checked})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_all_checked:
                // CompoundButton toggles itself before the click callback runs, so isChecked is
                // the new state, and it is pushed to every item.
                boolean isChecked = cbAllChecked.isChecked();
                for (ImageDto dto : list) {
                    dto.setChecked(isChecked);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_upload:
                // Caps the total at 9 images; with 9 already shown, no picker opens.
                if (list.size() >= 9) {
                    showMessage("做多上传9张资质图片");
                    return;
                }

                if (PermissionUtil.checkPermission(context, perms)) {
                    initImageDialog();
                } else {
                    // If permissions are granted after this request, onPermissionsGranted opens
                    // the same dialog.
                    PermissionUtil.requestPermission(context, "需要相机读写权限", IMAGE, perms);
                }

                break;
            case R.id.tv_delete:
                // Removal goes through the iterator so items can be dropped during the loop
                // without a ConcurrentModificationException.
                Iterator<ImageDto> iterator = list.iterator();
                while (iterator.hasNext()) {
                    ImageDto dto = iterator.next();
                    if (dto.isChecked()) {
                        iterator.remove();
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_confirm:
                // Confirm needs at least one image, which also gives upload a non-empty string to
                // trim.
                if (list.size() <= 0) {
                    showMessage("请上传店铺资质");
                    return;
                }
                upload();
                break;
        }
    }


    /**
     * All three permissions are checked and requested together before the camera or album opens.
     */
    private static final String perms[] = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        initImageDialog();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void initImageDialog() {
        new ActionSheetDialog.Builder(this)
                .setTitle("请选择")
                .addSheetItem(titles)
                .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String str) {
                        if (position == 0) {
                            //拍照
                            PictureUtils.openCameraNoCrop(context, IMAGE);
                        } else {
                            //相册
                            PictureUtils.openAlbumMore(context, IMAGE, 9 - list.size());
                        }
                    }
                })
                .show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IMAGE) {
                localMediaList = PictureSelector.obtainMultipleResult(data);
                // Each selected picture is uploaded separately from its compressed path, so one
                // pick of several images starts several uploads.
                for (LocalMedia localMedia : localMediaList) {
                    uploadImageToQNY(localMedia.getCompressPath(), requestCode);
                }
            }
        }
    }

    /**
     * Every call shows the loading view, counts one pending upload and names the file with a
     * random UUID so keys do not clash.
     */
    private void uploadImageToQNY(String path, int requestCode) {
        showLoading();
        pendingUploads++;
        String mCurrentCoverTitle = UUID.randomUUID().toString();
        qiNiuUploadImage.setUploadListener(new QiNiuUploadImage.OnUploadListener() {
            @Override
            public void failed(final String message) {
                // Upload results are posted to the UI thread because they touch views, the list
                // and the adapter.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessage(message);
                        dismissLoading();
                        onUploadFinished();
                    }
                });
            }

            @Override
            public void success(final String fileUrl) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // A successful upload appends its returned URL and resyncs select-all,
                        // since the new item is unchecked.
                        QualificationsActivity.this.list.add(new ImageDto(fileUrl));
                        adapter.notifyDataSetChanged();
                        initCheckedAll();
                        onUploadFinished();
                    }
                });
            }
        });
        qiNiuUploadImage.upload(path, mCurrentCoverTitle, qnyDto);
    }

    /**
     * For example, 3 selected pictures raise the counter to 3, and the cache is cleared only when
     * the third result brings it back to 0.
     */
    private void onUploadFinished() {
        pendingUploads--;
        if (pendingUploads == 0) {
            PictureUtils.clearCache(this);
        }
    }

    public void getData() {
        showLoading();
        Http.http.createApi(AttestationApi.class)
                .getData()
                .compose(context.<AttestationDto>applySchedulers())
                .subscribe(new RequestCallBack<AttestationDto>() {
                    @Override
                    public void success(AttestationDto data) {
                        dismissLoading();
                        // The list is cleared and refilled in place, so the adapter keeps pointing
                        // at the same instance passed to setNewData.
                        list.clear();
                        for (AttestationDto.ImageBean imageBean : data.getImage()) {
                            list.add(new ImageDto(imageBean.getImage()));
                        }
                        adapter.setNewData(QualificationsActivity.this.list);
                        initCheckedAll();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }

    /**
     * Fetches the upload data that uploadImageToQNY passes to QiNiuUploadImage.upload; on failure
     * only a message is shown and the earlier value stays.
     */
    private void getQNY() {
        Http.http.createApi(QnyApi.class)
                .getData()
                .compose(context.<QNYDto>applySchedulers())
                .subscribe(new RequestCallBack<QNYDto>() {
                    @Override
                    public void success(QNYDto data) {
                        qnyDto = data;
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                    }
                });
    }

    private void upload() {
        String image = "";
        // Every URL is followed by a comma and the last character is cut off, for example a and b
        // give "a,b," then "a,b"; the caller ensures the list is not empty.
        for (int i = 0; i < list.size(); i++) {
            image += list.get(i).getImageUrl() + ",";
        }
        String substring = image.substring(0, image.length() - 1);

        showLoading();
        Http.http.createApi(PostAdressApi.class)
                .postImage(substring)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) {
                        // The screen stays open after submitting; only a message with the server's
                        // reply is shown.
                        dismissLoading();
                        showMessage(data);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });

    }
}
