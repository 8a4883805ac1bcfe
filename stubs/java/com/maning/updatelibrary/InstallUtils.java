// Stand-in for the update library's InstallUtils (com.maning.updatelibrary.InstallUtils), written from this app's calls:
// download an APK through OkHttp into app storage, check the install permission, and start the system installer.
package com.maning.updatelibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class InstallUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Activity activity;
    private String apkUrl;
    private DownloadCallBack callBack;

    private InstallUtils(Activity activity) {
        this.activity = activity;
    }

    public static InstallUtils with(Activity activity) {
        return new InstallUtils(activity);
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /** Downloads apkUrl into the app's files; every callback comes on the main thread. */
    public void startDownload() {
        final Handler main = new Handler(Looper.getMainLooper());
        final DownloadCallBack cb = callBack;
        cb.onStart();
        final Request request;
        try {
            request = new Request.Builder().url(apkUrl).build();
        } catch (RuntimeException e) {
            cb.onFail(e);
            return;
        }
        File dir = activity.getExternalFilesDir(null);
        if (dir == null) dir = activity.getFilesDir();
        List<String> segments = request.url().pathSegments();
        String name = segments.get(segments.size() - 1);
        final File file = new File(dir, name.isEmpty() ? "update.apk" : name);
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (call.isCanceled()) cb.cancle();
                        else cb.onFail(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + apkUrl);
                    final long total = response.body().contentLength();
                    long current = 0, lastReport = 0;
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            current += n;
                            if (SystemClock.uptimeMillis() - lastReport >= 200) {
                                lastReport = SystemClock.uptimeMillis();
                                final long done = current;
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        cb.onLoading(total, done);
                                    }
                                });
                            }
                        }
                    }
                    final long size = current;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            cb.onLoading(total < 0 ? size : total, size);
                            cb.onComplete(file.getAbsolutePath());
                        }
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Granted when this app may ask to install packages (always below Android 8). */
    public static void checkInstallPermission(Activity activity, InstallPermissionCallBack callBack) {
        if (Build.VERSION.SDK_INT < 26 || activity.getPackageManager().canRequestPackageInstalls()) {
            callBack.onGranted();
        } else {
            callBack.onDenied();
        }
    }

    /** Starts the system installer for the APK at path. */
    public static void installAPK(Activity activity, String path, InstallCallBack callBack) {
        // The real InstallUtils shares the file through a FileProvider on Android 7 and above;
        // this stub always passes a plain file uri.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            callBack.onSuccess();
        } catch (RuntimeException e) {
            callBack.onFail(e);
        }
    }

    /** Opens the system setting for installing unknown apps; the permission is checked again when the activity resumes. */
    public static void openInstallPermissionSetting(final Activity activity, final InstallPermissionCallBack callBack) {
        if (Build.VERSION.SDK_INT < 26) {
            callBack.onGranted();
            return;
        }
        final Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                if (a != activity) return;
                app.unregisterActivityLifecycleCallbacks(this);
                checkInstallPermission(activity, callBack);
            }

            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) {
                if (a == activity) app.unregisterActivityLifecycleCallbacks(this);
            }
        });
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName())));
    }

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        void cancle();
    }

    public interface InstallPermissionCallBack {
        void onGranted();

        void onDenied();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }
}
