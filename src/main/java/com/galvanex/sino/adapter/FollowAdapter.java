/*
 * Lists followed users with avatar and nickname. An avatar tap opens HomepageActivity with the
 * user's user_id as a string and 0. tv_follow is passed showDelete in convert. A tap on it stores
 * the row in selectedPosition and shows a confirm dialog. Confirming sends removeItem with kind
 * "follow" and the item's id, and myRemove drops the row once the request succeeds.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.galvanex.sino.R;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.entity.fra3.FollowItem;
import com.galvanex.sino.ui.fra3.homepage.HomepageActivity;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.DialogHelp;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.RxManager;

public class FollowAdapter extends a<FollowItem> {
    private boolean showDelete;
    private RxManager requester;

    public FollowAdapter(Context context, boolean showDelete, RxManager requester) {
        super(context, R.layout.adapter_my_follow);
        this.showDelete = showDelete;
        this.requester = requester;
    }

    private int selectedPosition;
    private AlertDialog confirmDialog;

    @Override
    protected void setViewsListener(ViewGroup parent, b holder, int viewType) {
        super.setViewsListener(parent, holder, viewType);

        // The homepage link uses getUser_id, while unfollow uses getId. These are two different
        // fields of FollowItem and cannot be swapped.
        holder.a(R.id.iv_avatar, v -> HomepageActivity.start(mContext, String.valueOf(get(getPosition(holder)).getUser_id()), 0))
                .a(R.id.tv_follow, v -> {
                    selectedPosition = getPosition(holder);
                    showUnfollowDialog();
                });
    }

    private void showUnfollowDialog() {
        if (confirmDialog == null) {
            // Created once and reused for every row. The confirm lambda reads selectedPosition
            // when pressed, not when the dialog was built.
            confirmDialog = DialogHelp.getConfirmDialog(mContext, mContext.getString(R.string.sure_cancel_follow), (dialog, which) -> unfollow(get(selectedPosition).getId())).create();
        }
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    private void unfollow(int id) {
        requester.addSubscription(ApiFactory.createService().removeItem("follow", id).compose(ResponseTransformer.responseTransformer()).subscribe(new ProgressSubscriber<CommonResult>(mContext) {
            @Override
            protected void onSuccess(CommonResult result) {
                myRemove(selectedPosition);
            }
        }));
    }

    @Override
    public void convert(b holder, FollowItem item) {
        holder.b(R.id.iv_avatar, item.getUser_avatar())
                .i(R.id.tv_nick, item.getUser_nickname())
                .c(R.id.tv_follow, showDelete);
    }
}
