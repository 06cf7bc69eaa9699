/*
 * Base screen for the app's activities. onCreate wraps each subclass layout in a shared frame that
 * holds the toolbar. It then offers helpers for a reused blocking progress dialog, snackbars,
 * toasts, list dialogs, activity launch, the storage permission and trimmed text-field checks.
 * Subclasses supply getLayout and getToolbarTitle, which onCreate calls before any helper that
 * uses the action bar. Calling setCouldDoubleBackExit(true) turns the back key into a two-press
 * exit tracked by lastBackTime.
 */
package com.ralrovel.insurance;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.ralrovel.insurance.util.DialogUtils;

import java.util.List;

/**
 * 所有页面的基类：统一的Toolbar、进度框、提示、双击退出
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Toolbar toolbar;

    /**
     * Created on the first showProgressDialog call and reused after that, so later calls only
     * change the message.
     */
    private ProgressDialog progressDialog;

    /**
     * False by default, so back behaves normally until a subclass opts in.
     */
    private boolean couldDoubleBackExit;

    /**
     * Time of the last unconfirmed back press, taken from elapsedRealtime; 0 means no press yet.
     */
    private long lastBackTime;

    public abstract int getLayout();

    public abstract String getToolbarTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        ViewGroup content = (ViewGroup) findViewById(R.id.base_content);
        // Inflates with attachToRoot true, so the subclass layout becomes a child of base_content
        // and the shared frame stays in place.
        getLayoutInflater().inflate(getLayout(), content, true);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must run before setToolbarTitle and the up-button call, because both go through
        // getSupportActionBar.
        setSupportActionBar(toolbar);
        setToolbarTitle(getToolbarTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes only this
        // activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Not cancelable, so the back key cannot hide it; every show needs a matching
            // dismissProgressDialog.
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showSnackBar(View anchor, String msg, String detail) {
        // A null or empty detail shows msg alone; otherwise a full-width colon joins them, so
        // "Save failed" and "timeout" give "Save failed：timeout".
        String text = TextUtils.isEmpty(detail) ? msg : msg + "：" + detail;
        Snackbar.make(anchor, text, Snackbar.LENGTH_LONG).show();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showListDialog(Context context, List<String> data, String title,
                               DialogUtils.MetrilListDialogCallBack callBack) {
        DialogUtils.showMetrilListDialog(context, data, title, callBack).show();
    }

    public void exit() {
        // Finishes this activity and the ones below it in the task that share its affinity.
        finishAffinity();
    }

    public void setCouldDoubleBackExit(boolean couldDoubleBackExit) {
        this.couldDoubleBackExit = couldDoubleBackExit;
    }

    @Override
    public void onBackPressed() {
        if (!couldDoubleBackExit) {
            super.onBackPressed();
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // The second press must come within 2000 ms. A first press at 10000 is recorded; a press
        // at 11500 (gap 1500) exits, while one at 12500 (gap 2500) records the new time and shows
        // the toast again. The lastBackTime > 0 check keeps the very first press from exiting.
        if (lastBackTime > 0 && now - lastBackTime < 2000) {
            exit();
        } else {
            lastBackTime = now;
            showToast("再按一次退出程序");
        }
    }

    public void requestWritePermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Uses request code 1, and the outcome arrives in onRequestPermissionsResult. Nothing
            // is requested when the permission is already granted.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    public void intent2Activity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public boolean checkEtIsempty(EditText et) {
        // Whitespace-only input counts as empty because getETVale trims.
        return TextUtils.isEmpty(getETVale(et));
    }

    public boolean checkEtListHasValue(EditText... ets) {
        // Returns true at the first field with non-blank text; no fields, or all of them blank,
        // gives false.
        for (EditText et : ets) {
            if (!checkEtIsempty(et)) {
                return true;
            }
        }
        return false;
    }

    public String getETVale(EditText et) {
        return et.getText().toString().trim();
    }
}
