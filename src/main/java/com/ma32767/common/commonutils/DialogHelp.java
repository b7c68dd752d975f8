/*
 * Builds Android dialogs from a Context: plain Dialog objects, AlertDialog builders for message,
 * confirm, single-choice and list dialogs, and a ProgressDialog for waiting. The shorter overloads
 * fill in defaults, such as the ok and cancel string resources, an empty or null title, or no
 * listener. They then delegate to the fullest overload of the same name, which does the actual
 * setup. Builders are returned unshown, so callers still call show() or create() and may add
 * further settings first.
 */
package com.ma32767.common.commonutils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.ma32767.common.R;

public class DialogHelp {

    public static Dialog getDialog(Context context) {
        return new Dialog(context);
    }
    public static Dialog getDialog(Context context, int style) {
        return new Dialog(context, style);
    }

    public static AlertDialog.Builder getAlertDialog(Context context) {
        return new AlertDialog.Builder(context);
    }
    public static AlertDialog.Builder getAlertDialog(Context context, int style) {
        return new AlertDialog.Builder(context, style);
    }

    public static AlertDialog.Builder getMessageDialog(Context context, String msg) {
        // Defaults the button text to the R.string.ok resource and passes a null listener, so
        // clicking only dismisses the dialog.
        return getMessageDialog(context, msg, context.getString(R.string.ok), null);
    }

    public static AlertDialog.Builder getMessageDialog(Context context, String msg, String ok) {
        return getMessageDialog(context, msg, ok, null);
    }

    public static AlertDialog.Builder getMessageDialog(Context context, String msg, DialogInterface.OnClickListener click) {
        return getMessageDialog(context, msg, context.getString(R.string.ok), click);
    }

    public static AlertDialog.Builder getMessageDialog(Context context, String msg, String ok,
                                         DialogInterface.OnClickListener click) {
        return getMessageDialog(context, null, msg, ok, click);
    }

    public static AlertDialog.Builder getMessageDialog(Context context, String title, String msg, String ok,
                                         DialogInterface.OnClickListener click) {
        AlertDialog.Builder builder = getAlertDialog(context);
        // A null or empty title is skipped, so the null passed by the shorter overloads yields a
        // message-only dialog without a title.
        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(ok, click);
        return builder;
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String msg, DialogInterface.OnClickListener click) {
        return getConfirmDialog(context, msg, click, null);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String msg,
                                         DialogInterface.OnClickListener click, DialogInterface.OnClickListener cancel) {
        AlertDialog.Builder builder = getAlertDialog(context);
        builder.setMessage(msg);
        // This overload takes the button labels as resource ids rather than strings; a null cancel
        // listener still lets the negative button dismiss the dialog.
        builder.setPositiveButton(R.string.ok, click);
        builder.setNegativeButton(R.string.cancel, cancel);
        return builder;
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String msg, String ok, String cancel,
                                         DialogInterface.OnClickListener click, DialogInterface.OnClickListener cancel_cli) {
        // Passes an empty title, which the full overload treats like null and skips.
        return getConfirmDialog(context, "", msg, ok, cancel, click, cancel_cli);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String msg, String ok, String cancel,
                                         DialogInterface.OnClickListener click, DialogInterface.OnClickListener cancel_cli) {
        AlertDialog.Builder builder = getAlertDialog(context);
        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(ok, click);
        builder.setNegativeButton(cancel, cancel_cli);
        return builder;
    }

    public static ProgressDialog getWaitDialog(Context context, String wait) {
        ProgressDialog dialog = new ProgressDialog(context);
        // Only outside touches are blocked; setCancelable is not called, so the back key can still
        // cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        // An empty or null wait text leaves the dialog without a message.
        if (!TextUtils.isEmpty(wait))
            dialog.setMessage(wait);
        return dialog;
    }

    /**
     * Dialog 选择框
     */
    public static AlertDialog.Builder getSingleChoiceDialog(Context context, String[] items, int checkedItem,
                                               DialogInterface.OnClickListener onClick) {
        return getSingleChoiceDialog(context, "", items, checkedItem, onClick);
    }

    public static AlertDialog.Builder getSingleChoiceDialog(Context context, String title, String[] items, int checkedItem,
                                               DialogInterface.OnClickListener onClick) {
        AlertDialog.Builder builer = getAlertDialog(context);
        // checkedItem is the index marked when the dialog opens, or -1 for none. Picking an item
        // calls onClick with its index but does not dismiss the dialog, so the listener must
        // dismiss it if needed.
        builer.setSingleChoiceItems(items, checkedItem, onClick);
        if (!TextUtils.isEmpty(title)) {
            builer.setTitle(title);
        }
        return builer;
    }

    /**
     * Dialog 选择框
     */
    public static AlertDialog.Builder getSelectDialog(Context context, String[] items, DialogInterface.OnClickListener onClick) {
        return getSelectDialog(context, "", items, onClick);
    }

    public static AlertDialog.Builder getSelectDialog(Context context, String title, String[] items,
                                               DialogInterface.OnClickListener onClick) {
        AlertDialog.Builder builer = getAlertDialog(context);
        // Unlike the single-choice list, tapping an item here both calls onClick with its index
        // and dismisses the dialog.
        builer.setItems(items, onClick);
        if (!TextUtils.isEmpty(title)) {
            builer.setTitle(title);
        }
        return builer;
    }
}
