/*
 * Lists saved video courses with cover, author avatar and nickname. A card tap opens the video
 * course detail by tid. A delete tap records the row position and shows one confirm dialog shared
 * by all rows; confirming calls deleteItem("favorite", id) through the RxManager, and a successful
 * response removes that row.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra3.CollectItem;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra2.detail.VideoCourseDetailActivity;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.DialogHelp;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.RxManager;

public class CollectVideoAdapter extends a<CollectItem> {

    private RxManager presenter;
    private AlertDialog confirmDialog;
    /**
     * Set by the last delete tap and read later by the dialog callback and the success handler.
     */
    private int selectedPosition;

    public CollectVideoAdapter(Context con, RxManager presenter) {
        super(con, R.layout.adapter_collect_video);
        this.presenter = presenter;
    }

    @Override
    protected boolean isEnabled(int viewType) {
        return false;
    }

    @Override
    protected void setViewsListener(ViewGroup parent, final b holder, int viewType) {
        super.setViewsListener(parent, holder, viewType);
        holder.a(R.id.iv_delete, view -> {
            // Resolved at tap time, so a reused holder acts on the row it now shows.
            selectedPosition = getPosition(holder);
            showCancelConfirm();
        }).a(R.id.card_v, view -> {
            CollectItem t = get(getPosition(holder));
            VideoCourseDetailActivity.start(mContext, t.getTid());
        });
    }

    private void showCancelConfirm() {
        if(confirmDialog == null) {
            // Built only once; the item is fetched by selectedPosition when the user confirms, not
            // when the dialog was created.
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
                        // Removes the row at the position stored when the reply arrives.
                        myRemove(selectedPosition);
                    }
                }));
    }

    @Override
    public void convert(b hld, CollectItem t) {
        // Video rows pass the cover, avatar and nickname, with no title.
        hld.e(R.id.iv_cover, t.getCover())
                .b(R.id.iv_avatar, t.getUser_avatar())
                .i(R.id.tv_nick, t.getUser_nickname());
    }
}
