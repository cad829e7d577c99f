/*
 * Shows a list of bitmaps as RecyclerView items with one index highlighted as selected; tapping
 * another item moves the highlight and reports its index and bitmap to the owning
 * ShowPicturesFragment. addImageList replaces the whole list, and each change rebinds every item
 * through notifyDataSetChanged.
 */
package com.wellebex.liveness.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellebex.liveness.R;
import com.wellebex.liveness.fragment.ShowPicturesFragment;

import java.util.ArrayList;
import java.util.List;

public class ResultPicturesRecyclerAdapter extends RecyclerView.Adapter<ResultPicturesRecyclerAdapter.ViewHolder> {

    final ShowPicturesFragment mShowPicturesFragment;
    /**
     * Starts at 0, so the first image appears selected before any tap; replacing the list does not
     * reset it.
     */
    int mSelectedPosition = 0;
    final List<Bitmap> mImageListData = new ArrayList<>();

    public ResultPicturesRecyclerAdapter(ShowPicturesFragment showPicturesFragment) {
        this.mShowPicturesFragment = showPicturesFragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mShowPicturesFragment.getContext()).inflate(R.layout.item_recycler_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        viewHolder.mImageView.setImageBitmap(mImageListData.get(i));
        // Only the selected index gets a white background; with mSelectedPosition 2, item 2 is
        // white and the rest transparent.
        viewHolder.mImageView.setBackgroundColor(mSelectedPosition == i ? Color.WHITE : Color.TRANSPARENT);
        viewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the already-selected item does nothing, so the fragment is not notified
                // again for the same picture.
                if (mSelectedPosition != i) {
                    setSelected(i);
                    mShowPicturesFragment.onPictureSelected(i, mImageListData.get(i));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImageListData.size();
    }

    public void setSelected(int position) {
        this.mSelectedPosition = position;
        // A full rebind is needed so the previously selected item also loses its white background.
        notifyDataSetChanged();
    }

    public void addImageList(List<Bitmap> imageList) {
        // Clearing first means a null or empty argument leaves the adapter showing no items.
        mImageListData.clear();
        if(imageList != null && !imageList.isEmpty()) {
            mImageListData.addAll(imageList);
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        final ImageView mImageView;

        ViewHolder(View view) {
            super(view);
            this.mView = view;
            this.mImageView = view.findViewById(R.id.img_result_item);
        }
    }
}
