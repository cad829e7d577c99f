/*
 * Shows the captured liveness images. Each byte array held by ImageManager is decoded to a bitmap.
 * The first bitmap is shown large with a "1/N" counter, and all of them go into a RecyclerView
 * adapter that is given this fragment. onPictureSelected swaps the large image and the counter for
 * a chosen index.
 */
package com.wellebex.liveness.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.liveness.ImageManager;
import com.wellebex.liveness.R;
import com.wellebex.liveness.adapter.ResultPicturesRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowPicturesFragment extends AbstractBaseFragment {

    private RecyclerView mPicturesRecyclerView;
    private ImageView mCurrentImageView;
    private TextView mPictureIndexView;

    private ResultPicturesRecyclerAdapter mRecyclerAdapter;

    public static ShowPicturesFragment newInstance() {
        ShowPicturesFragment fragment = new ShowPicturesFragment();

        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_result_page, container, false);

        mCurrentImageView = (ImageView) view.findViewById(R.id.img_detect_result);
        mPicturesRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_pictures);
        mRecyclerAdapter = new ResultPicturesRecyclerAdapter(this);
        mPicturesRecyclerView.setAdapter(mRecyclerAdapter);
        // With no stored images, the view is returned with an empty list and no counter text set.
        if (ImageManager.getInstance().getImageResult() == null || ImageManager.getInstance().getImageResult().size() < 1) {
            return view;
        }

        List<Bitmap> list = new ArrayList<>();
        for (byte[] item : ImageManager.getInstance().getImageResult()) {
            // Every image is decoded in full here, before the view is returned.
            list.add(BitmapFactory.decodeByteArray(item, 0, item.length));
        }

        mCurrentImageView.setImageBitmap(list.get(0));
        mPictureIndexView = (TextView) view.findViewById(R.id.text_picture_index);
        // The counter is 1-based; for 5 images it starts as "1/5".
        mPictureIndexView.setText("1/" + list.size());

        mRecyclerAdapter.addImageList(list);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getArguments() == null) {
            return;
        }
    }

    public void onPictureSelected(int index, Bitmap bitmap) {
        // index is 0-based, so index 2 with 5 adapter items shows "3/5".
        mPictureIndexView.setText((index + 1) + "/" + mRecyclerAdapter.getItemCount());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inBitmap = null;
        mCurrentImageView.setImageBitmap(bitmap);
    }

    @Override
    public boolean onBackPress() {
        // Returning false leaves the back press to the host.
        return false;
    }

}
