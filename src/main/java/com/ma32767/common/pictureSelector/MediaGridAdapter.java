/*
 * Rows are the caller's LocalMedia list plus, while list.size() is below maxCount, one trailing
 * add cell, and showAddCell drives counting, typing and binding alike. Media cells load the path
 * chosen by pathOf with Glide and show mm:ss for videos. Their delete button removes the entry
 * from the shared list and redraws, which can bring the add cell back. The add cell only forwards
 * taps to OnAddMediaClickListener, and getList reports the same pathOf paths the grid shows.
 */
package com.ma32767.common.pictureSelector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ma32767.common.R;
import com.ma32767.common.commonutils.FormatUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Grid of the picked pictures or videos, each with a delete button, followed by an add cell
 * while fewer than maxCount are picked.
 */
public class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_MEDIA = 2;

    public interface OnAddMediaClickListener {
        void onAddMediaClick();
    }

    private final Context context;
    private final OnAddMediaClickListener addListener;
    /**
     * Never null, because setList swaps a null argument for an empty list, so the size checks
     * below need no null test.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Lowering the limit below list.size() only hides the add cell; no entry is removed.
     */
    private int maxCount = 9;

    public MediaGridAdapter(Context context, OnAddMediaClickListener addListener) {
        this.context = context;
        this.addListener = addListener;
    }

    /**
     * Shows list itself, so later changes to it show after notifyDataSetChanged.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    /**
     * Local paths of the picked media, compressed or cropped versions preferred.
     */
    public List<String> getList() {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : list) {
            paths.add(pathOf(media));
        }
        return paths;
    }

    /**
     * Preference order is the compressed file, then the cropped file, each only when its flag is
     * set and its path is non-empty, then the real path, then getPath as a last resort.
     */
    private static String pathOf(LocalMedia media) {
        if (media.isCompressed() && !FormatUtil.stringIsEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !FormatUtil.stringIsEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (!FormatUtil.stringIsEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath();
    }

    private boolean showAddCell() {
        return list.size() < maxCount;
    }

    @Override
    public int getItemCount() {
        // With 3 picked and maxCount 9 there are 4 rows, position 3 being the add cell; with 9
        // picked there are exactly 9 rows and no add cell.
        return showAddCell() ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showAddCell() && position == list.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_media_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivMedia.setImageResource(R.mipmap.add_media);
            // The add cell hides the delete button but keeps its space (INVISIBLE), and drops the
            // duration label entirely (GONE).
            holder.ivDelete.setVisibility(View.INVISIBLE);
            holder.tvDuration.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (addListener != null) {
                    addListener.onAddMediaClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        Glide.with(context).load(pathOf(media)).centerCrop().into(holder.ivMedia);
        boolean video = PictureMimeType.getMimeType(media.getMimeType()) == com.luck.picture.lib.config.PictureConfig.TYPE_VIDEO;
        holder.tvDuration.setVisibility(video ? View.VISIBLE : View.GONE);
        if (video) {
            // Duration is in milliseconds: 125000 becomes 125 s, shown as 02:05. Minutes are not
            // capped, so 3725 s shows 62:05.
            long seconds = media.getDuration() / 1000;
            holder.tvDuration.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
        }
        holder.ivDelete.setVisibility(View.VISIBLE);
        holder.ivDelete.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, because earlier deletes
            // shift the rows. NO_POSITION and the add cell's index (equal to list.size()) are
            // skipped.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                // This removes from the very list given to setList, so the caller's list shrinks
                // too.
                list.remove(index);
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(null);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivMedia;
        final ImageView ivDelete;
        final TextView tvDuration;

        ViewHolder(View itemView) {
            super(itemView);
            ivMedia = itemView.findViewById(R.id.iv_media);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            tvDuration = itemView.findViewById(R.id.tv_duration);
        }
    }
}
