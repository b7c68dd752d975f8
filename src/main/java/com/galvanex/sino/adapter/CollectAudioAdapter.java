/*
 * Lists favourited audio items and lets the user remove one. A tap on iv_delete stores the row in
 * selectedPosition and shows a confirm dialog. Confirming sends removeItem with kind "favorite"
 * and the item id through requester, and on success calls myRemove with selectedPosition. A tap on
 * card_v opens AudioDetailActivity for the item's tid. All rows share selectedPosition and the
 * single confirmDialog, so the dialog reads the position only when the user confirms.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.galvanex.sino.R;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.entity.fra3.CollectItem;
import com.galvanex.sino.ui.fra2.detail.AudioDetailActivity;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.DialogHelp;
import com.ma32767.common.commonutils.TimeUtil;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.RxManager;

public class CollectAudioAdapter extends a<CollectItem> {
    private RxManager requester;

    public CollectAudioAdapter(Context context, RxManager requester) {
        super(context, R.layout.adapter_collect_audio);
        this.requester = requester;
    }

    @Override
    protected void setViewsListener(ViewGroup parent, b holder, int viewType) {
        super.setViewsListener(parent, holder, viewType);

        holder.a(R.id.iv_delete, v -> {
            selectedPosition = getPosition(holder);
            showUncollectDialog();
        }).a(R.id.card_v, v -> {
            AudioDetailActivity.start(mContext, get(getPosition(holder)).getTid());
        });
    }

    private AlertDialog confirmDialog;
    private int selectedPosition;

    private void showUncollectDialog() {
        // The dialog is built on the first delete tap and then reused. Its confirm lambda reads
        // selectedPosition when pressed, so it acts on whichever row was tapped last.
        if (confirmDialog == null) {
            confirmDialog = DialogHelp.getConfirmDialog(mContext, mContext.getString(R.string.sure_cancel_collect), (dialog, which) -> uncollect(get(selectedPosition).getId())).create();
        }

        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    private void uncollect(int id) {
        requester.addSubscription(ApiFactory.createService().removeItem("favorite", id).compose(ResponseTransformer.responseTransformer()).subscribe(new ProgressSubscriber<CommonResult>(mContext) {
            @Override
            protected void onSuccess(CommonResult result) {
                // Runs only when the request succeeds, so the row is removed after the server
                // accepts the removal.
                myRemove(selectedPosition);
            }
        }));
    }

    @Override
    public void convert(b holder, CollectItem item) {
        holder.b(R.id.iv_avatar, item.getUser_avatar())
                .i(R.id.tv_nick, item.getUser_nickname())
                .i(R.id.tv_title, item.getTitle())
                .i(R.id.tv_date, TimeUtil.formatData(TimeUtil.dateFormatYMDHMofChinese, item.getCtime()))
                .c(R.id.iv_pause, false);
    }

    @Override
    protected boolean isEnabled(int viewType) {
        return false;
    }
}
