/*
 * Binds one reply row: the nickname followed by the colon string resource, then the reply content.
 */
package com.galvanex.sino.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.CommentItem;

public class ReplyAdapter extends a<CommentItem.ChildItem> {

    public ReplyAdapter(Context context) {
        super(context, R.layout.adapter_reply);
    }

    @Override
    public void convert(b hld, CommentItem.ChildItem t) {
        // getNickname() must not be null, since concat is called on it.
        hld.i(R.id.tv_nick, t.getNickname().concat(mContext.getString(R.string.colon)))
                .i(R.id.tv_content, t.getContent());
    }
}
