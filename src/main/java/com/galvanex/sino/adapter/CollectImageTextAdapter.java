/*
 * Lists the user's saved image-text entries in two row layouts and lets each entry be opened or
 * removed from the saved list. The view-type callback picks layout 1 for items with a title and
 * layout 0 for items without one, and convert binds the fields that match that type. Tapping the
 * delete icon stores the row's position in selectedPosition and shows a confirm dialog. Confirming
 * sends deleteItem("favorite", id) through the RxManager, and a successful reply removes that
 * position from the list.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.e_2;
import com.aspsine.irecyclerview.universaladapter.recyclerview.f_2;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra3.CollectItem;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra2.detail.ImageTextDetailActivity;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.DialogHelp;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.RxManager;

public class CollectImageTextAdapter extends e_2<CollectItem> {

    private RxManager presenter;
    private AlertDialog confirmDialog;
    /**
     * Position of the row whose delete icon was last tapped; the dialog callback and the success
     * handler read it later rather than capturing it at tap time.
     */
    private int selectedPosition;

    public CollectImageTextAdapter(Context con, RxManager presenter) {
        super(con, new f_2<CollectItem>() {
            @Override
            public int getItemViewType(int position, CollectItem item) {
                // A null title gives type 0; any non-null title, even an empty one, gives type 1.
                return item.getTitle() == null?0:1;
            }

            @Override
            public int getLayoutId(int positon) {
                // The argument is the view type from getItemViewType, not an adapter position; an
                // unknown type falls back to the type 0 layout.
                switch (positon) {
                    case 0:
                        return R.layout.adapter_collect_image_text_0;
                    case 1:
                        return R.layout.adapter_collect_image_text_1;
                    default:
                        return R.layout.adapter_collect_image_text_0;
                }
            }
        });
        this.presenter = presenter;
    }

    private void bindTitledItem(b hld, CollectItem t) {
        hld.e(R.id.iv_cover, t.getCover())
                .b(R.id.iv_avatar, t.getUser_avatar())
                .i(R.id.tv_title, t.getTitle())
                .i(R.id.tv_nick, t.getUser_nickname());
    }

    @Override
    protected boolean isEnabled(int viewType) {
        return false;
    }

    @Override
    protected void setViewsListener(ViewGroup parent, final b holder, int viewType) {
        super.setViewsListener(parent, holder, viewType);
        holder.a(R.id.iv_delete, view -> {
            // The position is looked up at tap time, so a recycled holder resolves to the row it
            // currently shows.
            selectedPosition = getPosition(holder);
            showCancelConfirm();
        }).a(R.id.card_v, view -> {
            CollectItem t = get(getPosition(holder));
            ImageTextDetailActivity.start(mContext, t.getTid());
        });
    }

    private void showCancelConfirm() {
        // The dialog is built once and reused; its callback reads selectedPosition when confirmed,
        // so a later tap on another row deletes that row's item.
        if(confirmDialog == null) {
            confirmDialog = DialogHelp.getConfirmDialog(mContext, mContext.getString(R.string.sure_cancel_collect), (dialogInterface, i) -> {
                cancelCollect(get(selectedPosition).getId());
            }).create();
        }
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    private void cancelCollect(int id) {
        presenter.add(ApiFactory.createService()
                .deleteItem("favorite", id)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommonResult>(mContext) {
                    @Override
                    protected void onSuccess(CommonResult res) {
                        // Removes whatever position selectedPosition holds when the reply arrives.
                        myRemove(selectedPosition);
                    }
                }));
    }

    private void bindAuthorItem(b hld, CollectItem t) {
        hld.e(R.id.iv_cover, t.getCover())
                .b(R.id.iv_avatar, t.getUser_avatar())
                .i(R.id.tv_nick, t.getUser_nickname());
    }

    @Override
    public void convert(b hld, CollectItem t) {
        // Type 0 (no title) passes cover, avatar and nickname; type 1 passes the title as well.
        switch (hld.getItemViewType()) {
            case 0:
                bindAuthorItem(hld, t);
                break;
            case 1:
                bindTitledItem(hld, t);
                break;
            default:
                break;
        }
    }
}
