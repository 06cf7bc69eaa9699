/*
 * Builds the app's standard dialogs: a list picker that reports the chosen index through a
 * callback, a confirm/cancel prompt, and a fragment that shows one fixed image. The list picker
 * and the image fragment are returned unshown, so callers show them; showCommonDialog shows its
 * dialog at once.
 */
package com.ralrovel.insurance.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralrovel.insurance.R;

import java.util.List;

/**
 * 常用对话框
 */
public class DialogUtils {

    /**
     * Receives the position of the tapped item, which is its index in the list passed to
     * showMetrilListDialog.
     */
    public interface MetrilListDialogCallBack {
        void selected(int index);
    }

    /**
     * 列表选择框，返回未显示的对话框，由调用者 show()；点击条目后自动关闭
     */
    public static AlertDialog showMetrilListDialog(Context context, List<String> data, String title,
                                                   final MetrilListDialogCallBack callBack) {
        // The list is copied to an array in its own order, so which in onClick indexes data
        // directly; callBack must not be null, because every tap calls it.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(data.toArray(new String[data.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.selected(which);
                    }
                })
                .create();
    }

    public static DialogFragment createImageDialog(FragmentActivity activity, boolean cancelable) {
        ImageDialogFragment fragment = new ImageDialogFragment();
        // With false, back presses and taps outside do not close the dialog.
        fragment.setCancelable(cancelable);
        return fragment;
    }

    public static void showCommonDialog(Context context, String message, DialogInterface.OnClickListener confirm) {
        // A null listener makes the cancel button only dismiss the dialog.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", confirm)
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 分享图片
     */
    public static class ImageDialogFragment extends DialogFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The view is built in code rather than from a layout; adjustViewBounds keeps the
            // image's aspect ratio when it is scaled to fit.
            ImageView imageView = new ImageView(getActivity());
            imageView.setAdjustViewBounds(true);
            imageView.setImageResource(R.drawable.share_image);
            return imageView;
        }
    }
}
