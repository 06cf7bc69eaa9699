/*
 * Fragment version of the activity helpers: a reused non-cancelable progress dialog, snackbars,
 * activity launch with an optional action, and a storage permission request. Each helper goes
 * through getActivity, so they are meant for use while the fragment is attached.
 */
package com.ralrovel.insurance;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

/**
 * Fragment基类：进度框、提示、跳转
 */
public class BaseFragment extends Fragment {

    private ProgressDialog progressDialog;

    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing when no dialog exists or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showSnackBar(View anchor, String msg, String detail) {
        String text = TextUtils.isEmpty(detail) ? msg : msg + "：" + detail;
        Snackbar.make(anchor, text, Snackbar.LENGTH_LONG).show();
    }

    public void intent2Activity(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    public void intent2ActivityWithAction(Class<?> clazz, String action) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.setAction(action);
        startActivity(intent);
    }

    public void requestWritePermissions() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Uses the fragment's own requestPermissions, so the result with request code 1 is
            // delivered to this fragment's onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
}
