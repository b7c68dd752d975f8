/*
 * Shows mixed search results, mapping the item's type string to a course row (0), a sentence row
 * (1) or an empty placeholder row (-1). Click handlers are attached for each view type when a
 * holder is set up, and they look up the current item by position at click time. Course rows and
 * sentence covers open the course detail; the body of a sentence row opens the lesson through
 * CourseSystemAdapter.startLesson.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.e_2;
import com.aspsine.irecyclerview.universaladapter.recyclerview.f_2;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.SearchItem;
import com.galvanex.sino.ui.fra0.course.CourseDetailActivity;
import com.ma32767.common.rx.RxManager;

public class SearchAdapter extends e_2<SearchItem> {

    private RxManager presenter;

    public SearchAdapter(Context con, RxManager presenter) {
        super(con, new f_2<SearchItem>() {
            @Override
            public int getItemViewType(int position, SearchItem item) {
                String typeName = item.getType();
                // A String switch compares with equals, so the type must not be null; any value
                // other than course or sentence gives -1.
                switch (typeName) {
                    case "course":
                        return 0;
                    case "sentence":
                        return 1;
                    default:
                        return -1;
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                switch (viewType) {
                    case 0:
                        return R.layout.adapter_search_course;
                    case 1:
                        return R.layout.adapter_search_lesson;
                    default:
                        // Unknown types get this placeholder layout and bind nothing in convert.
                        return R.layout.adapter_default_null;
                }
            }
        });
        this.presenter = presenter;
    }

    @Override
    protected boolean isEnabled(int viewType) {
        return false;
    }

    @Override
    protected void setViewsListener(ViewGroup parent, final b hld, int viewType) {
        super.setViewsListener(parent, hld, viewType);
        switch (viewType) {
            case 0:
                // The whole course row opens the course.
                hld.a().setOnClickListener(view -> openCourse(hld));
                break;
            case 1:
                // The body of a sentence row opens the lesson by course, chapter and lesson ids,
                // while its cover opens the course instead.
                hld.a().setOnClickListener(view -> {
                    SearchItem item = get(getPosition(hld));
                    CourseSystemAdapter.startLesson(mContext, presenter, item.getCourse_id(), item.getChapter_id(), item.getLesson_id());
                });
                hld.a(R.id.iv_cover, view -> openCourse(hld));
                break;
            default:
                break;
        }
    }

    private void openCourse(b hld) {
        // The position is resolved at click time, so recycled holders act on the row they now
        // show.
        SearchItem t = get(getPosition(hld));
        CourseDetailActivity.start(mContext, t.getCourse_id());
    }

    private void bindSentenceItem(b hld, SearchItem t) {
        // Sentence rows pass the course cover and set the title and content text views straight
        // from the item's spans.
        hld.d(R.id.iv_cover, t.getCourse_cover());

        TextView tvTitle = (TextView) hld.a(R.id.tv_title);
        tvTitle.setText(t.getTitleSpan());

        TextView tvContent = (TextView) hld.a(R.id.tv_content);
        tvContent.setText(t.getContentSpan());
    }

    private void bindCourseItem(b hld, SearchItem t) {
        // The title view is fetched from the same chain after the cover is passed, then given the
        // title span.
        TextView tv = (TextView) hld.d(R.id.iv_cover, t.getCourse_cover()).a(R.id.tv_title);
        tv.setText(t.getTitleSpan());

    }

    @Override
    public void convert(b hld, SearchItem t) {
        // Dispatches on the holder's view type; type -1 binds nothing.
        switch (hld.getItemViewType()) {
            case 0:
                bindCourseItem(hld, t);
                break;
            case 1:
                bindSentenceItem(hld, t);
            default:
                break;
        }
    }
}
