package com.talnelin.framework.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.pm.PackageInfoCompat;

import com.talnelin.framework.update.bean.UpdateBean;
import com.talnelin.framework.update.bean.UpdateParams;
import com.talnelin.framework.update.bean.UpdateResponse;
import com.talnelin.framework.update.listener.OnCheckUpdateListener;
import com.talnelin.framework.update.listener.OnDownloadListenerAdapter;
import com.talnelin.framework.update.utils.ApkUtil;
import com.talnelin.framework.update.utils.Constant;
import com.talnelin.framework.update.utils.JsonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * App 更新：向更新服务（manifest meta-data YTO_UPDATE_CHECK_URL）检查新版本，弹窗提示，下载安装包后安装
 */
public class YtoUpdate {

    public static final YtoUpdate instance = new YtoUpdate();

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean debug;
    private int titleTextColor = 0xFF333333;
    private int agreeTextColor = 0xFFFF7B23;
    private int ignoreTextColor = 0xFF999999;
    private int descriptionTextColor = 0xFF666666;
    private int progressBarColor = 0xFFFF7B23;
    private int backgroundRes;

    private YtoUpdate() {
    }

    public static YtoUpdate getInstance() {
        return instance;
    }

    public YtoUpdate setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public YtoUpdate dialogTitleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    public YtoUpdate dialogButtonAgreeTextColor(int color) {
        agreeTextColor = color;
        return this;
    }

    public YtoUpdate dialogButtonIgnoreTextColor(int color) {
        ignoreTextColor = color;
        return this;
    }

    public YtoUpdate dialogButtonDescriptionTextColor(int color) {
        descriptionTextColor = color;
        return this;
    }

    public YtoUpdate dialogProgressBarColor(int color) {
        progressBarColor = color;
        return this;
    }

    public YtoUpdate dialogBackgroundRes(int res) {
        backgroundRes = res;
        return this;
    }

    /**
     * 检查更新；有新版本且 listener.hasNewVersion 为 true 时弹窗，确认后下载并安装
     *
     * @param showNoUpdateTip 已是最新版本时提示
     */
    public void checkUpdate(Activity activity, UpdateParams params, boolean showNoUpdateTip, OnCheckUpdateListener listener) {
        check(activity, params, showNoUpdateTip, listener, null);
    }

    /**
     * 同 checkUpdate，下载完成后由 installer 拿安装包路径自行安装
     */
    public void checkUpdateAndInstallCustom(Activity activity, UpdateParams params, boolean showNoUpdateTip,
                                            Function1<String, Unit> installer) {
        check(activity, params, showNoUpdateTip, null, installer);
    }

    /**
     * 直接下载 updateBean 的安装包：silent 时后台下载，由 listener 处理结果；否则弹出更新窗口，下载后安装
     */
    public void downloadAndInstall(Context context, UpdateBean updateBean, boolean silent, boolean force,
                                   OnDownloadListenerAdapter listener) {
        init(context);
        if (!silent && context instanceof Activity) {
            updateBean.force = updateBean.force || force;
            showDialog((Activity) context, updateBean, null, null, listener);
        } else {
            download(context, updateBean, listener);
        }
    }

    private void init(Context context) {
        if (Constant.AUTHORITIES == null) {
            Constant.AUTHORITIES = context.getPackageName() + ".updateFileProvider";
        }
    }

    private void check(Activity activity, UpdateParams params, boolean showNoUpdateTip, OnCheckUpdateListener listener,
                       Function1<String, Unit> installer) {
        init(activity);
        final long versionCode = versionCode(activity);
        params.versionCode = (int) versionCode;
        final String url;
        try {
            ApplicationInfo info = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            url = info.metaData == null ? null : info.metaData.getString(Constant.META_CHECK_URL);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (TextUtils.isEmpty(url)) {
            checkFail(activity, showNoUpdateTip, listener, -1, "未配置更新地址");
            return;
        }
        final String body = JsonUtil.toJson(params);
        executor.execute(() -> {
            UpdateResponse response;
            try (Response r = client.newCall(new Request.Builder().url(url).post(RequestBody.create(JSON, body)).build()).execute()) {
                if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                response = JsonUtil.fromJson(r.body().string(), UpdateResponse.class);
            } catch (Exception e) {
                log("check update: " + e);
                mainHandler.post(() -> checkFail(activity, showNoUpdateTip, listener, -1, "检查更新失败"));
                return;
            }
            mainHandler.post(() -> onChecked(activity, response, versionCode, showNoUpdateTip, listener, installer));
        });
    }

    private void onChecked(Activity activity, UpdateResponse response, long versionCode, boolean showNoUpdateTip,
                           OnCheckUpdateListener listener, Function1<String, Unit> installer) {
        if (activity.isFinishing()) return;
        if (response == null || !("200".equals(response.code) || "2000".equals(response.code))) {
            checkFail(activity, showNoUpdateTip, listener, response == null ? -1 : parseInt(response.code),
                    response == null || TextUtils.isEmpty(response.message) ? "检查更新失败" : response.message);
            return;
        }
        UpdateBean bean = response.data;
        if (bean == null || parseInt(bean.version) <= versionCode) {
            if (listener != null) listener.noUpdate();
            if (showNoUpdateTip) Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        if (listener != null && !listener.hasNewVersion(bean)) return;
        showDialog(activity, bean, listener, installer, null);
    }

    private void checkFail(Context context, boolean showTip, OnCheckUpdateListener listener, int code, String msg) {
        if (listener != null) listener.checkFail(code, msg);
        if (showTip) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    private void showDialog(Activity activity, UpdateBean bean, OnCheckUpdateListener listener,
                            Function1<String, Unit> installer, OnDownloadListenerAdapter outer) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(!bean.force);
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        if (backgroundRes != 0) root.setBackgroundResource(backgroundRes);

        TextView title = new TextView(activity);
        title.setText("发现新版本 " + (TextUtils.isEmpty(bean.versionName) ? bean.version : bean.versionName));
        title.setTextColor(titleTextColor);
        title.setTextSize(18);
        root.addView(title);
        TextView description = new TextView(activity);
        description.setText(bean.update_log);
        description.setTextColor(descriptionTextColor);
        description.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(description);
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setProgressTintList(ColorStateList.valueOf(progressBarColor));
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);
        Button agree = new Button(activity);
        agree.setText("立即更新");
        agree.setTextColor(agreeTextColor);
        Button ignore = new Button(activity);
        ignore.setText("暂不更新");
        ignore.setTextColor(ignoreTextColor);
        ignore.setVisibility(bean.force ? View.GONE : View.VISIBLE);
        root.addView(agree);
        root.addView(ignore);

        ignore.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.updateLater();
        });
        agree.setOnClickListener(v -> {
            agree.setEnabled(false);
            agree.setText("正在下载");
            ignore.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            download(activity, bean, new OnDownloadListenerAdapter() {
                @Override
                public void downloading(int max, int progress) {
                    progressBar.setMax(max);
                    progressBar.setProgress(progress);
                    if (outer != null) outer.downloading(max, progress);
                }

                @Override
                public void done(File apk) {
                    dialog.dismiss();
                    if (outer != null) outer.done(apk);
                    if (installer != null) installer.invoke(apk.getAbsolutePath());
                    else ApkUtil.installApk(activity, Constant.AUTHORITIES, apk);
                }

                @Override
                public void error(Exception e) {
                    Toast.makeText(activity, "下载失败，请重试", Toast.LENGTH_SHORT).show();
                    agree.setEnabled(true);
                    agree.setText("立即更新");
                    ignore.setVisibility(bean.force ? View.GONE : View.VISIBLE);
                    if (outer != null) outer.error(e);
                }
            });
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private void download(Context context, UpdateBean bean, OnDownloadListenerAdapter listener) {
        File dir = context.getExternalFilesDir(null);
        String name = bean.apk_url.substring(bean.apk_url.lastIndexOf('/') + 1);
        File apk = new File(new File(dir == null ? context.getFilesDir() : dir, "update"),
                TextUtils.isEmpty(name) || name.contains("?") ? "update.apk" : name);
        executor.execute(() -> {
            try (Response r = client.newCall(new Request.Builder().url(bean.apk_url).build()).execute()) {
                ResponseBody body = r.body();
                if (!r.isSuccessful() || body == null) throw new IOException("HTTP " + r.code());
                apk.getParentFile().mkdirs();
                int max = (int) body.contentLength();
                int total = 0;
                int posted = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        total += n;
                        int percent = max > 0 ? (int) (100L * total / max) : -1;
                        if (percent != posted) {
                            posted = percent;
                            final int progress = total;
                            mainHandler.post(() -> listener.downloading(max, progress));
                        }
                    }
                }
                mainHandler.post(() -> listener.done(apk));
            } catch (Exception e) {
                log("download " + bean.apk_url + ": " + e);
                apk.delete();
                mainHandler.post(() -> listener.error(e));
            }
        });
    }

    private static long versionCode(Context context) {
        try {
            return PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void log(String msg) {
        if (debug) android.util.Log.d("YtoUpdate", msg);
    }
}
