/*
 * Binds LuYanVideoItem records to list rows, filling the title, name, date and count text and
 * loading each row's picture from a PNG file on external storage. getView reuses recycled rows
 * through a ViewHolder tag, then asks getLocalImagePath for a file path built from the item's
 * image name. Which directory that path points to depends on whether storage read permission is
 * granted. An empty name, unmounted storage or missing file clears the image instead of leaving
 * the recycled row's earlier picture.
 */
package com.wellebex.winner.adapter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.LuYanVideoItem;
import com.wellebex.winner.tools.Tool;

import java.io.File;
import java.util.ArrayList;

public class LuYanVideoAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<LuYanVideoItem> videos = new ArrayList<LuYanVideoItem>();
	private LayoutInflater inflater;
	
	public LuYanVideoAdapter(Context context, ArrayList<LuYanVideoItem> videos) {
		this.context = context;
		this.videos = videos;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return videos.size();
	}

	@Override
	public Object getItem(int position) {
		return videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.ya_luyan_video_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_video);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title_video);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name_video);
			holder.date = (TextView) convertView.findViewById(R.id.tv_date_video);
			holder.accountCount = (TextView) convertView.findViewById(R.id.tv_acount_video);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		LuYanVideoItem item = videos.get(position);
		holder.title.setText(item.getTitle());
		holder.name.setText(item.getName());
		holder.date.setText(item.getDate());
		holder.accountCount.setText(item.getAccountCount());
		
		String imageName = item.getImageName();
		// The path is looked up before the name is checked; the condition below needs both a
		// non-empty name and an existing file.
		String imagePath = getLocalImagePath(parent.getContext(), imageName);
		if (!Tool.isEmpty(imageName) && !TextUtils.isEmpty(imagePath)) {
			// The file is decoded on the calling thread for every bind, with no caching. If
			// decodeFile cannot read the file it returns null, which leaves the view blank.
			Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
			holder.icon.setImageBitmap(bitmap);
		} else {
			// Clearing matters because a recycled row would otherwise keep the previous item's
			// bitmap.
			holder.icon.setImageDrawable(null);
		}
		
		return convertView;
	}

	/**
	 * 获取sd卡上对应图片的本地路径，图片不存在时返回null。
	 */
	private static String getLocalImagePath(Context context, String imageName) {
		// 首先判断sd卡是否挂载。
		boolean sdCardExist = Environment.getExternalStorageState().equals( android.os.Environment.MEDIA_MOUNTED);
		if (!sdCardExist) {
			return null;
		}

		// path stays null when the chosen directory cannot be obtained, and the check below turns
		// that into a null result.
		String path = null;
		// 判断是否有读取存储权限
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			// 没有存储权限，路径使用私有目录。
			final File externalFileDir = context.getExternalFilesDir(null);
			if (externalFileDir != null) {
				// Example: name "a1" gives <app-specific external files dir>/a1.png.
				path = externalFileDir.getAbsolutePath() + File.separator + imageName + ".png";
			}
		} else {
			// 有存储权限，使用外部存储根目录下以包名命名的目录
			File file = Environment.getExternalStorageDirectory();
			if (file != null) {
				// Example: name "a1" gives <storage root>/<package name>/a1.png. The package name
				// comes from the application singleton, not from the context passed in.
				path = file.getAbsolutePath() + "/"
						+ WinnerApplication.getInstance().getPackageName() + "/"
						+ imageName + ".png";
			}
		}

		if (TextUtils.isEmpty(path)) {
			return null;
		}

		File imageFile = new File(path);
		// Only an existing file yields a path, so callers treat null as having no picture.
		if (imageFile.exists()) {
			return imageFile.getPath();
		}
		return null;
	}
	
	class ViewHolder {
		private ImageView icon;
		private TextView title;
		private TextView name;
		private TextView date;
		private TextView accountCount;
	}
}
