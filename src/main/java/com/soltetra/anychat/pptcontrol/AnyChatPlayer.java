/*
 * Plays a slide deck in a ViewPager, optionally synchronised with an audio stream driven through
 * AnyChatCoreSDK. One of the two init methods must run first: it loads the slide list, builds the
 * page adapter and, for type 1, opens the stream. Play, pause, stop, seek and frame calls then
 * move the stream and the pager together, and a one-second polling Runnable advances slides as
 * playback time crosses each slide's audio window. Listeners get slide changes through
 * onScrollToIndex and state codes 1 to 4 through onPlayStatus.
 */
package com.soltetra.anychat.pptcontrol;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltetra.anychat.AnyChatCoreSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnyChatPlayer {
	
	
	/**
	 * Callback for slide changes, given the new index and its image path, and for play state codes
	 * matching PLAY, PAUSE, STOP and FINISH.
	 */
	public interface AnyChatPlayerEvent {
		void onScrollToIndex(int index, String filePath);
		void onPlayStatus(int status);
	}
	
	/**
	 * Only PLAY doubles as a mode: every audio branch compares mType with it, so init type 1 is
	 * the only type that enables audio; the other three appear only as the numbers reported to
	 * onPlayStatus.
	 */
	private static final int STOP = 3;
	private static final int PLAY = 1;
	private static final int PAUSE = 2;
	private static final int FINISH = 4;
	AnyChatPlayerEvent mIAnyChatPlayer;
	private AnyChatCoreSDK mAnyChatCoreSDK;
	ViewPager mPlayView;
	private Context mContext;
	/**
	 * Each entry holds audio_start, audio_end, ppt_address and audio_address as strings; the start
	 * and end are parsed as seconds wherever they are compared.
	 */
	ArrayList<HashMap<String, String>> pptList;
	private String pptTaskguid = "";
	int pptSize;
	int currentPpt;
	/**
	 * Playback position in seconds, refreshed by the polling Runnable and reset to 0 on stop or
	 * when polling ends.
	 */
	double playTime;
	
	/**
	 * Created without a Looper, so it is bound to the constructing thread's looper, and the
	 * polling Runnable runs there.
	 */
	Handler mHandler = new Handler();
	
	private int mType;

	public AnyChatPlayer(Context context) {
		mAnyChatCoreSDK = AnyChatCoreSDK.getInstance(context);
		mContext = context;
	}
	
	/**
	 * 使用给定的PPT列表初始化播放器，type为1时初始化音频流
	 */
	public int initAnyChatPlayer(ViewPager playView,
			ArrayList<HashMap<String, String>> list,
			AnyChatPlayerEvent iAnyChatPlayer,
			int type) {
		mIAnyChatPlayer = iAnyChatPlayer;
		pptList = list;
		mPlayView = playView;
		mType = type;
		pptSize = pptList.size();
		pptAdapter = new PptAdapter(list);
		// An offscreen limit equal to the slide count keeps every page in the pager once created,
		// which is why destroyItem can stay empty.
		playView.setOffscreenPageLimit(list.size());
		playView.setAdapter(pptAdapter);
		
		int ret = 0;
		if (mType == 1) {
			if (pptList != null && pptList.size() > 0) {
				pptTaskguid = AnyChatCoreSDK.GetSDKOptionString(29);
				ret = mAnyChatCoreSDK
						.StreamPlayInit(pptTaskguid, list.get(0).get("audio_address"), 1, "");
			}
		}
		return ret;
		 
	}

	/**
	 * 根据已下载任务的PPT详情初始化播放器，type为1时初始化音频流
	 */
	public int initAnyChatPlayer(ViewPager playView,
			String taskId,
			int type,
			AnyChatPlayerEvent iAnyChatPlayer) {
		mIAnyChatPlayer = iAnyChatPlayer;
		// Returns null if the task's JSON cannot be parsed, in which case -1 is returned before
		// the pager is touched.
		pptList = getPptDetail(taskId);
		mPlayView = playView;
		mType = type;
		if (pptList == null) {
			return -1;
		}
		pptSize = pptList.size();
		pptAdapter = new PptAdapter(pptList);
		playView.setOffscreenPageLimit(pptList.size());
		playView.setAdapter(pptAdapter);
		
		int ret = 0;
		if (mType == 1) {
			if (pptList != null && pptList.size() > 0) {
				pptTaskguid = AnyChatCoreSDK.GetSDKOptionString(29);
				ret = mAnyChatCoreSDK
						.StreamPlayInit(pptTaskguid, pptList.get(0).get("audio_address"), 1, "");
			}
		}
		return ret;
	}
	
	private ArrayList<HashMap<String, String>> getPptDetail(String taskId) {
		try {
			
			ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
			// Each path is built by prefixing the task's filepath, so filepath "/d/" with "1.png"
			// gives "/d/1.png"; every slide shares the same audio path.
			JSONObject jsonTaskId = new JSONObject(AnyChatDownload.pptDetail.get(taskId));
			String filePath = jsonTaskId.getString("filepath");
			JSONObject details = jsonTaskId.getJSONObject("details");
			String audio_address = filePath;
			audio_address += details.getString("audio_address");
			JSONArray pptlists = details.getJSONArray("pptlist");
			int size = pptlists.length();
			for (int i = 0; i < size; i++) {
				JSONObject ppt = pptlists.getJSONObject(i);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("audio_start", ppt.getString("audio_start"));
				map.put("audio_end", ppt.getString("audio_end"));
				map.put("ppt_address", filePath + ppt.getString("ppt_address"));
				map.put("audio_address", audio_address);
				list.add(map);
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public int play() {
		int ret = 0;
		
		if(PLAY == mType){
			ret = mAnyChatCoreSDK.StreamPlayControl(pptTaskguid, 1, 0, 0, "");
			// Removing first keeps repeated play calls from starting a second polling loop.
			mHandler.removeCallbacks(mRunnable);
			mHandler.postDelayed(mRunnable, 1000);
			if (mIAnyChatPlayer != null) {
				mIAnyChatPlayer.onPlayStatus(1);
			}
		}
		return ret;
	}

	public int pause() {
		int ret = 0;
		
		if(PLAY == mType){
			ret = mAnyChatCoreSDK.StreamPlayControl(pptTaskguid, 2, 0, 0, "");
			mHandler.removeCallbacks(mRunnable);
			if (mIAnyChatPlayer != null) {
				mIAnyChatPlayer.onPlayStatus(2);
			}
		}
		return ret;
	}
	public int stop() {
		int ret = 0;
		
		if(PLAY == mType){
			ret = mAnyChatCoreSDK.StreamPlayControl(pptTaskguid, 3, 0, 0, "");
			mHandler.removeCallbacks(mRunnable);
			playTime = 0;
			currentPpt = 0;
			// Stop also rewinds the view to the first slide, so the next play starts at slide 0.
			mPlayView.setCurrentItem(currentPpt);
			if (mIAnyChatPlayer != null) {
				mIAnyChatPlayer.onPlayStatus(3);
			}
		}
		return ret;
	}

	public int destroy() {
		int ret = 0;
		// stop only acts in audio mode, but the stream destroy below is called whatever the type.
		stop();
		ret = mAnyChatCoreSDK.StreamPlayDestroy(pptTaskguid, 0);
		
		return ret;
	}
	
	public int nextFrame() {
		int ret = 0;
		if (pptSize - 1 > currentPpt) {
			currentPpt++;
			if (PLAY == mType) {
				// audio_start is parsed as a double here and truncated for the seek, so "3.7"
				// seeks to 3. pptScrollToIndex truncates the same way.
				playTime = Double.valueOf(pptList.get(currentPpt).get("audio_start"));
				ret = mAnyChatCoreSDK.StreamPlayControl(pptTaskguid, 4, (int)playTime, 0, "");
			}
		
			mPlayView.setCurrentItem(currentPpt);
			if (mIAnyChatPlayer != null) {
				mIAnyChatPlayer.onScrollToIndex(currentPpt, pptList.get(currentPpt).get("ppt_address"));
			}
		} else {
			ret = -1;
		}
		return ret;
	}

	public int previousFrame() {
		int ret = 0;
		// Returns -1 at the first slide without moving anything.
		if (currentPpt > 0) {
			currentPpt--;
			if (PLAY == mType) {
				playTime = Double.valueOf(pptList.get(currentPpt).get("audio_start"));
				ret = mAnyChatCoreSDK.StreamPlayControl(pptTaskguid, 4, (int)playTime, 0, "");
			}
			mPlayView.setCurrentItem(currentPpt);
			if (mIAnyChatPlayer != null) {
				mIAnyChatPlayer.onScrollToIndex(currentPpt, pptList.get(currentPpt).get("ppt_address"));
			}
		} else {
			ret = -1;
		}
		return ret;
	}

	/**
	 * With triggerAudio false only the pager moves and currentPpt is left unchanged, so later next
	 * or previous calls count from the earlier index.
	 */
	public int pptScrollToIndex(int index, boolean triggerAudio) {
		int ret = 0;
		if (triggerAudio) {
			if (index < pptList.size()) {
				if (PLAY == mType) {
					int audioStart = (int) Double.parseDouble(pptList.get(index).get("audio_start"));
					ret = mAnyChatCoreSDK.StreamPlayControl(pptTaskguid, 4, audioStart, 0, "");
				}
				currentPpt = index;
				mPlayView.setCurrentItem(currentPpt);
				
			} else {
				ret = -1;
			}
			
		} else {
			mPlayView.setCurrentItem(index);
		}
		return ret;
		
	}
	
	/**
	 * Finds the slide whose window strictly contains progress, with both ends excluded, and seeks
	 * there; with windows 0-10 and 10-20, progress 10 matches neither and returns -1. An empty
	 * list returns 0.
	 */
	public int seekTo(int progress) {
		int ret = 0;
		if (PLAY == mType) {
			int size = pptList.size();
			for (int i = 0; i < size; i++) {
				double audioStart = Double.parseDouble(pptList.get(i).get("audio_start"));
				double audioEnd = Double.parseDouble(pptList.get(i).get("audio_end"));
				if (audioStart < progress
						&& progress < audioEnd) {
					ret = mAnyChatCoreSDK.StreamPlayControl(pptTaskguid, 4, progress, 0, "");
					currentPpt = i;
					mPlayView.setCurrentItem(currentPpt);
					break;
				}
				// Reached only for slides that did not match, so ret stays -1 unless a later slide
				// matches and breaks.
				ret = -1;
			}
		}
		return ret;
	}

	Runnable mRunnable = new Runnable() {
		
		@Override
		public void run() {
			try {
				// Outside audio mode getPlayStatus returns null; the Runnable is only posted from
				// play, which checks audio mode.
				String result = getPlayStatus();
				JSONObject jsonResult = new JSONObject(result);
				// playtime arrives in milliseconds, so 4500 becomes 4.5 seconds.
				playTime = jsonResult.optInt("playtime") * 1.0 / 1000;
				if (1 == jsonResult.optInt("playstatus")) {
					// At most one slide is advanced per tick, and only when the time falls
					// strictly inside the next slide's window; a time past that window leaves the
					// slide unchanged.
					if (pptSize - 1 > currentPpt) {	
						double audioStart = Double.parseDouble(pptList.get(currentPpt + 1).get("audio_start"));
						double audioEnd = Double.parseDouble(pptList.get(currentPpt + 1).get("audio_end"));
						if (playTime > audioStart
								&& playTime < audioEnd) {
							currentPpt++;
							mPlayView.setCurrentItem(currentPpt);
							if (mIAnyChatPlayer !=  null) {
								mIAnyChatPlayer.onScrollToIndex(currentPpt, pptList.get(currentPpt).get("ppt_address"));
							}
						}
					}
					mHandler.postDelayed(mRunnable, 1000);
				} else {
					// Any status other than 1 is reported as FINISH and polling stops without
					// rescheduling.
					if (mIAnyChatPlayer != null) {
						mIAnyChatPlayer.onPlayStatus(4);
					}
					mHandler.removeCallbacks(mRunnable);
					playTime = 0;
				}
			} catch (JSONException e) {
				// Unparseable status also ends polling, but no status is reported.
				playTime = 0;
				
				mHandler.removeCallbacks(mRunnable);
				e.printStackTrace();
			}
			
		}
	};
	
	/**
	 * 获取当前播放的音频状态
	 */
	public String getPlayStatus(){
		if (PLAY != mType) {
			return null;
		}
		String result = mAnyChatCoreSDK.StreamPlayGetInfo(pptTaskguid, 1);
		return result;	
	}
	
	private PptAdapter pptAdapter;
	
	/**
	 * Keeps its own reference to the list passed in, so a later init replaces the adapter rather
	 * than mutating this one.
	 */
	private class PptAdapter extends PagerAdapter {
		private ArrayList<HashMap<String, String>> pptList;
		
		public PptAdapter(ArrayList<HashMap<String, String>> list) {
			this.pptList = list;
		}

		@Override
		public int getCount() {
			return pptList == null ? 0 : pptList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the ImageView itself as the page key, so identity comparison
			// is enough.
			return view == object;
		}

		@SuppressWarnings("deprecation")
		@Override
		public void destroyItem(View container, int position, Object object) {
		}

		@SuppressWarnings("deprecation")
		@Override
		public Object instantiateItem(View container, int position) {
			ImageView view = new ImageView(mContext);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			((ViewPager) container).addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			
			// This later call overrides CENTER_CROP, so images are stretched to fill the page.
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			String path = pptList.get(position).get("ppt_address");
			view.setImageBitmap(getDiskBitmap(path));
			return view;
		}
		
		/**
		 * Returns null when the file is missing or decoding fails, leaving the page blank instead
		 * of throwing.
		 */
		private Bitmap getDiskBitmap(String pathString)
		{
			Bitmap bitmap = null;
		    try
		    {
		        File file = new File(pathString);
		        if(file.exists())
		        {
		            bitmap = BitmapFactory.decodeFile(pathString);
		        }
		    } catch (Exception e)
		    {
		        e.printStackTrace();
		    }
		    return bitmap;
		}
		
		@SuppressWarnings("deprecation")
		@Override
		public void startUpdate(View container) {
		}

		@SuppressWarnings("deprecation")
		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}
	}
	
	/**
	 * Requires an init call first, since the adapter is only created there.
	 */
	public void notifyDataSetChanged() {
		pptAdapter.notifyDataSetChanged();
	}
}
