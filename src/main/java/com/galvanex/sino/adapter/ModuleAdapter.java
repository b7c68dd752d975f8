/*
 * Lists course modules, each marked as either subject explanation or course essence according to
 * its type. A row click opens ModuleDetailActivity with the module's id and title. The two badge
 * backgrounds are built once in the constructor and shared by all rows.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.aspsine.irecyclerview.universaladapter.recyclerview.g_2;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.ModuleItem;
import com.galvanex.sino.ui.fra0.ModuleDetailActivity;
import com.ma32767.custom.utils.GradientDrawableFactory;

public class ModuleAdapter extends a<ModuleItem> {
    private GradientDrawable subjectDrawable;
    private GradientDrawable essenceDrawable;

    public ModuleAdapter(Context context) {
        super(context, R.layout.adapter_module);
        isIrv = false;

        // These are solid rounded backgrounds in font_9 and font_6. Building them here avoids a
        // new drawable on every bind; each row gets one of these two shared instances.
        subjectDrawable = GradientDrawableFactory.createSolidRadius20(mContext, R.color.font_9);
        essenceDrawable = GradientDrawableFactory.createSolidRadius20(mContext, R.color.font_6);

        setOnItemClickListener(new g_2<ModuleItem>() {
            @Override
            public void b(ViewGroup parent, View view, ModuleItem data, int position) {
                ModuleDetailActivity.start(mContext, data.getId(), data.getTitle());
            }

            @Override
            public boolean a(ViewGroup parent, View view, ModuleItem data, int position) {
                return false;
            }
        });
    }

    @Override
    public void convert(b holder, ModuleItem item) {
        String type = item.getType();
        boolean subject;
        // Only type "2" selects module_icon_1, the essence background and the course_essence
        // label. "1", the empty string and any other value fall to the subject branch. A null type
        // throws NullPointerException.
        switch (type) {
            case "2":
                subject = false;
                break;
            default:
                subject = true;
                break;
        }
        holder.c(R.id.iv_icon, subject ? R.mipmap.module_icon_0 : R.mipmap.module_icon_1)
                .a(R.id.tv_module_classify, subject ? subjectDrawable : essenceDrawable)
                .i(R.id.tv_module_classify, subject ? mContext.getString(R.string.subject_explain) : mContext.getString(R.string.course_essence))
                .i(R.id.tv_module_name, item.getTitle());
    }
}
