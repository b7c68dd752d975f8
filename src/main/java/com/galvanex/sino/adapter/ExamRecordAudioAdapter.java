/*
 * Renders exam record items in one layout, numbering each row and labelling its user audio by
 * whether the item has an audio_id. View types come from item_type, but only types 3 and 6 get the
 * play listeners. Binding sends type 3 to bindAudioItem and every other type to bindItem, and both
 * set the same views from title and audio_id.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.e_2;
import com.aspsine.irecyclerview.universaladapter.recyclerview.f_2;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.ExamRecordItem;
import com.ma32767.common.recordUtils.manager.AudioPlaybackManager;

public class ExamRecordAudioAdapter extends e_2<ExamRecordItem> {
    public ExamRecordAudioAdapter(Context context) {
        super(context, new f_2<ExamRecordItem>() {
            @Override
            public int getItemViewType(int position, ExamRecordItem item) {
                return item.getItem_type();
            }

            @Override
            public int getLayoutId(int viewType) {
                // Every view type maps to this one layout, so item_type only affects listeners and
                // binding.
                return R.layout.adapter_test_record_3;
            }
        });
        this.isIrv = false;
    }

    private void playSystemExample(b viewHolder) {
        // Unlike ExamRecordAdapter, the example plays the item's file field, looked up when the
        // tap runs.
        viewHolder.a(R.id.iv_system_example, v -> AudioPlaybackManager.playUrl(get(viewHolder.c()).getFile(),null));
    }

    private void playUserAudio(b viewHolder) {
        viewHolder.a(R.id.iv_user_audio, v -> AudioPlaybackManager.playUrl(get(viewHolder.c()).getAudio_file(),null));
    }

    private void bindItem(b viewHolder, ExamRecordItem item) {
        viewHolder.i(R.id.tv_name, viewHolder.c() + 1 + mContext.getString(R.string.dot_0) +
                item.getTitle());
        // An audio_id of 0 shows the user_click_pass text and passes false for the user-audio
        // icon; any other id shows user_audio and passes true.
        if (item.getAudio_id() == 0) {
            viewHolder.i(R.id.tv_user_audio, mContext.getString(R.string.user_click_pass))
                    .c(R.id.iv_user_audio, false);
        } else {
            viewHolder.i(R.id.tv_user_audio, mContext.getString(R.string.user_audio))
                    .c(R.id.iv_user_audio, true);
        }
    }

    @Override
    protected void setViewsListener(ViewGroup viewGroup, b viewHolder, int viewType) {
        super.setViewsListener(viewGroup, viewHolder, viewType);
        switch (viewType) {
            // Other types get no play listeners at all.
            case 3:
            case 6:
                playUserAudio(viewHolder);
                playSystemExample(viewHolder);
                break;
        }
    }

    private void bindAudioItem(b viewHolder, ExamRecordItem item) {
        viewHolder.i(R.id.tv_name, viewHolder.c() + 1 + mContext.getString(R.string.dot_0) +
                item.getTitle());
        if (item.getAudio_id() == 0) {
            viewHolder.i(R.id.tv_user_audio, mContext.getString(R.string.user_click_pass))
                    .c(R.id.iv_user_audio, false);
        } else {
            viewHolder.i(R.id.tv_user_audio, mContext.getString(R.string.user_audio))
                    .c(R.id.iv_user_audio, true);
        }
    }

    @Override
    public void convert(b viewHolder, ExamRecordItem item) {
        switch (viewHolder.getItemViewType()) {
            case 3:
                bindAudioItem(viewHolder, item);
                break;
            // Type 6 and the default both run bindItem.
            case 6:
                bindItem(viewHolder, item);
                break;
            default:
                bindItem(viewHolder, item);
                break;
        }
    }
}
