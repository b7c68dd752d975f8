/*
 * Binds each comment row and fills a nested list of its replies, reusing one ReplyAdapter for each
 * nested RecyclerView.
 */
package com.galvanex.sino.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.CommentItem;
import com.ma32767.common.commonutils.TimeUtil;
import com.ma32767.custom.utils.LayoutManagerFactory;

public class CommentAdapter extends a<CommentItem> {

    public CommentAdapter(Context con) {
        super(con, R.layout.adapter_comment);
    }

    @Override
    public void convert(b hld, CommentItem t) {
        // The nested list's flag is true only when the comment has at least one child reply, so
        // getChild() must return a list, empty when there are no replies.
        hld.b(R.id.iv_avatar, t.getAvatar())
                .i(R.id.tv_nick, t.getNickname())
                .i(R.id.tv_date, TimeUtil.getfriendlyTime(t.getCtime()))
                .i(R.id.tv_content, t.getContent())
                .c(R.id.rv, t.getChild().size() > 0);

        RecyclerView rv = (RecyclerView) hld.a(R.id.rv);
        ReplyAdapter adapter = (ReplyAdapter) rv.getAdapter();
        // Set up only on the first bind of this row view; later binds reuse the same adapter.
        if (adapter == null) {
            adapter = new ReplyAdapter(mContext);
            rv.setFocusable(false);
            rv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(mContext));
            rv.setAdapter(adapter);
        }
        // Replaced on every bind, even with an empty list, so a recycled row never keeps another
        // comment's replies.
        adapter.replaceAll(t.getChild());
    }
}
