/*
 * Lets the user pick review display options and stores each one as an integer index in shared
 * preferences. initView loads the saved indices, shows their labels from the key arrays and builds
 * the theme grid, whose adapter holds the theme selection. Each option row opens a wheel dialog
 * that is built once. Its confirm button updates the working index and the row's label. Only the
 * OK button writes the indices and posts a style-update event, while back and the toolbar arrow
 * post a resume event and discard unsaved picks.
 */
package com.galvanex.sino.ui.fra0.course.reviewModel;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.adapter.ThemeAdapter;
import com.galvanex.sino.base.MyBaseActivity;
import com.jzxiang.pickerview.d.c_2;
import com.jzxiang.pickerview.d.e_2;
import com.jzxiang.pickerview.e.b;
import com.jzxiang.pickerview.wheel.WheelView;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.DialogHelp;
import com.ma32767.common.commonutils.SPUtils;
import com.ma32767.custom.utils.LayoutManagerFactory;

import java.util.ArrayList;
import java.util.List;

public class ReviewModelSettingActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.tv_font_size)
    TextView tvFontSize;
    @BindView(R.id.tv_line_spacing)
    TextView tvLineSpacing;
    @BindView(R.id.tv_font)
    TextView tvFont;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_bg_music)
    TextView tvBgMusic;
    @BindView(R.id.tv_play_model)
    TextView tvPlayModel;

    /**
     * The key arrays supply the labels for the rows and the wheels. A stored index is a position
     * in its array, so it must stay below that array's length.
     */
    @BindArray(R.array.theme_array)
    int[] themeArray;

    @BindArray(R.array.font_size_key_array)
    String[] fontSizeKeyArray;
    @BindArray(R.array.line_spacing_key_array)
    String[] lineSpacingKeyArray;
    @BindArray(R.array.font_key_array)
    String[] fontKeyArray;
    @BindArray(R.array.bg_music_key_array)
    String[] bgMusicKeyArray;
    @BindArray(R.array.play_model_key_array)
    String[] playModelKeyArray;

    /**
     * Each dialog is created on its first opening and then reused. setCurrentItem runs only when
     * the dialog is built, so a reopened wheel shows where it was left rather than the working
     * index.
     */
    private AlertDialog fontSizeDialog;
    private AlertDialog lineSpacingDialog;
    private AlertDialog fontDialog;
    private AlertDialog bgMusicDialog;
    private AlertDialog playModelDialog;

    /**
     * Working copies of the stored indices. The dialogs change them, and saveSettings persists
     * them.
     */
    private int fontSizeIndex;
    private int lineSpacingIndex;
    private int fontIndex;
    private int themeIndex;
    private int bgMusicIndex;
    private int playModelIndex;

    private ThemeAdapter themeAdapter;

    public static void launch(Context context) {
        BaseActivity.startActivity2(context, ReviewModelSettingActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_review_model_setting;
    }

    @Override
    public void initView() {
        // loadSettings must load the saved indices before setupThemeList hands themeIndex to the
        // adapter.
        setupToolbar();
        loadSettings();
        setupThemeList();
    }

    /**
     * Posts the same resume event as the toolbar arrow and saves nothing, so both ways out notify
     * the list in the same way.
     */
    @Override
    public void onBackPressed() {
        rxManager.post("ReviewModelListActivity_resume", null);
        super.onBackPressed();
    }

    // Loads the saved settings and shows them in the labels.
    private void loadSettings() {
        // Font size falls back to 1 and font to 2. The other keys use the one-argument getter's
        // own default.
        fontSizeIndex = SPUtils.getSharedIntData("font_size_value", 1);
        lineSpacingIndex = SPUtils.getSharedIntData("line_spacing_value");
        fontIndex = SPUtils.getSharedIntData("font_value", 2);

        themeIndex = SPUtils.getSharedIntData("theme_value");

        bgMusicIndex = SPUtils.getSharedIntData("bg_music_value");
        playModelIndex = SPUtils.getSharedIntData("play_model_value");

        // Each stored index is used directly as an array position. A value out of range for its
        // key array throws ArrayIndexOutOfBoundsException here, before the screen is usable.
        tvFontSize.setText(fontSizeKeyArray[fontSizeIndex]);
        tvLineSpacing.setText(lineSpacingKeyArray[lineSpacingIndex]);
        tvFont.setText(fontKeyArray[fontIndex]);
        tvBgMusic.setText(bgMusicKeyArray[bgMusicIndex]);
        tvPlayModel.setText(playModelKeyArray[playModelIndex]);
    }

    private void setupThemeList() {
        // The adapter starts with the saved theme position selected; saveSettings reads the
        // selection back from it.
        themeAdapter = new ThemeAdapter(activity, themeIndex);

        // The layout manager comes from the factory with the argument 4.
        rv.setLayoutManager(LayoutManagerFactory.createGridLayoutManager2(activity, 4));
        rv.setAdapter(themeAdapter);

        // The resource int[] is boxed one element at a time because replaceAll takes a
        // List<Integer>. The resource order is kept.
        List<Integer> themeList = new ArrayList<>();
        for (int theme : themeArray) {
            themeList.add(theme);
        }
        themeAdapter.replaceAll(themeList);
    }

    private void setupToolbar() {
        tvTitle.setText(R.string.review_setting);
        // Does the same as onBackPressed, but finishes through ActivityUtil instead of the default
        // back handling.
        tBar.setNavigationOnClickListener(v -> {
            rxManager.post("ReviewModelListActivity_resume", null);
            ActivityUtil.finish(activity);
        });
    }

    /**
     * Each option row opens only its own dialog, and bt_ok is the only id that saves anything. An
     * id not listed in the switch does nothing.
     */
    @OnClick({R.id.line_font_size, R.id.line_line_spacing, R.id.line_font, R.id.line_bg_music,
            R.id.line_play_model, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_font_size:
                showFontSizeDialog();
                break;
            case R.id.line_line_spacing:
                showLineSpacingDialog();
                break;
            case R.id.line_font:
                showFontDialog();
                break;
            case R.id.line_bg_music:
                showBgMusicDialog();
                break;
            case R.id.line_play_model:
                showPlayModelDialog();
                break;
            case R.id.bt_ok:
                saveSettings();
                break;
        }
    }

    /**
     * Builds the wheel dialog on its first call. The wheel adapter wraps bgMusicKeyArray, takes
     * the skin's main color and the integer wheel text size, and starts at the current
     * bgMusicIndex.
     */
    private void showBgMusicDialog() {
        if (bgMusicDialog == null) {
            final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_wheel_0, null);
            final WheelView wheelView = dialogView.findViewById(R.id.wheel);

            e_2 datePickerAdapter = new c_2<>(activity, bgMusicKeyArray);
            b datePickerConfig = new b();
            // The same color value colors the dialog's toolbar below, so the wheel and its header
            // match.
            datePickerConfig.b = d.d.a.d_2.g().a().getColor(getString(R.string.skin_main_color));
            datePickerConfig.i = getResources().getInteger(R.integer.wheel_dialog_text_size);
            datePickerAdapter.a(datePickerConfig);
            wheelView.setViewAdapter(datePickerAdapter);
            wheelView.setCurrentItem(bgMusicIndex);

            dialogView.findViewById(R.id.toolbar).setBackgroundColor(datePickerConfig.b);
            // The cancel and confirm lambdas read the bgMusicDialog field, which is assigned below
            // before the dialog can be shown or clicked. Cancel only dismisses and leaves the
            // index and the label as they were.
            dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> bgMusicDialog.dismiss());
            ((TextView) dialogView.findViewById(R.id.tv_title)).setText(R.string.bg_music);
            dialogView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                bgMusicDialog.dismiss();
                // The assignment inside the subscript stores the wheel position and picks the
                // label in one step. For example, confirming the third item sets bgMusicIndex to 2
                // and shows bgMusicKeyArray[2].
                tvBgMusic.setText(bgMusicKeyArray[bgMusicIndex = wheelView.getCurrentItem()]);
            });

            // Closing by back or by an outside touch also leaves the index unchanged, the same as
            // Cancel.
            bgMusicDialog = DialogHelp.getAlertDialog(activity, R.style.Dialog_NoTitle).setView(dialogView).setCancelable(true).create();
            bgMusicDialog.setCanceledOnTouchOutside(true);
        }
        bgMusicDialog.show();

        // The window is sized after show() on every opening, which makes the dialog full width,
        // wrapped in height and pinned to the bottom each time it appears.
        Window dialogWindow = bgMusicDialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * Uses the same construction and placement as showBgMusicDialog, but over fontKeyArray,
     * reading and writing fontIndex.
     */
    private void showFontDialog() {
        if (fontDialog == null) {
            final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_wheel_0, null);
            final WheelView wheelView = dialogView.findViewById(R.id.wheel);

            e_2 datePickerAdapter = new c_2<>(activity, fontKeyArray);
            b datePickerConfig = new b();
            datePickerConfig.b = d.d.a.d_2.g().a().getColor(getString(R.string.skin_main_color));
            datePickerConfig.i = getResources().getInteger(R.integer.wheel_dialog_text_size);
            datePickerAdapter.a(datePickerConfig);
            wheelView.setViewAdapter(datePickerAdapter);
            wheelView.setCurrentItem(fontIndex);

            dialogView.findViewById(R.id.toolbar).setBackgroundColor(datePickerConfig.b);
            dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> fontDialog.dismiss());
            ((TextView) dialogView.findViewById(R.id.tv_title)).setText(R.string.font);
            dialogView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                fontDialog.dismiss();
                tvFont.setText(fontKeyArray[fontIndex = wheelView.getCurrentItem()]);
            });

            fontDialog = DialogHelp.getAlertDialog(activity, R.style.Dialog_NoTitle).setView(dialogView).setCancelable(true).create();
            fontDialog.setCanceledOnTouchOutside(true);
        }
        fontDialog.show();

        Window dialogWindow = fontDialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * Uses the same construction and placement as showBgMusicDialog, but over lineSpacingKeyArray,
     * reading and writing lineSpacingIndex.
     */
    private void showLineSpacingDialog() {
        if (lineSpacingDialog == null) {
            final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_wheel_0, null);
            final WheelView wheelView = dialogView.findViewById(R.id.wheel);

            e_2 datePickerAdapter = new c_2<>(activity, lineSpacingKeyArray);
            b datePickerConfig = new b();
            datePickerConfig.b = d.d.a.d_2.g().a().getColor(getString(R.string.skin_main_color));
            datePickerConfig.i = getResources().getInteger(R.integer.wheel_dialog_text_size);
            datePickerAdapter.a(datePickerConfig);
            wheelView.setViewAdapter(datePickerAdapter);
            wheelView.setCurrentItem(lineSpacingIndex);

            dialogView.findViewById(R.id.toolbar).setBackgroundColor(datePickerConfig.b);
            dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> lineSpacingDialog.dismiss());
            ((TextView) dialogView.findViewById(R.id.tv_title)).setText(R.string.line_spacing);
            dialogView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                lineSpacingDialog.dismiss();
                tvLineSpacing.setText(lineSpacingKeyArray[lineSpacingIndex = wheelView.getCurrentItem()]);
            });

            lineSpacingDialog = DialogHelp.getAlertDialog(activity, R.style.Dialog_NoTitle).setView(dialogView).setCancelable(true).create();
            lineSpacingDialog.setCanceledOnTouchOutside(true);
        }
        lineSpacingDialog.show();

        Window dialogWindow = lineSpacingDialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * Uses the same construction and placement as showBgMusicDialog, but over fontSizeKeyArray,
     * reading and writing fontSizeIndex.
     */
    private void showFontSizeDialog() {
        if (fontSizeDialog == null) {
            final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_wheel_0, null);
            final WheelView wheelView = dialogView.findViewById(R.id.wheel);

            e_2 datePickerAdapter = new c_2<>(activity, fontSizeKeyArray);
            b datePickerConfig = new b();
            datePickerConfig.b = d.d.a.d_2.g().a().getColor(getString(R.string.skin_main_color));
            datePickerConfig.i = getResources().getInteger(R.integer.wheel_dialog_text_size);
            datePickerAdapter.a(datePickerConfig);
            wheelView.setViewAdapter(datePickerAdapter);
            wheelView.setCurrentItem(fontSizeIndex);

            dialogView.findViewById(R.id.toolbar).setBackgroundColor(datePickerConfig.b);
            dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> fontSizeDialog.dismiss());
            ((TextView) dialogView.findViewById(R.id.tv_title)).setText(R.string.font_size);
            dialogView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                fontSizeDialog.dismiss();
                tvFontSize.setText(fontSizeKeyArray[fontSizeIndex = wheelView.getCurrentItem()]);
            });

            fontSizeDialog = DialogHelp.getAlertDialog(activity, R.style.Dialog_NoTitle).setView(dialogView).setCancelable(true).create();
            fontSizeDialog.setCanceledOnTouchOutside(true);
        }
        fontSizeDialog.show();

        Window dialogWindow = fontSizeDialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * Uses the same construction and placement as showBgMusicDialog, but over playModelKeyArray,
     * reading and writing playModelIndex.
     */
    private void showPlayModelDialog() {
        if (playModelDialog == null) {
            final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_wheel_0, null);
            final WheelView wheelView = dialogView.findViewById(R.id.wheel);

            e_2 datePickerAdapter = new c_2<>(activity, playModelKeyArray);
            b datePickerConfig = new b();
            datePickerConfig.b = d.d.a.d_2.g().a().getColor(getString(R.string.skin_main_color));
            datePickerConfig.i = getResources().getInteger(R.integer.wheel_dialog_text_size);
            datePickerAdapter.a(datePickerConfig);
            wheelView.setViewAdapter(datePickerAdapter);
            wheelView.setCurrentItem(playModelIndex);

            dialogView.findViewById(R.id.toolbar).setBackgroundColor(datePickerConfig.b);
            dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> playModelDialog.dismiss());
            ((TextView) dialogView.findViewById(R.id.tv_title)).setText(R.string.play_model);
            dialogView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                playModelDialog.dismiss();
                tvPlayModel.setText(playModelKeyArray[playModelIndex = wheelView.getCurrentItem()]);
            });

            playModelDialog = DialogHelp.getAlertDialog(activity, R.style.Dialog_NoTitle).setView(dialogView).setCancelable(true).create();
            playModelDialog.setCanceledOnTouchOutside(true);
        }
        playModelDialog.show();

        Window dialogWindow = playModelDialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    // Saves the chosen settings, tells the review list to restyle and closes this screen.
    private void saveSettings() {
        // Each index is written as it was last confirmed in its dialog. A wheel that was scrolled
        // but not confirmed has no effect.
        SPUtils.setSharedIntData("font_size_value", fontSizeIndex);
        SPUtils.setSharedIntData("line_spacing_value", lineSpacingIndex);
        SPUtils.setSharedIntData("font_value", fontIndex);
        // Theme is the only value taken from a view at save time. The adapter's selection is
        // copied into themeIndex and stored in one expression.
        SPUtils.setSharedIntData("theme_value", themeIndex = themeAdapter.getSelectedIndex());
        SPUtils.setSharedIntData("bg_music_value", bgMusicIndex);
        SPUtils.setSharedIntData("play_model_value", playModelIndex);

        // Posts the style-update event rather than the resume event that the back paths send, and
        // then finishes this screen.
        rxManager.post("ReviewModelListActivity_update_style", null);
        ActivityUtil.finish(activity);
    }
}
