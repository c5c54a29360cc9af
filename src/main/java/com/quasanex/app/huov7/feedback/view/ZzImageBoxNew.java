/*
 * Keeps an ordered list of image strings and shows them in a four-column grid, with one extra cell
 * after the last image that acts as the add button. The adapter builds every cell in code with the
 * same three children: image, add mark and delete mark. Binding chooses which children are visible
 * from the position. Taps only call the OnImageClickListener. The list changes only when the host
 * calls addImage, removeImage or removeAllImages, and each of these redraws the whole grid.
 */
package com.quasanex.app.huov7.feedback.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of images (paths or urls), each with a delete mark, followed by an add cell. Taps are
 * reported to the OnImageClickListener; the box changes only through addImage/removeImage.
 */
public class ZzImageBoxNew extends RecyclerView {
    /**
     * Backing list. The adapter shows one more item than the list holds, so an empty box still
     * shows the add cell.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private OnImageClickListener onImageClickListener;

    public ZzImageBoxNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four cells per row. With three images, the three and the add cell fill one row; a fourth
        // image pushes the add cell into a second row.
        setLayoutManager(new GridLayoutManager(context, 4));
        setAdapter(new ImageAdapter());
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /** A copy of the images in the box, in order. */
    public List<String> getAllImages() {
        return new ArrayList<>(images);
    }

    public void addImage(String path) {
        images.add(path);
        getAdapter().notifyDataSetChanged();
    }

    public void removeImage(int position) {
        // ArrayList.remove throws IndexOutOfBoundsException for a position outside 0..size-1. The
        // index passed to onDeleteClick is already range-checked against the list.
        images.remove(position);
        getAdapter().notifyDataSetChanged();
    }

    public void removeAllImages() {
        images.clear();
        getAdapter().notifyDataSetChanged();
    }

    private class ImageAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Cells are 80dp tall with a 4dp margin on every side. Their width comes from the grid
            // column.
            int margin = BaseAppUtil.dip2px(context, 4);
            FrameLayout cell = new FrameLayout(context);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, BaseAppUtil.dip2px(context, 80));
            lp.setMargins(margin, margin, margin, margin);
            cell.setLayoutParams(lp);
            cell.setBackgroundColor(Color.parseColor("#F2F2F2"));
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Child order matters: onBindViewHolder takes the image from index 0, the add mark
            // from 1 and the delete mark from 2. A new child must go after these, or the cast on
            // index 0 fails.
            cell.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView add = new TextView(context);
            add.setText("+");
            add.setTextSize(32);
            add.setTextColor(context.getResources().getColor(R.color.gray));
            add.setGravity(Gravity.CENTER);
            cell.addView(add, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView delete = new TextView(context);
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(0x99000000);
            delete.setGravity(Gravity.CENTER);
            int size = BaseAppUtil.dip2px(context, 20);
            // The delete mark is a 20dp square pinned to the top end corner, drawn over the image.
            cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            final ImageView image = (ImageView) cell.getChildAt(0);
            View add = cell.getChildAt(1);
            View delete = cell.getChildAt(2);
            // Position size() is the trailing add cell. The drawable is cleared so a recycled cell
            // keeps no old picture behind the add mark.
            if (position == images.size()) {
                image.setImageDrawable(null);
                image.setVisibility(GONE);
                delete.setVisibility(GONE);
                add.setVisibility(VISIBLE);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onImageClickListener != null) {
                            onImageClickListener.onAddClick();
                        }
                    }
                });
                return;
            }
            // Visibility is set both ways on every bind because a holder may come back from the
            // add cell with the image and delete mark gone.
            image.setVisibility(VISIBLE);
            delete.setVisibility(VISIBLE);
            add.setVisibility(GONE);
            GlideUtils.loadImage(image, images.get(position));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is read at tap time, not taken from the bound position, because
                    // removals shift later items. The range check drops taps on a holder no longer
                    // in the adapter (index -1) and on the add cell's index.
                    int index = holder.getAdapterPosition();
                    if (onImageClickListener != null && index >= 0 && index < images.size()) {
                        onImageClickListener.onImageClick(index, images.get(index), image);
                    }
                }
            });
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getAdapterPosition();
                    if (onImageClickListener != null && index >= 0 && index < images.size()) {
                        onImageClickListener.onDeleteClick(index, images.get(index));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One cell per image plus the add cell: zero images give one item, three give four.
            return images.size() + 1;
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position, String url, ImageView imageView);

        void onDeleteClick(int position, String url);

        void onAddClick();
    }
}
