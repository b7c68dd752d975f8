/*
 * Shows a recording-status dialog built from one layout with two alternative panels. The voice
 * panel's background follows the input level, and the cancel panel covers the cancel and too-short
 * states. show() must run first, since it creates the dialog and looks up the four views; every
 * update method does nothing unless the dialog is showing. dismiss() drops the dialog, so the next
 * show() builds a new one.
 */
package com.ma32767.common.recordUtils.manager;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ma32767.common.R;

public class RecordDialogManager {

    /**
     * 自定义对话框
     */
    private Dialog dialog;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 录音图片布局
     */
    private RelativeLayout voiceLayout;
    /**
     * 取消布局
     */
    private RelativeLayout cancelLayout;
    /**
     * 语音录制状态文本
     */
    private TextView textView;
    /**
     * 取消录制状态文本
     */
    private TextView cancelText;

    /**
     * Only stores the context; no views exist until show() runs.
     */
    public RecordDialogManager(Context context) {
        this.context = context;
    }

    /**
     * 根据音量多少改变显示音量图像
     * @param level 音量等级
     */
    public void setVolumeLevel(int level) {
        // Levels outside 1 to 5 fall back to 5. So level 3 loads drawable yuyin_voice_3, while 0
        // or 7 load yuyin_voice_5.
        if (level <= 0 || level >= 6) {
            level = 5;
        }
        if (dialog != null && dialog.isShowing()) {
            // The drawable is looked up by name at run time, so a yuyin_voice_N resource must
            // exist for each level from 1 to 5.
            int resId = context.getResources().getIdentifier("yuyin_voice_" + level, "drawable", context.getPackageName());
            voiceLayout.setBackgroundResource(resId);
        }
    }

    /**
     * 取消录制
     */
    public void showCancel() {
        // Swaps to the cancel panel and gives its label a red background.
        if (dialog != null && dialog.isShowing()) {
            voiceLayout.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            cancelLayout.setVisibility(View.VISIBLE);
            cancelText.setVisibility(View.VISIBLE);
            cancelLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.yuyin_cancel));
            cancelText.setText(R.string.want_to_cancle);
            cancelText.setBackgroundColor(context.getResources().getColor(R.color.red));
        }
    }

    /**
     * 录音时间太短布局显示
     */
    public void showTooShort() {
        // Uses the same cancel panel as showCancel but with the warning image. The label's
        // background color is left as it was.
        if (dialog != null && dialog.isShowing()) {
            cancelLayout.setVisibility(View.VISIBLE);
            cancelText.setVisibility(View.VISIBLE);
            voiceLayout.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            cancelLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.yuyin_gantanhao));
            cancelText.setText(R.string.time_too_short);
        }
    }

    /**
     * 录音时正常布局显示
     */
    public void showRecording() {
        if (dialog != null && dialog.isShowing()) {
            voiceLayout.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            cancelLayout.setVisibility(View.GONE);
            cancelText.setVisibility(View.GONE);
            // Resets the level image to level 1 until setVolumeLevel updates it.
            voiceLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.yuyin_voice_1));
            textView.setText(R.string.up_for_cancel);
        }
    }

    /**
     * 对话框初始化并显示
     */
    public void show() {
        // Each call builds a new dialog and replaces the stored one, so pair every show() with a
        // dismiss().
        dialog = new Dialog(context, R.style.Theme_audioDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_manager, null);
        dialog.setContentView(view);
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);

        voiceLayout = view.findViewById(R.id.dm_rl_bg);
        textView = view.findViewById(R.id.dm_tv_txt);
        cancelLayout = view.findViewById(R.id.dm_rl_bg2);
        cancelText = view.findViewById(R.id.dm_tv_txt2);
        dialog.show();
    }

    /**
     * 录音对话框消失
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Cleared so that later update calls do nothing until show() runs again.
            dialog = null;
        }
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Replacing the field sends the text updates made by showRecording, showCancel and
     * showTooShort to the given view.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
