/*
 * Shows image-text posts in two layouts. Posts whose content is null use view type 0 and a
 * cover-only layout; the rest use type 1 and a layout that also carries the text. Both bind cover,
 * collect icon and favourite count, and pass showDelete with iv_delete. A delete tap stores the
 * row in selectedPosition and shows one shared confirm dialog. Confirming sends deleteItem with
 * kind "moment" and the post id, and myRemove drops the row after success. A card tap opens
 * ImageTextDetailActivity for the post id.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.e_2;
import com.aspsine.irecyclerview.universaladapter.recyclerview.f_2;
import com.galvanex.sino.R;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.entity.fra2.MomentItem;
import com.galvanex.sino.ui.fra2.detail.ImageTextDetailActivity;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.DialogHelp;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.RxManager;

public class MomentAdapter extends e_2<MomentItem> {
    private RxManager requester;
    private boolean showDelete;
    private AlertDialog confirmDialog;
    private int selectedPosition;

    public MomentAdapter(Context context, boolean showDelete, RxManager requester) {
        super(context, new f_2<MomentItem>() {
            @Override
            public int getItemViewType(int position, MomentItem item) {
                // Only null counts as no content. An empty string still yields type 1 and the text
                // layout.
                return item.getContent() == null ? 0 : 1;
            }

            @Override
            public int getLayoutId(int position) {
                // Cases 0 and 1 match the two values getItemViewType returns. Any other value
                // falls back to the cover-only layout.
                switch (position) {
                    case 0:
                        return R.layout.adapter_homepage_image_text_0;
                    case 1:
                        return R.layout.adapter_homepage_image_text_1;
                    default:
                        return R.layout.adapter_homepage_image_text_0;
                }
            }
        });

        this.showDelete = showDelete;
        this.requester = requester;
    }

    @Override
    protected void setViewsListener(ViewGroup parent, final b holder, int viewType) {
        super.setViewsListener(parent, holder, viewType);

        holder.a(R.id.iv_delete, v -> {
            selectedPosition = getPosition(holder);
            showDeleteDialog();
        }).a(R.id.card_v, v -> {
            ImageTextDetailActivity.start(mContext, get(getPosition(holder)).getId());
        });
    }

    private void showDeleteDialog() {
        if (confirmDialog == null) {
            // Built on the first delete tap and reused afterwards. The confirm callback looks up
            // the item at selectedPosition when pressed, so it targets the most recently tapped
            // row.
            confirmDialog = DialogHelp.getConfirmDialog(mContext, mContext.getString(R.string.sure_delete), (dialog, which) -> deleteMoment(get(selectedPosition).getId())).create();
        }
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    private void deleteMoment(int id) {
        requester.addSubscription(ApiFactory.createService().deleteItem("moment", id).compose(ResponseTransformer.responseTransformer()).subscribe(new ProgressSubscriber<CommonResult>(mContext) {
            @Override
            protected void onSuccess(CommonResult res) {
                myRemove(selectedPosition);
            }
        }));
    }

    private void bindImageTextItem(b holder, MomentItem item) {
        holder.e(R.id.iv_cover, item.getCover())
                .c(R.id.iv_collect, item.isCollect() ? R.mipmap.collect_1_focus : R.mipmap.collect_2)
                .i(R.id.tv_collect_count, String.valueOf(item.getFavorite_count()))
                .i(R.id.tv_content, item.getContent())
                .c(R.id.iv_delete, showDelete);
    }

    private void bindNoContentItem(b holder, MomentItem item) {
        holder.e(R.id.iv_cover, item.getCover())
                .c(R.id.iv_collect, item.isCollect() ? R.mipmap.collect_1_focus : R.mipmap.collect_2)
                .i(R.id.tv_collect_count, String.valueOf(item.getFavorite_count()))
                .c(R.id.iv_delete, showDelete);
    }

    @Override
    public void convert(b holder, MomentItem item) {
        // Switches on the holder's view type rather than re-checking the item, so the bind method
        // matches the layout chosen for that type. A type other than 0 or 1 binds nothing.
        switch (holder.getItemViewType()) {
            case 0:
                bindNoContentItem(holder, item);
                break;
            case 1:
                bindImageTextItem(holder, item);
                break;
        }
    }

    @Override
    protected boolean isEnabled(int viewType) {
        return false;
    }
}
