/*
 * Adapter over ExamItem rows using the adapter_test layout. Its item-click listener opens
 * TestCate0Activity for an unlocked exam and passes along the category that the owner last stored
 * with setCategory.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.aspsine.irecyclerview.universaladapter.recyclerview.g_2;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.ExamItem;
import com.galvanex.sino.ui.fra0.test.cate0.TestCate0Activity;

public class ExamAdapter extends a<ExamItem> {

    /**
     * Forwarded unchanged to TestCate0Activity.start; it stays null until setCategory is called.
     */
    private String category;

    public ExamAdapter(Context context) {
        super(context, R.layout.adapter_test);
        setOnItemClickListener(new g_2<ExamItem>() {
            @Override
            public void b(ViewGroup parent, View view, ExamItem item, int position) {
                // A locked item is ignored. Only an item whose isLock() is false passes its id,
                // name and the current category on.
                if (!item.isLock())
                    TestCate0Activity.start(mContext, item.getId(), item.getName(), category);
            }

            @Override
            public boolean a(ViewGroup parent, View view, ExamItem item, int position) {
                return false;
            }
        });
    }

    public void setCategory(String c) {
        category = c;
    }

    @Override
    public void convert(b holder, ExamItem item) {
        holder.i(R.id.tv_title, item.getName())
                .b(R.id.iv_lock, !item.isLock());
    }
}
