/*
 * Checks a remote XML file for a newer version of the app and, if the user agrees, downloads it
 * and offers to install it. checkUpdate fetches the info off the main thread with
 * getAppUpdateInfo, then on the main thread compares versions and shows either the dismissable or
 * the forced dialog. Accepting checks for Wi-Fi, may ask again, and calls startDownload, which
 * asks getDownloadStatus whether a file with the same name is already downloading or downloaded
 * before enqueuing a new one. The shared static receiver, registered just before each enqueue,
 * prompts the install once DownloadManager reports completion.
 */
package com.ralrovel.insurance.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Xml;

import com.ralrovel.insurance.BaseActivity;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.entity.AppUpdateInfo;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;
import com.rey.material.app.ThemeManager;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 检查更新
 */

public class UpdateUtils {
    /**
     * Shared by every download: startDownload registers it on the application context before each
     * enqueue, and it unregisters itself on the first broadcast it receives, so it handles one
     * completion per registration.
     */
    private static BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            context.unregisterReceiver(this);
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // The id picks the finished download; getDownloadUriById returns null unless that
                // download's status is successful, and promptInstall gets whatever it returns.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                AppUtils.promptInstall(context, getDownloadUriById(context, id));// 弹出安装提示
            }
        }

    };

    /**
     * isForceCheck marks a check the user asked for: it shows a progress dialog and a toast for
     * every outcome, while an automatic check stays silent unless a newer version is found. The
     * context is cast to BaseActivity for the progress dialog and for showing update dialogs, so
     * it must be one in those cases.
     */
    public static void checkUpdate(final Context context, final boolean isForceCheck) {
        // Without a network the check ends at once; only a forced check tells the user why.
        if (!NetUtils.isConnected(context)) {
            if (isForceCheck) {
                ToastUtils.showToast(context, "请检查网络连接");
            }
            return;
        }
        if (isForceCheck) {
            ((BaseActivity) context).showProgressDialog("正在检查更新，请稍后...");
        }
        // The blocking HTTP fetch runs on the io scheduler and results come back on the main
        // thread, where dialogs and toasts can be shown. getAppUpdateInfo catches its own
        // exceptions, so a failed fetch arrives in onNext with isSuccessed false, not in onError.
        Observable.create(
                new Observable.OnSubscribe<AppUpdateInfo>() {
                    @Override
                    public void call(Subscriber<? super AppUpdateInfo> subscriber) {
                        AppUpdateInfo info = getAppUpdateInfo();
                        subscriber.onNext(info);
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppUpdateInfo>() {
                    @Override
                    public void onCompleted() {
                        if (isForceCheck) {
                            ((BaseActivity) context).dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isForceCheck) {
                            ((BaseActivity) context).dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onNext(AppUpdateInfo info) {
                        if (isForceCheck) {
                            ((BaseActivity) context).dismissProgressDialog();
                        }
                        // The server version is parsed as an integer and compared with the
                        // installed version code: for a server value of "12" and an installed code
                        // of 11 the update dialog appears, while a server value of 11 or lower
                        // counts as up to date.
                        if (info.isSuccessed()) {
                            // 存在更新的版本
                            if (Integer.parseInt(info.getVersion()) >
                                    AppUtils.getAppVersionCode(context)) {

                                // Only the exact string "N" gives the dismissable dialog; any
                                // other value, such as "Y" or "n", shows the forced one.
                                if (!info.getIsForce().equals("N")) {//强制安装
                                    showUpdateConfirmDialogForce(context, info);
                                } else {//正常
                                    showUpdateConfirmDialog(context, info);
                                }

                            } else {
                                if (isForceCheck) {
                                    ToastUtils.showToast(context, "当前已经是最新版本");
                                }
                            }
                        } else if (isForceCheck) {
                            ToastUtils.showToast(context, "检查更新失败");
                        }
                    }
                });
    }

    /**
     * 获取xml 更新信息
     */
    public static AppUpdateInfo getAppUpdateInfo() {
        // Blocks on the network, so it must not run on the main thread. Fields whose tags are
        // missing from the XML are left unset, and isSuccessed tells whether the request and
        // parsing finished without an exception.
        AppUpdateInfo updateInfo = new AppUpdateInfo();
        final String urlPath = "http://apps.insurer.example/baoxian/updateinfo/insurance.xml";
        HttpURLConnection httpUrlConn = null;
        try {
            final URL url = new URL(urlPath);
            httpUrlConn = (HttpURLConnection) url.openConnection();
            // A connect or read taking longer than 3 seconds throws, and the catch below turns
            // that into an unsuccessful result.
            httpUrlConn.setRequestMethod("POST");
            httpUrlConn.setConnectTimeout(3000);
            httpUrlConn.setReadTimeout(3000);
            httpUrlConn.setDoOutput(true);
            httpUrlConn.setDoInput(true);
            httpUrlConn.setUseCaches(false);
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(httpUrlConn.getInputStream(), "UTF-8");
            int eventType = pullParser.getEventType();
            // Every parser event is visited until the end of the document, but only start tags
            // with the five known names are read; nextText takes the element's text and moves to
            // its end tag. Unknown tags are skipped, and if a tag appears twice the later value
            // wins.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name = pullParser.getName();
                        switch (name) {
                            case "app-version":
                                updateInfo.setVersion(pullParser.nextText());
                                break;
                            case "updateInfo":
                                updateInfo.setUpdateInfo(pullParser.nextText());
                                break;
                            case "fileUrl":
                                updateInfo.setFileUrl(pullParser.nextText());
                                break;
                            case "versionName":
                                updateInfo.setVersionName(pullParser.nextText());
                                break;
                            case "force-install":
                                updateInfo.setIsForce(pullParser.nextText());
                                break;
                        }
                        break;
                }
                eventType = pullParser.next();
            }
            // Reached only after the whole document parsed, even if none of the known tags
            // appeared, so a successful result can still lack a version.
            updateInfo.setSuccessed(true);
        } catch (Exception e) {
            updateInfo.setSuccessed(false);
            e.printStackTrace();
        } finally {
            if (httpUrlConn != null) {
                httpUrlConn.disconnect();
            }
        }
        return updateInfo;
    }

    /**
     * Reached when the user accepts an update without Wi-Fi; the listener passed here is the only
     * path to startDownload from this dialog.
     */
    private static void showNoWifiConfirmDialog(final Context context, final AppUpdateInfo updateInfo) {
        DialogUtils.showCommonDialog(context, "没有wifi连接，是否继续选择更新？",
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startDownload(context, updateInfo);
            }
        });
    }

    /**
     * The message fills the update_info string with the version name and the update notes, or "无"
     * when there are none. Both builders behave the same and differ only in style; the positive
     * action calls super first and then downloads directly on Wi-Fi or asks again otherwise.
     */
    private static void showUpdateConfirmDialog(final Context context, final AppUpdateInfo updateInfo) {
        String content = String.format(Locale.CHINESE,
                context.getResources().getString(R.string.update_info),
                updateInfo.getVersionName(),
                updateInfo.getUpdateInfo() == null ? "无" : updateInfo.getUpdateInfo());
        Dialog.Builder builder;
        if (ThemeManager.getInstance().getCurrentTheme() == 0) {
            builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    super.onPositiveActionClicked(fragment);
                    if (NetUtils.isWifi(context)) {
                        startDownload(context, updateInfo);
                    } else {
                        showNoWifiConfirmDialog(context, updateInfo);
                    }
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    super.onNegativeActionClicked(fragment);
                }
            };
        } else {
            builder = new SimpleDialog.Builder(R.style.SimpleDialog) {
                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    super.onPositiveActionClicked(fragment);
                    if (NetUtils.isWifi(context)) {
                        startDownload(context, updateInfo);
                    } else {
                        showNoWifiConfirmDialog(context, updateInfo);
                    }
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    super.onNegativeActionClicked(fragment);
                }
            };
        }
        ((SimpleDialog.Builder) builder).message(content)
                .title("发现新版本")
                .positiveAction("立即更新")
                .negativeAction("以后再说");
        DialogFragment fragment = DialogFragment.newInstance(builder);
        // The dialog is attached to the activity's support fragment manager, which is why the
        // context must be a BaseActivity.
        fragment.show(((BaseActivity) context).getSupportFragmentManager(), null);
    }

    /**
     * 强制更新
     */
    private static void showUpdateConfirmDialogForce(final Context context, final AppUpdateInfo updateInfo) {
        // Unlike the normal dialog, there is no negative button and the positive handler does not
        // call super.onPositiveActionClicked; the download path after a tap is the same.
        String content = String.format(Locale.CHINESE,
                context.getResources().getString(R.string.update_info),
                updateInfo.getVersionName(),
                updateInfo.getUpdateInfo() == null ? "无" : updateInfo.getUpdateInfo());
        Dialog.Builder builder;
        if (ThemeManager.getInstance().getCurrentTheme() == 0) {
            builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    if (NetUtils.isWifi(context)) {
                        startDownload(context, updateInfo);
                    } else {
                        showNoWifiConfirmDialog(context, updateInfo);
                    }
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    super.onNegativeActionClicked(fragment);
                }
            };
        } else {
            builder = new SimpleDialog.Builder(R.style.SimpleDialog) {
                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    if (NetUtils.isWifi(context)) {
                        startDownload(context, updateInfo);
                    } else {
                        showNoWifiConfirmDialog(context, updateInfo);
                    }
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    super.onNegativeActionClicked(fragment);
                }
            };
        }
        ((SimpleDialog.Builder) builder).message(content)
                .title("发现新版本")
                .positiveAction("立即更新");
        DialogFragment fragment = DialogFragment.newInstance(builder);
        // Not cancelable, so the back key and taps outside the dialog cannot dismiss it.
        fragment.setCancelable(false);
        fragment.show(((BaseActivity) context).getSupportFragmentManager(), null);
    }

    /**
     * Enqueues a download only when getDownloadStatus reports NEED_LOAD. A download already in
     * progress is left alone, and for a finished file that still exists getDownloadStatus has
     * already shown the install prompt, so both cases simply return.
     */
    private static void startDownload(Context context, AppUpdateInfo updateInfo) {
        int downloadStatus = getDownloadStatus(context, updateInfo);
        if (downloadStatus == DOWNLOAD_STATUS_LOADED) {
            // 已下载安装包
            return;
        }
        if (downloadStatus == DOWNLOAD_STATUS_RUNNING) {
            // 已在下载
            return;
        }
        if (downloadStatus == DOWNLOAD_STATUS_NEED_LOAD) {
            // 正常下载
            context.getApplicationContext().registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            ToastUtils.showToast(context, "开始下载安装包...");
            //通过url 下载
            Uri mUri = Uri.parse(updateInfo.getFileUrl());
            DownloadManager.Request request = new DownloadManager.Request(mUri);
            // The same name serves as the download title and the file name in the public Downloads
            // directory, which is how getDownloadStatus recognises this download later.
            String apkName = getDownloadApkName(context, updateInfo);
            request.setTitle(apkName);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            DownloadManager mDownloadManager = (DownloadManager) context.getSystemService(Context
                    .DOWNLOAD_SERVICE);
            request.setMimeType("application/vnd.android.package-archive");
            mDownloadManager.enqueue(request);
        }
    }

    @NonNull
    private static String getDownloadApkName(Context context, AppUpdateInfo updateInfo) {
        // For an app name A and a version name 1.2 this gives A_1.2.apk, so two updates with the
        // same version name share one file name.
        return context.getString(R.string.app_name) + "_" + updateInfo.getVersionName() + ".apk";

    }

    /**
     * The three results of getDownloadStatus: nothing usable yet, a download still queued or
     * running, and a finished file present on disk.
     */
    private static final int DOWNLOAD_STATUS_NEED_LOAD = 1;

    private static final int DOWNLOAD_STATUS_RUNNING = 2;

    private static final int DOWNLOAD_STATUS_LOADED = 3;

    /**
     * 检查是否在下载以及已被下载
     */
    private static int getDownloadStatus(Context context, AppUpdateInfo updateInfo) {
        // Scans every download DownloadManager knows about and lets the first one whose title
        // equals the expected apk name decide; with no match the result stays NEED_LOAD. Paused,
        // pending or running gives RUNNING; successful with the file still present gives LOADED
        // and prompts the install as a side effect; successful with the file deleted, or failed,
        // gives NEED_LOAD.
        int result = DOWNLOAD_STATUS_NEED_LOAD;
        DownloadManager.Query query = new DownloadManager.Query();
        DownloadManager mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor c = mDownloadManager.query(query);
        if (c.moveToFirst()) {
            do {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                String title = c.getString(c.getColumnIndex(DownloadManager.COLUMN_TITLE));
                String apkName = getDownloadApkName(context, updateInfo);
                if (apkName.equals(title)) {
                    switch (status) {
                        case DownloadManager.STATUS_PAUSED:
                        case DownloadManager.STATUS_PENDING:
                        case DownloadManager.STATUS_RUNNING:
                            result = DOWNLOAD_STATUS_RUNNING;
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            File file = new File(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS), apkName);
                            if (file.exists()) {
                                result = DOWNLOAD_STATUS_LOADED;
                                String uri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                                AppUtils.promptInstall(context, Uri.parse(uri));
                            } else {
                                result = DOWNLOAD_STATUS_NEED_LOAD;
                            }
                            break;
                    }
                    // Leaves the loop at the first matching title, so older entries with the same
                    // title are never examined.
                    break;
                }
            } while (c.moveToNext());
        }
        c.close();
        return result;
    }

    /**
     * Returns the local URI of the given download only if its status is successful; an unknown id
     * or an unfinished or failed download gives null. The cursor is closed on both paths.
     */
    public static Uri getDownloadUriById(Context context, long enqueueId) {
        // 获取下载APP 的 本地URI
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(enqueueId);
        DownloadManager mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor c = mDownloadManager.query(query);
        if (c.moveToFirst()) {
            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                String uri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                c.close();
                return Uri.parse(uri);
            }
        }
        c.close();
        return null;
    }
}
