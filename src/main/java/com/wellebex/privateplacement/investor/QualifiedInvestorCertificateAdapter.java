/*
 * Shows the photo files as grid thumbnails, each with a delete icon. It reads the same list
 * instance the activity passes in, so it reflects the activity's additions and removals after
 * notifyDataSetChanged. Deletion is not applied here; a tap only reports the position to the
 * listener.
 */
package com.wellebex.privateplacement.investor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wellebex.privateplacement.R;

import java.io.File;
import java.util.List;

public class QualifiedInvestorCertificateAdapter extends BaseAdapter {
  private List<File> mPhotoFiles;
  private OnDeleteDataListener mDeleteDataListener;

  QualifiedInvestorCertificateAdapter(List<File> photoFiles, OnDeleteDataListener deleteDataListener) {
    this.mPhotoFiles = photoFiles;
    this.mDeleteDataListener = deleteDataListener;
  }

  @Override
  public int getCount() {
    // A null list counts as empty.
    return mPhotoFiles == null ? 0 : mPhotoFiles.size();
  }

  @Override
  public File getItem(int position) {
    return mPhotoFiles.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position serves as the id, so ids shift when an earlier item is removed.
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // Inflates only when no recycled view is offered; the holder stored in the tag avoids repeated
    // findViewById calls.
    if (convertView == null) {
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qualified_investor_certificate, parent, false);
      holder = new ViewHolder();
      holder.mImageView = convertView.findViewById(R.id.image_view);
      holder.mDeleteView = convertView.findViewById(R.id.image_delete);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    // The listener is reset on every bind because a recycled view may now show a different
    // position.
    holder.mDeleteView.setOnClickListener(v -> {
      if (mDeleteDataListener != null) {
        mDeleteDataListener.deleteData(position);
      }
    });

    // Glide loads the file at this position into the thumbnail.
    Glide.with(parent)
        .load(mPhotoFiles.get(position))
        .into(holder.mImageView);

    return convertView;
  }

  private static class ViewHolder {
    private ImageView mImageView;
    private ImageView mDeleteView;
  }

  public interface OnDeleteDataListener {

    void deleteData(int position);
  }
}
