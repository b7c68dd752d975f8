/*
 * Renders an exam record as a list whose rows differ by each item's item_type: choice questions
 * with a nested option list, read and recite questions, and recite-only rows. The view type is the
 * item's item_type unchanged, and it also picks one of three layouts. Audio click listeners are
 * attached per view type in setViewsListener, while convert hands binding to one method per type.
 * Every bound type except choice ends by drawing a pass or fail marker.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.e_2;
import com.aspsine.irecyclerview.universaladapter.recyclerview.f_2;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.ExamRecordItem;
import com.galvanex.sino.entity.fra0.LessonItem;
import com.ma32767.common.commonutils.NumberConvertUtils;
import com.ma32767.common.recordUtils.manager.AudioPlaybackManager;
import com.ma32767.custom.utils.GradientDrawableFactory;
import com.ma32767.custom.utils.LayoutManagerFactory;

public class ExamRecordAdapter extends e_2<ExamRecordItem> {
    /**
     * Compared directly with each item's item_type, which serves unchanged as the view type.
     */
    public static final int ITEM_TYPE_TITLE = 1;
    public static final int ITEM_TYPE_CHOICE = 2;
    public static final int ITEM_TYPE_READ = 3;
    public static final int ITEM_TYPE_RECITE = 4;
    public static final int ITEM_TYPE_RECITE_ONLY = 5;
    public static final int ITEM_TYPE_EXTRA = 6;
    /**
     * Created once in the constructor and shared by all rows instead of being built on each bind.
     */
    private GradientDrawable correctLineBackground;
    private GradientDrawable incorrectLineBackground;

    public ExamRecordAdapter(Context context) {
        super(context, new f_2<ExamRecordItem>() {
            @Override
            public int getItemViewType(int position, ExamRecordItem item) {
                return item.getItem_type();
            }

            @Override
            public int getLayoutId(int viewType) {
                // Choice rows use layout 0, read and recite rows share layout 1, and every other
                // type, title, recite-only and extra included, uses layout 2.
                switch (viewType) {
                    case ITEM_TYPE_CHOICE:
                        return R.layout.adapter_test_record_0;
                    case ITEM_TYPE_READ:
                    case ITEM_TYPE_RECITE:
                        return R.layout.adapter_test_record_1;
                    default:
                        return R.layout.adapter_test_record_2;
                }
            }
        });
        correctLineBackground = GradientDrawableFactory.createSolidRadius8(mContext, R.color.bg_app_1);
        incorrectLineBackground = GradientDrawableFactory.createSolidRadius8(mContext, R.color.bg_app_0);
    }

    private void playSystemExample(b viewHolder) {
        // The item is looked up inside the lambda when it runs, and its sentence_file URL is
        // played with null as the second argument.
        viewHolder.a(R.id.iv_system_example, v -> AudioPlaybackManager.playUrl(get(viewHolder.c()).getSentence_file(),null));
    }

    private void playUserAudio(b viewHolder) {
        // Same pattern as playSystemExample, but plays the item's audio_file.
        viewHolder.a(R.id.iv_user_audio, v -> AudioPlaybackManager.playUrl(get(viewHolder.c()).getAudio_file(),null));
    }

    private void bindReadItem(b viewHolder, ExamRecordItem item) {
        // If c() yields an int, the addition runs before the join, so 0 becomes "1" followed by
        // dot_0 and the subject label.
        viewHolder.i(R.id.tv_name, viewHolder.c() + 1 + mContext.getString(R.string.dot_0) +
                mContext.getString(R.string.read_subject))
                .i(R.id.tv_title, item.getSentence_tile());
        updatePassState(viewHolder, item);
    }

    private void updatePassState(b viewHolder, ExamRecordItem item) {
        // Only is_pass equal to 0 counts as failed; any other value, such as 2 or -1, shows the
        // correct icon and background.
        if (item.getIs_pass() == 0) {
            viewHolder.c(R.id.iv_user_audio, R.mipmap.incorrect_icon)
                    .a(R.id.line, incorrectLineBackground);
        } else {
            viewHolder.c(R.id.iv_user_audio, R.mipmap.correct_icon)
                    .a(R.id.line, correctLineBackground);
        }
    }

    private void bindReciteItem(b viewHolder, ExamRecordItem item) {
        viewHolder.i(R.id.tv_name, viewHolder.c() + 1 + mContext.getString(R.string.dot_0) +
                mContext.getString(R.string.recite_subject))
                .i(R.id.tv_title, item.getSentence_tile());
        updatePassState(viewHolder, item);
    }

    private void bindReciteOnlyItem(b viewHolder, ExamRecordItem item) {
        viewHolder.i(R.id.tv_name, viewHolder.c() + 1 + mContext.getString(R.string.dot_0) +
                mContext.getString(R.string.recite_subject));
        updatePassState(viewHolder, item);
    }

    @Override
    protected void setViewsListener(ViewGroup viewGroup, b viewHolder, int viewType) {
        super.setViewsListener(viewGroup, viewHolder, viewType);
        // Choice rows get only the example player; read, recite and recite-only rows get both
        // players; title, extra and unknown types get none.
        switch (viewType) {
            case ITEM_TYPE_CHOICE:
                playSystemExample(viewHolder);
                break;
            case ITEM_TYPE_READ:
            case ITEM_TYPE_RECITE:
            case ITEM_TYPE_RECITE_ONLY:
                playUserAudio(viewHolder);
                playSystemExample(viewHolder);
                break;
        }
    }

    private void bindChoiceItem(b viewHolder, ExamRecordItem item) {
        viewHolder.i(R.id.tv_name, viewHolder.c() + 1 + mContext.getString(R.string.dot_0) +
                mContext.getString(R.string.select_subject))
                .i(R.id.tv_answer, mContext.getString(R.string.correct_answer) +
                        (char) (NumberConvertUtils.String2Int(item.getChoice_answer()) + 65))
                .i(R.id.tv_title, item.getChoice_title());
        RecyclerView rv = (RecyclerView) viewHolder.a(R.id.rv);
        LessonChoiceAdapter adapter = (LessonChoiceAdapter) rv.getAdapter();
        // The nested list, its layout manager and its adapter are created only the first time this
        // row view is bound; later binds reuse them. The options are built for each item bound.
        if (adapter == null) {
            adapter = new LessonChoiceAdapter(mContext);
            rv.setFocusable(false);
            rv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(mContext));
            rv.setAdapter(adapter);
        }
        // The option list is rebuilt from choice, answer index and result index on every bind and
        // stored on the item before the nested adapter is refilled.
        item.setChoice_list(LessonItem.ChoiceListItem.getChoiceList(item.getChoice(),
                NumberConvertUtils.String2Int(item.getChoice_answer())
                , NumberConvertUtils.String2Int(
                        item.getChoice_result())));
        adapter.replaceAll(item.getChoice_list());
    }

    @Override
    public void convert(b viewHolder, ExamRecordItem item) {
        // Title, extra and unknown view types fall through to the recite-only binding.
        switch (viewHolder.getItemViewType()) {
            case ITEM_TYPE_CHOICE:
                bindChoiceItem(viewHolder, item);
                break;
            case ITEM_TYPE_READ:
                bindReadItem(viewHolder, item);
                break;
            case ITEM_TYPE_RECITE:
                bindReciteItem(viewHolder, item);
                break;
            case ITEM_TYPE_RECITE_ONLY:
            default:
                bindReciteOnlyItem(viewHolder, item);
                break;
        }
    }
}
