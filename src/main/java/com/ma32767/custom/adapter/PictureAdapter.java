/*
 * Drives a picture picker grid over a list of image paths. While fewer than the allowed count are
 * held, the last item is an empty placeholder drawn as an add button. Item emptiness picks the
 * view type and layout. Taps on picture items delete or preview them, and a tap on the add item
 * goes to OnAddClickListener so the host can pick more paths and pass them to addPictures.
 * PictureItemTouchCallback reorders pictures by long-press drag and keeps the placeholder pinned
 * at the end, while getPictures and getPictureCount leave the placeholder out.
 */
package com.ma32767.custom.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.e_2;
import com.aspsine.irecyclerview.universaladapter.recyclerview.f_2;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.common.glideUtil.GlideImageLoader;
import com.ma32767.common.imagePager.BigImagePagerActivity;
import com.ma32767.custom.R;
import com.ma32767.custom.views.PictureRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PictureAdapter extends e_2<String> {
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_ADD = 2;

    /**
     * Upper bound that addPictures checks to decide whether the add placeholder stays; it is
     * compared with the item count including the placeholder.
     */
    private int maxCount;


    private PictureRecyclerView pictureRecyclerView;

    /**
     * May be null, in which case tapping the add item does nothing.
     */
    private OnAddClickListener addListener;

    public PictureAdapter(Context context, int maxCount, OnAddClickListener addListener, PictureRecyclerView pictureRecyclerView) {
        super(context, new f_2<String>() {
            @Override
            public int getItemViewType(int position, String obj) {
                // Any item FormatUtil.stringIsEmpty judges empty gets the add layout, so the
                // placeholder must be such a value; every other path is a picture.
                if (FormatUtil.stringIsEmpty(obj)) {
                    return TYPE_ADD;
                } else {
                    return TYPE_PICTURE;
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                switch (viewType) {
                    case TYPE_PICTURE:
                        return R.layout.adapter_picture_0;
                    case TYPE_ADD:
                        return R.layout.adapter_picture_1;
                    // Unknown view types fall back to the picture layout.
                    default:
                        return R.layout.adapter_picture_0;
                }
            }
        });
        this.maxCount = maxCount;
        this.isIrv = false;
        this.addListener = addListener;
        this.pictureRecyclerView = pictureRecyclerView;
        // Seeding the placeholder here means a new adapter starts with the add item at the end of
        // its items.
        addPlaceholder();
    }

    @Override
    protected void setViewsListener(ViewGroup parent, b viewHolder, int viewType) {
        super.setViewsListener(parent, viewHolder, viewType);
        switch (viewType) {
            case TYPE_PICTURE:
                viewHolder.a(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is looked up when the button is clicked, not when the
                        // listener is set, so it follows drags and removals made after binding.
                        removePicture(getPosition(viewHolder));
                    }
                }).a(R.id.iv_cover, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mContext is cast to Activity, so the adapter must be built with an
                        // Activity context; the index matches getPictures because the placeholder
                        // only ever sits after the pictures.
                        BigImagePagerActivity.launch((Activity) mContext, getPictures(), getPosition(viewHolder));
                        pictureRecyclerView.setFocusableInTouchMode(true);
                        pictureRecyclerView.requestFocus();
                    }
                });
                break;
            case TYPE_ADD:
                viewHolder.a(R.id.iv_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addListener != null) {
                            addListener.onAddClick();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The trailing empty item is shown as the "add" button.
     */
    private void addPlaceholder() {
        // The placeholder must stay last, because hasPlaceholder and getPictures look only at the
        // final index.
        mDatas.add(null);
    }

    private boolean hasPlaceholder() {
        // Only the last item is checked, so this relies on the placeholder never leaving the end;
        // onMove refuses any drag that would move it.
        return FormatUtil.stringIsEmpty(mDatas.get(getSize() - 1));
    }

    public int getPictureCount() {
        // With the add item present the picture count is one less than the item count, e.g. 4
        // items give 3 pictures.
        if (hasPlaceholder())
            return getSize() - 1;
        return getSize();
    }

    public List<String> getPictures() {
        List<String> pictures = new ArrayList<>();
        // The result is a new list, so callers can change it without touching the adapter's items.
        pictures.addAll(mDatas);
        // The placeholder is the last element, so removing by that index drops it and leaves the
        // pictures in display order.
        if (hasPlaceholder())
            pictures.remove(getSize() - 1);
        return pictures;
    }

    public void addPictures(List<String> paths) {
        int len = getSize();
        // len includes the placeholder. With maxCount 9 and [a, b, placeholder] (len 3), adding 7
        // paths gives 10 > 9, so the placeholder is removed and the paths go in at index 2,
        // leaving 9 pictures and no add button. Adding 6 gives 9, so they go in before the
        // placeholder and it stays.
        if (paths.size() + len > maxCount) {
            mDatas.remove(len - 1);
            mDatas.addAll(len - 1, paths);
        } else {
            mDatas.addAll(len - 1, paths);
        }
        // A full refresh, since items were inserted and the placeholder may have gone.
        notifyDataSetChanged();
    }

    @Override
    public void convert(b holder, String path) {
        // Dispatches on the view type chosen by getItemViewType, so the add item never reaches
        // loadCover.
        switch (holder.getItemViewType()) {
            case TYPE_PICTURE:
                loadCover(holder, path);
                break;
            case TYPE_ADD:
                convertAddItem(holder, path);
                break;
            default:
                break;
        }
    }

    private void convertAddItem(b holder, String s) {

    }

    private void loadCover(b holder, String path) {
        // Hands the path and the cover image to GlideImageLoader.loadSmart.
        ImageView iv = (ImageView) holder.a(R.id.iv_cover);
        GlideImageLoader.loadSmart(mContext, iv, path);
    }

    private void removePicture(int position) {
        mDatas.remove(position);
        // When the list was full with no placeholder, removing a picture makes room again, so the
        // add item comes back at the end; e.g. 9 pictures at maxCount 9 become 8 pictures plus the
        // add button.
        if (!hasPlaceholder()) {
            addPlaceholder();
        }
        notifyDataSetChanged();
    }

    /**
     * Drag-only touch handling, to attach through an ItemTouchHelper on the grid's RecyclerView;
     * it reorders the adapter's items in place.
     */
    public static class PictureItemTouchCallback extends ItemTouchHelper.Callback {
        private PictureAdapter pictureAdapter;

        public PictureItemTouchCallback(PictureAdapter pictureAdapter) {
            this.pictureAdapter = pictureAdapter;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }


        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
            // Moves across view types are refused, which stops a picture from being dropped onto
            // the add item and keeps the placeholder last.
            if (current.getItemViewType() != target.getItemViewType()) {
                return false;
            }
            if (current.getItemViewType() == TYPE_ADD) {
                return false;
            }
            int fromPosition = current.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Adjacent swaps shift the run between the two positions by one. Moving 0 to 3 swaps
            // (0,1), (1,2), (2,3), so the dragged item ends at 3 and the items at 1 to 3 each move
            // up one place.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(pictureAdapter.mDatas, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(pictureAdapter.mDatas, i, i - 1);
                }
            }
            // Reports the single move so the RecyclerView animates it instead of rebinding every
            // item.
            pictureAdapter.notifyItemMoved(fromPosition, toPosition);
            return false;
        }


        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Flags of 0 make the add item impossible to drag.
            if (viewHolder.getItemViewType() == TYPE_ADD) {
                return 0;
            } else {
                final int dragFlags;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The values are ItemTouchHelper's UP 1, DOWN 2, LEFT 4 and RIGHT 8 ORed together:
                // 15 for grids, 3 for linear lists.
                if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
                    // up, down, left and right
                    dragFlags = 15;
                } else {
                    // up and down
                    dragFlags = 3;
                }
                final int swipeFlags = 0;
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
            }
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Undoes the 1.1 scale from onSelectedChanged once the drag ends.
            viewHolder.itemView.setScaleX(1f);
            viewHolder.itemView.setScaleY(1f);
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // 0 is the idle state
            if (actionState != 0 && viewHolder != null) {
                // Enlarges the item while it is held for dragging.
                viewHolder.itemView.setScaleX(1.1f);
                viewHolder.itemView.setScaleY(1.1f);
            }
        }
    }

    /**
     * Implemented by the host to react to taps on the add item; the adapter only forwards the tap.
     */
    public interface OnAddClickListener {
        void onAddClick();
    }
}
