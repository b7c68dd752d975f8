/*
 * Shows the user's saved lessons as a title-only list, with a delete icon on each row and a tap
 * target that reopens the lesson. Deletion goes through a reusable confirm dialog, then
 * deleteItem("favorite", id) through the shared RxManager, and the row at selectedPosition is
 * removed when the call succeeds. Opening hands the course, chapter and lesson ids to
 * CourseSystemAdapter.startLesson.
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
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.DialogHelp;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.RxManager;

public class CollectLessonAdapter extends a<CollectItem> {

    private RxManager presenter;
    private AlertDialog confirmDialog;
    /**
     * Row chosen by the last delete tap; the dialog callback and the success callback both read it
     * later.
     */
    private int selectedPosition;

    public CollectLessonAdapter(Context con, RxManager presenter) {
        super(con, R.layout.adapter_collect_lesson);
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
            selectedPosition = getPosition(holder);
            showCancelConfirm();
        }).a(R.id.rel, view -> {
            CollectItem t = get(getPosition(holder));
            // The item's tid is passed as the lesson id, along with its course and chapter ids.
            CourseSystemAdapter.startLesson(mContext, presenter, t.getCourse_id(), t.getChapter_id(), t.getTid());
        });
    }

    private void showCancelConfirm() {
        // Created on first use only; the callback looks up the item at confirm time rather than
        // holding one.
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
                        // The removed row is whatever selectedPosition holds when the reply comes
                        // back.
                        myRemove(selectedPosition);
                    }
                }));
    }

    @Override
    public void convert(b hld, CollectItem t) {
        hld.i(R.id.tv_title, t.getTitle());
    }
}
