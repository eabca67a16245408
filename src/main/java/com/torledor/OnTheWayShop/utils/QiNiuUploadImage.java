/*
 * Uploads a local image file to Qiniu storage and reports the resulting public URL. One shared
 * instance holds the UploadManager and a single listener. init must run once before upload,
 * otherwise uploadManager is null. The completion handler reads the listener field only when the
 * upload ends, so a listener set right after upload(...) in a chain still receives the outcome.
 */
package com.torledor.OnTheWayShop.utils;

import android.util.Log;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.torledor.OnTheWayShop.dto.QNYDto;

import org.json.JSONException;
import org.json.JSONObject;

public class QiNiuUploadImage {

    private UploadManager uploadManager;
    /**
     * Created on the first getInstance call and reused afterward.
     */
    private static QiNiuUploadImage mQiNiuUploadImage;
    /**
     * One listener serves all uploads, so setting a new one also redirects the results of uploads
     * still running.
     */
    private OnUploadListener onUploadListener;

    public static QiNiuUploadImage getInstance() {
        if (mQiNiuUploadImage == null) {
            mQiNiuUploadImage = new QiNiuUploadImage();
        }
        return mQiNiuUploadImage;
    }

    public void init() {
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)           // 链接超时，秒
                .responseTimeout(60)          // 服务器响应超时，秒
                .zone(FixedZone.zone2)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        uploadManager = new UploadManager(config);
    }


    public QiNiuUploadImage upload(String imageLocalPath, String photoName, QNYDto token) {

        uploadManager.put(imageLocalPath, photoName, token.getToken(),
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject response) {
                        if (info.isOK()) {
                            try {
                                // The URL is the token's domain followed by the key the server
                                // returned: domain "D/" with key "p.jpg" gives "D/p.jpg". A
                                // missing key throws JSONException, which is reported as failed.
                                String imageUrl = token.getDomain() + info.response.getString("key");
                                Log.d("imageUrl", "imageUrl = " + imageUrl);
                                if (onUploadListener != null) {
                                    onUploadListener.success(imageUrl);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (onUploadListener != null) {
                                    onUploadListener.failed(e.getMessage());
                                }
                            }
                        } else {
                            if (onUploadListener != null) {
                                onUploadListener.failed(info.error);
                            }
                        }
                    }
                }, null);
        return this;
    }

    public QiNiuUploadImage setUploadListener(OnUploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
        return this;
    }

    public interface OnUploadListener {
        void success(String imageUrl);

        void failed(String message);
    }

}
