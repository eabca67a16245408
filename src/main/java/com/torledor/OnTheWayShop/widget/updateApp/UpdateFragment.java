/*
 * Offers an app update, then downloads and installs it. showFragment packs the values into the
 * fragment's arguments, and onCreateView reads them back. The update button starts download, which
 * streams the apk on a new thread into the app's external downloads folder and moves the progress
 * bar. It then posts back to the main thread to either install through a FileProvider uri or show
 * a toast and re-enable the button. A forced update hides cancel and cannot be dismissed by back
 * or outside taps.
 */
package com.torledor.OnTheWayShop.widget.updateApp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Offers a new version with its notes. Update downloads the apk from the url, showing the
 * progress, and then hands it to the system installer through the app's file provider
 * (packageName + ".fileprovider"). A forced update has no way to put it off.
 */
public class UpdateFragment extends DialogFragment {
    private ProgressBar progress;
    private TextView btnUpdate;

    /**
     * md5: the apk's checksum; not checked here (the caller passes none).
     */
    public static void showFragment(FragmentActivity activity, boolean isForce, String version, String url,
                                    String apkName, String content, String packageName, String md5) {
        // The values travel as arguments rather than fields, so they survive the fragment being
        // recreated by the system.
        Bundle args = new Bundle();
        args.putBoolean("isForce", isForce);
        args.putString("version", version);
        args.putString("url", url);
        args.putString("apkName", apkName);
        args.putString("content", content);
        args.putString("packageName", packageName);
        UpdateFragment fragment = new UpdateFragment();
        fragment.setArguments(args);
        // When forced, back presses and outside taps do not dismiss the dialog; the cancel button
        // is hidden separately in onCreateView.
        fragment.setCancelable(!isForce);
        fragment.show(activity.getSupportFragmentManager(), "UpdateFragment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Bundle args = getArguments();
        View view = inflater.inflate(R.layout.fragment_update, container, false);
        ((TextView) view.findViewById(R.id.tv_version)).setText("发现新版本 " + args.getString("version"));
        ((TextView) view.findViewById(R.id.tv_content)).setText(args.getString("content"));
        progress = view.findViewById(R.id.progress);
        btnUpdate = view.findViewById(R.id.btn_update);
        View btnCancel = view.findViewById(R.id.btn_cancel);
        // A forced update removes the cancel button entirely (GONE), leaving update as the only
        // action.
        btnCancel.setVisibility(args.getBoolean("isForce") ? View.GONE : View.VISIBLE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button stops a second tap from starting a parallel download into
                // the same file. It is enabled again only after a failure.
                btnUpdate.setEnabled(false);
                progress.setVisibility(View.VISIBLE);
                // The file is named apkName + ".apk" in the app-specific Downloads folder, which
                // the file provider's paths must cover for install to get a uri.
                File apk = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), args.getString("apkName") + ".apk");
                download(args.getString("url"), apk, args.getString("packageName"));
            }
        });
        return view;
    }

    private void download(final String url, final File apk, final String packageName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done = false;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // The length is -1 when the server sends none; the bar then stays where it is
                    // until the end.
                    long total = connection.getContentLength();
                    // try-with-resources closes both streams even when reading fails, before the
                    // catch deletes the partial file.
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        long read = 0;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            read += n;
                            if (total > 0) {
                                // Percent done: 4 MB read of 16 MB gives 25. read is a long, so
                                // read * 100 does not overflow for large files.
                                progress.setProgress((int) (read * 100 / total));
                            }
                        }
                    }
                    // Reached only if every read and write, and closing both streams, succeeded.
                    done = true;
                } catch (Exception e) {
                    // Any failure, such as a bad url, a dropped connection or a full disk, removes
                    // the partial apk so it is not installed.
                    apk.delete();
                }
                // Copied into a final local so the posted Runnable can read it.
                final boolean ok = done;
                // post runs the outcome on the main thread, where the toast, the button and
                // startActivity belong.
                progress.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            install(apk, packageName);
                        } else {
                            ToastUtil.toast("下载失败，请重试");
                            btnUpdate.setEnabled(true);
                        }
                    }
                });
            }
        }).start();
    }

    private void install(File apk, String packageName) {
        // The authority is packageName + ".fileprovider"; if it differs from the provider declared
        // in the manifest, getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(requireContext(), packageName + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // GRANT_READ lets the installer open the content uri, and NEW_TASK starts it as its own
        // task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
