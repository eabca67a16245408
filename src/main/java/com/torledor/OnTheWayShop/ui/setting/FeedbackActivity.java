/*
 * Runs a feedback form where the user writes text, attaches images from the gallery or camera, and
 * submits both to the feedback API. Typing updates a character counter. On start it asks for
 * camera and storage permissions if any are missing, sets up the image grid, and fetches an upload
 * domain and token. Each picked image is uploaded to Qiniu cloud storage under a random key. The
 * domain-plus-key URL is kept in checkImageList, aligned by index with the grid's mPicList. submit
 * joins the stored URLs and sends them with the text.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.StringUtil;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.GridViewAdapter;
import com.torledor.OnTheWayShop.api.FeedBackApi;
import com.torledor.OnTheWayShop.api.QnyApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.CreamDiaLog;
import com.torledor.OnTheWayShop.dto.QNYDto;
import com.torledor.OnTheWayShop.utils.PermissionUtil;
import com.torledor.OnTheWayShop.utils.UtilsImageProcess;
import com.torledor.OnTheWayShop.widget.Glide4Engine;
import com.torledor.OnTheWayShop.widget.MyGridView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 文件描述：意见反馈
 */
public class FeedbackActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_content_size)
    TextView tvContentSize;
    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    /**
     * These are the items shown by the grid: the adapter receives this list, and the activity
     * mutates it and then calls notifyDataSetChanged. Gallery picks store local file paths, while
     * camera shots store the uploaded URL.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    private GridViewAdapter mGridViewAddImgAdapter;
    /**
     * Set when the camera option is chosen: a file Uri for fileUri, or a FileProvider content Uri
     * on API 24 and up.
     */
    private Uri imageUri;
    private String checkImagePath;
    /**
     * Upload domain and token from getQNY; the domain is prefixed to each random key to form the
     * image URL.
     */
    private String qnyUrl;
    private String qnyToken;
    /**
     * uploadImageConfig replaces this before every upload.
     */
    private UploadManager uploadManager;
    /**
     * In the camera flow this first holds the local path of the captured bitmap, then, after a
     * successful upload, its remote URL.
     */
    private String pasths;
    /**
     * Comma-joined URL string built by submit; it is null when no upload has succeeded.
     */
    private String images;
    /**
     * Remote URLs of uploaded images, joined on submit, one entry per grid picture; an entry stays
     * null until its upload reports success.
     */
    private List<String> checkImageList = new ArrayList<>();
    /**
     * Fixed capture file on external storage, used only to build imageUri.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    //拍照上传图片
    private static final int CODE_CHECK_IDREQUEST = 161;
    private static final int CODE_CHECK_IDOffREQUEST = 162;
    /**
     * Of these request codes, onActivityResult handles only CODE_CHECK_REQUEST (gallery) and
     * CODE_CHECK_CREAMREQUEST (camera); results for the others pass through without effect.
     */
    private static final int CODE_CHECK_REQUEST = 163;
    private static final int CODE_CHECK_SHOPLOG = 164;
    private static final int CODE_CHECK_HANDPGOTO = 165;
    private static final int CODE_CHECK_CREAMSHOPLOG = 166;
    private static final int CODE_CHECK_CREAMIDCARD = 167;
    private static final int CODE_CHECK_CREAMOFFCARD = 168;
    private static final int CODE_CHECK_CREAMREQUEST = 169;
    private static final int CODE_CHECK_CREAMREHANDPHOTO = 2576;
    /**
     * All three must be granted, otherwise init asks for them with request code 0; the granted and
     * denied callbacks do nothing.
     */
    private static final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected int getViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (!PermissionUtil.checkPermission(this, perms)) {
            PermissionUtil.requestPermission(this, "需要相机读写权限", 0, perms);
        }
        initGridView();
        // Until success arrives, qnyUrl and qnyToken stay null. A failure leaves them that way
        // and shows the error message.
        getQNY();
    }

    private void getQNY() {
        //七牛云 获取域名跟token
        Http.http.createApi(QnyApi.class).getData().compose(context.applySchedulers()).subscribe(new RequestCallBack<QNYDto>() {
            @Override
            public void success(QNYDto result) {
                qnyUrl = result.getDomain();
                qnyToken = result.getToken();
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                showMessage(errorMsg);
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {
        //content实时刷新
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length over a fixed 200, so typing hello gives
                // 5/200 and an empty field gives 0/200. Here 200 is only part of the label.
                if (!StringUtil.isEmpty(etContent.getText().toString())) {
                    tvContentSize.setText(etContent.getText().toString().length() + "/" + 200);
                } else {
                    tvContentSize.setText("0" + "/" + 200);
                }
            }
        });


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated FeedbackActivity$$ViewBinder.
        ButterKnife.bind(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled picks and pick failures are ignored.
        if (resultCode == -1) {
            if (requestCode == CODE_CHECK_REQUEST) {
                // Each returned Uri is turned into a file path by getRealFilePath, which may yield
                // null.
                List<Uri> mSelected = Matisse.obtainResult(data);
                // only the newly selected images need uploading
                int start = mPicList.size();
                // A null placeholder is appended to checkImageList for each picture, so both lists
                // keep the same length and index. For example, with two pictures already present
                // and one new pick, start is 2 and only index 2 is uploaded.
                for (int i = 0; i < mSelected.size(); i++) {
                    String realFile = getRealFilePath(this, mSelected.get(i));
                    mPicList.add(realFile);
                    checkImageList.add(null);
                    mGridViewAddImgAdapter.notifyDataSetChanged();
                }
                for (int i = start; i < mPicList.size(); i++) {
                    // showLoading runs once per upload, and each completion calls dismissLoading
                    // once.
                    showLoading();
                    //七牛上传配置
                    uploadImageConfig();
                    //七牛上传
                    String key = UUID.randomUUID().toString() + ".png";
                    // Captures the index for the callback, because the changing loop variable
                    // cannot be used inside the anonymous class.
                    int at = i;
                    uploadManager.put(mPicList.get(i), key, qnyToken,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String upKey, ResponseInfo info, JSONObject res) {
                                    // On failure the placeholder stays null, so submit skips that
                                    // picture even though the grid still shows it.
                                    if (info.isOK()) {
                                        checkImagePath = qnyUrl + key;
                                        // Stored at the picture's grid position, whatever order
                                        // the completions arrive in.
                                        checkImageList.set(at, checkImagePath);
                                    } else {
                                        showMessage("选择图片失败");
                                    }
                                    dismissLoading();
                                }

                            }, null);
                }
            } else if (requestCode == CODE_CHECK_CREAMREQUEST) {
                // Camera result: no output Uri was given, so the picture arrives as a Bitmap under
                // the data extra. A missing intent, extras or bitmap ends here with a message.
                Bundle bundle = data == null ? null : data.getExtras();
                Bitmap bitmapoff = bundle == null ? null : (Bitmap) bundle.get("data");
                if (bitmapoff == null) {
                    showMessage("选择图片失败");
                    return;
                }
                // The path returned by UtilsImageProcess.getPath is what gets uploaded next.
                pasths = UtilsImageProcess.getPath(bitmapoff);
                showLoading();
                //七牛上传配置
                uploadImageConfig();
                //七牛上传
                String key = UUID.randomUUID().toString() + ".png";
                uploadManager.put(pasths, key, qnyToken,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String upKey, ResponseInfo info, JSONObject res) {
                                if (info.isOK()) {
                                    // Unlike the gallery flow, nothing is added before the upload.
                                    // Both lists grow together only on success, and the grid then
                                    // shows the remote URL.
                                    pasths = qnyUrl + key;
                                    mPicList.add(pasths);
                                    checkImageList.add(pasths);
                                    mGridViewAddImgAdapter.notifyDataSetChanged();
                                } else {
                                    showMessage("选择图片失败");
                                }
                                dismissLoading();

                            }

                        }, null);

            }
        }
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Reset so each submit rebuilds the string. Non-null entries are joined with a trailing
        // comma, so [a, null, b] gives a,b, and no uploaded image leaves images null.
        images = null;
        for (int i = 0; i < checkImageList.size(); i++) {
            if (checkImageList.get(i) != null) images = (images == null ? "" : images) + checkImageList.get(i) + ",";
        }
        showLoading();
        // Sends images and the text. Success shows the server's message and closes the screen;
        // failure shows the error and keeps the form for another try.
        Http.http.createApi(FeedBackApi.class).delted(images, etContent.getText().toString()).compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String result) throws IOException {
                dismissLoading();
                showMessage(result);
                finish();
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                dismissLoading();
                showMessage(errorMsg);
            }
        });
    }


    /**
     * 初始化Gridview
     */
    private void initGridView() {
        // The adapter shares mPicList, and its delete callback removes the same index from
        // checkImageList so the two lists stay aligned.
        mGridViewAddImgAdapter = new GridViewAdapter(FeedbackActivity.this, mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);
        mGridViewAddImgAdapter.setItemOnclick(new GridViewAdapter.deleted() {
            @Override
            public void deleted(int position) {
                mPicList.remove(position);
                checkImageList.remove(position);
                mGridViewAddImgAdapter.notifyDataSetChanged();//notifyDataSetChanged各适配器都会有这个方法用来更新列表数据。
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The last child cell opens the picture dialog unless six pictures are present; in
                // that case it opens the viewer like any other cell. Both dialog branches pass
                // type 2.
                if (position == adapterView.getChildCount() - 1) {
                    if (mPicList.size() == 6) {
                        viewPluImg(position);
                    } else {
                        if (mPicList.size() == 0) {
                            initshowDiaLog(2);
                        } else {
                            initshowDiaLog(2);
                        }
                    }
                } else {
                    viewPluImg(position);
                }
            }
        });

    }


    /**
     * 查看大图
     *
     * @param position 图片所在集合position
     */
    private void viewPluImg(int position) {
        // Starts PlusImageActivity with the whole list and the tapped index; onActivityResult has
        // no case for request code 10.
        Intent intent = new Intent(FeedbackActivity.this, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    /**
     * 选择图片方式弹窗（相册或拍照）
     */
    public void initshowDiaLog(int creaType) {
        new CreamDiaLog(this) {
            @Override
            public void btnPickBySelect() {
                // creaType selects the gallery request code. The grid passes 2, giving
                // CODE_CHECK_REQUEST, one of the two codes handled on return.
                switch (creaType) {
                    case 1:
                        SelectPhoto(1, CODE_CHECK_SHOPLOG);//自定义相册
                        break;
                    case 2:
                        SelectPhoto(1, CODE_CHECK_REQUEST);//自定义相册
                        break;
                    case 3:
                        SelectPhoto(1, CODE_CHECK_IDREQUEST);//自定义相册
                        break;
                    case 4:
                        SelectPhoto(1, CODE_CHECK_IDOffREQUEST);//自定义相册
                        break;
                    case 5:
                        SelectPhoto(1, CODE_CHECK_HANDPGOTO);//自定义相册
                        break;

                }
            }

            @Override
            public void btnPickByTake() {
                // A file Uri for fileUri, replaced on API 24 and up by a FileProvider content Uri
                // under the app's authority.
                imageUri = Uri.fromFile(fileUri);
                ////通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(FeedbackActivity.this, "com.torledor.OnTheWayShop.fileprovider", fileUri);
                }
                switch (creaType) {
                    case 1:
                        opencarema(CODE_CHECK_CREAMSHOPLOG);//调用相机
                        break;
                    case 2:
                        // Type 2 fires the capture intent without an output Uri, so the result
                        // comes back as the data bitmap. When no app handles the intent, nothing
                        // happens.
                        Intent tanke_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (tanke_intent.resolveActivity(getPackageManager()) != null) {
                            startActivityForResult(tanke_intent, CODE_CHECK_CREAMREQUEST);
                        }
                        break;
                    case 3:
                        opencarema(CODE_CHECK_CREAMIDCARD);//调用相机
                        break;
                    case 4:
                        opencarema(CODE_CHECK_CREAMOFFCARD);//调用相机
                        break;
                    case 5:
                        opencarema(CODE_CHECK_CREAMREHANDPHOTO);//调用相机
                        break;
                }
            }
        }.show();
    }

    /**
     * 打开相册选择图片
     */
    private void SelectPhoto(int count, int Result_code) {
        //自定义相册
        Matisse.from(FeedbackActivity.this)
                .choose(MimeType.ofAll())//照片视频全部显示
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .maxSelectable(count)//最大选择数量
                .imageEngine(new Glide4Engine())    //选择图片框架
                .forResult(Result_code);
    }

    /**
     * 调用相机
     */
    public void opencarema(int resultCode) {

        //调用相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //调用系统相机
        startActivityForResult(intent, resultCode);
    }

    /**
     * Turns a Uri into a file path. A Uri with no scheme or the file scheme gives its path, and a
     * content Uri is queried for the MediaStore DATA column. Null is returned for a null Uri, any
     * other scheme, a missing cursor, no row, or no such column.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }


    //上传图片配置
    private void uploadImageConfig() {
        // Called before each upload, so every upload builds a fresh configuration and a new
        // UploadManager.
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)
                .responseTimeout(60)
                .zone(FixedZone.zone2)
                .build();
        uploadManager = new UploadManager(config);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
