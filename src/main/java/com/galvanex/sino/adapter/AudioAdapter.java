/*
 * Binds AudioItem rows into the home-page audio layout and, when showOpenAction is true, also
 * shows per-row open/hide and delete controls whose actions go to the server. The click handlers
 * set up in setViewsListener store the tapped row in selectedPosition. The toggle, dialog and
 * delete callbacks read that field when they run, not when the request started. Every request is
 * added to the RxManager passed in by the caller. Share clicks are forwarded to the ShareListener,
 * which has to be set through setShareListener before any share click.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra3.AudioItem;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra2.detail.AudioDetailActivity;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.DialogHelp;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.commonutils.TimeUtil;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.RxManager;
import com.ma32767.custom.utils.GradientDrawableFactory;

import java.util.HashMap;

/**
 * 主页音频列表的adapter
 */
public class AudioAdapter extends a<AudioItem> {

    //是否显示开放/隐藏和删除按钮
    private boolean showOpenAction;

    /**
     * Stays null until setShareListener is called; the share click calls it with no null check.
     */
    private ShareListener shareListener;
    /**
     * Built once in the constructor and shared by every row: the open background uses
     * skin_main_color, the hide background bg_05.
     */
    private GradientDrawable openBackground, hideBackground;
    private Drawable lockIcon, unlockIcon;
    //记录选中的position,请求网络也通用
    private int selectedPosition;
    /**
     * Owned by the caller; the toggle and delete subscriptions are both added to it.
     */
    private RxManager requestHandler;
    //删除时的提示框
    private AlertDialog confirmDialog;

    public AudioAdapter(Context context, boolean showOpenAction, RxManager requestHandler) {
        super(context, R.layout.adapter_homepage_audio);

        this.showOpenAction = showOpenAction;
        this.requestHandler = requestHandler;
        this.openBackground = GradientDrawableFactory.createTopLeftRoundedDrawable(mContext, R.color.skin_main_color);
        this.hideBackground = GradientDrawableFactory.createTopLeftRoundedDrawable(mContext, R.color.bg_05);

        lockIcon = ContextCompat.getDrawable(mContext, R.mipmap.lock_white);
        // Bounds are set here because setCompoundDrawables only draws a drawable that already has
        // bounds; the same is done for unlockIcon below.
        lockIcon.setBounds(0, 0, lockIcon.getMinimumWidth(), lockIcon.getMinimumHeight());

        unlockIcon = ContextCompat.getDrawable(mContext, R.mipmap.unlock_white);
        unlockIcon.setBounds(0, 0, unlockIcon.getMinimumWidth(), unlockIcon.getMinimumHeight());
    }

    @Override
    protected void setViewsListener(ViewGroup parent, final b holder, int viewType) {
        super.setViewsListener(parent, holder, viewType);
        // Each handler looks up the row through getPosition(holder) when it is clicked, not when
        // it is attached, because the same holder is reused for other rows.
        holder.a(R.id.iv_delete, v -> {
            //删除
            selectedPosition = getPosition(holder);
            // The dialog's confirm action later reads selectedPosition, so it must be set before
            // the dialog is shown.
            showDeleteDialog();
        }).a(R.id.tv_open, v -> {
            //开放或隐藏
            selectedPosition = getPosition(holder);
            //点击后需要更换文字
            toggleOpenState();
        }).a(R.id.iv_share, v -> {
            //分享
            shareListener.onShare(get(getPosition(holder)));
        }).a(R.id.card_v, v -> {
            //进入详情界面
            AudioDetailActivity.start(mContext, get(getPosition(holder)).getId());
        });
    }

    //开放和隐藏使用同一个接口，只是传入参数不同而已
    private void toggleOpenState() {
        // One endpoint serves both directions; only the is_open value sent differs.
        HashMap<String, String> allParams = new HashMap<>();
        //记录原来网络接口的状态 1 转变 0 -> 0 转变 1
        AudioItem item = get(selectedPosition);
        // Flips the current state: (1 + 0) % 2 = 1 and (1 + 1) % 2 = 0. The item keeps its old
        // value until the server accepts the change.
        final int isOpen = (1 + item.getIs_open()) % 2;
        ParamsUtils.put(allParams, "is_open", isOpen);
        ProgressSubscriber<CommonResult> subscriber = new ProgressSubscriber<CommonResult>(mContext) {
            @Override
            protected void onSuccess(CommonResult result) {
                // The local flag changes only on success, and the redraw uses selectedPosition as
                // it is when the response arrives.
                item.setIs_open(isOpen);
                notifyItemChanged(selectedPosition);
            }
        };
        requestHandler.addSubscription(ApiFactory.createService().updateAudio(item.getId(), allParams)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(subscriber));
    }

    //设置分享监听
    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    //显示是否确定删除的dialog
    private void showDeleteDialog() {
        // The dialog is built on first use and then reused. Its confirm lambda reads
        // selectedPosition when pressed, so it deletes whichever row was tapped last.
        if (confirmDialog == null) {
            confirmDialog = DialogHelp.getConfirmDialog(mContext, mContext.getString(R.string.sure_delete),
                    (dialog, which) -> deleteAudio(get(selectedPosition).getId()))
                    .create();
        }
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    //删除音频
    private void deleteAudio(int id) {
        ProgressSubscriber<CommonResult> subscriber = new ProgressSubscriber<CommonResult>(mContext) {
            @Override
            protected void onSuccess(CommonResult result) {
                // The row is removed locally only after the server confirms the delete of this id
                // with type "audio".
                myRemove(selectedPosition);
            }
        };

        requestHandler.addSubscription(ApiFactory.createService().deleteItem("audio", id)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(subscriber));


    }

    //展示界面用
    @Override
    public void convert(b holder, AudioItem item) {
        // The favorite icon is collect_2 when is_favorite is 0 and collect_1_focus for any other
        // value. The date is formatted from ctime with the Chinese year-month-day-hour-minute
        // pattern.
        holder.c(R.id.iv_collect, item.getIs_favorite() == 0 ? R.mipmap.collect_2 : R.mipmap.collect_1_focus)
                .i(R.id.tv_title, item.getTitle())
                .i(R.id.tv_date, TimeUtil.formatData(TimeUtil.dateFormatYMDHMofChinese, item.getCtime()))
                .i(R.id.tv_collect_count, String.valueOf(item.getFavorite_count()))
                .c(R.id.iv_pause, false);//需要隐藏暂停按钮
        // When showOpenAction is true, is_open 0 picks the hide background, lock icon and hide
        // text, and any other value picks the open set. When it is false, the open and delete
        // views get false instead.
        if (showOpenAction) {
            //开放和隐藏
            GradientDrawable background;
            Drawable myDrawable;
            int textId;
            //显示开放或者隐藏
            if (item.getIs_open() == 0) {
                background = hideBackground;
                myDrawable = lockIcon;
                textId = R.string.hide;
            } else {
                background = openBackground;
                myDrawable = unlockIcon;
                textId = R.string.open;
            }

            ((TextView) holder.c(R.id.tv_open, true)
                    .i(R.id.tv_open, mContext.getString(textId))
                    .a(R.id.tv_open, background)
                    .c(R.id.iv_delete, true)
                    .a(R.id.tv_open))
                    .setCompoundDrawables(myDrawable, null, null, null);

        } else {
            holder.c(R.id.tv_open, false)
                    .c(R.id.iv_delete, false);
        }
    }

    @Override
    protected boolean isEnabled(int viewType) {
        return false;
    }

    /**
     * Implemented by the host screen to handle sharing of the tapped AudioItem.
     */
    public interface ShareListener {
        void onShare(AudioItem audioItem);
    }
}
