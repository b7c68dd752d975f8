/*
 * Lists video courses with cover, collect icon and favourite count, and passes showDelete with
 * iv_delete. A delete tap stores the row in selectedPosition and opens one shared confirm dialog.
 * Confirming sends deleteItem with the same "moment" kind used for image-text posts plus the item
 * id, and myRemove drops the row once the request succeeds. A card tap opens
 * VideoCourseDetailActivity for the item id.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.galvanex.sino.R;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.entity.fra2.MomentItem;
import com.galvanex.sino.ui.fra2.detail.VideoCourseDetailActivity;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.DialogHelp;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.RxManager;

public class VideoCourseAdapter extends a<MomentItem> {
    private RxManager requester;
    private boolean showDelete;
    private AlertDialog confirmDialog;
    private int selectedPosition;

    public VideoCourseAdapter(Context context, boolean showDelete, RxManager requester) {
        super(context, R.layout.adapter_homepage_video);
        this.showDelete = showDelete;
        this.requester = requester;
    }

    @Override
    protected void setViewsListener(ViewGroup parent, b holder, int viewType) {
        super.setViewsListener(parent, holder, viewType);

        holder.a(R.id.iv_delete, v -> {
            selectedPosition = getPosition(holder);
            showDeleteDialog();
        }).a(R.id.card_v, v -> VideoCourseDetailActivity.start(mContext, get(getPosition(holder)).getId()));
    }

    private void showDeleteDialog() {
        if (confirmDialog == null) {
            // The dialog is created once. Its callback resolves the item from selectedPosition
            // when pressed, so a later tap on another row retargets it.
            confirmDialog = DialogHelp.getConfirmDialog(mContext, mContext.getString(R.string.sure_delete), (dialog, which) -> deleteVideo(get(selectedPosition).getId())).create();
        }
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    private void deleteVideo(int id) {
        requester.addSubscription(ApiFactory.createService().deleteItem("moment", id).compose(ResponseTransformer.responseTransformer()).subscribe(new ProgressSubscriber<CommonResult>(mContext) {
            @Override
            protected void onSuccess(CommonResult res) {
                myRemove(selectedPosition);
            }
        }));
    }

    @Override
    public void convert(b holder, MomentItem item) {
        holder.e(R.id.iv_cover, item.getCover())
                .c(R.id.iv_collect, item.isCollect() ? R.mipmap.collect_1_focus : R.mipmap.collect_1)
                .i(R.id.tv_collect_count, String.valueOf(item.getFavorite_count()))
                .c(R.id.iv_delete, showDelete);
    }

    @Override
    protected boolean isEnabled(int viewType) {
        return false;
    }
}
