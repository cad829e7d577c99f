/*
 * Ranks the network sites listed under three configuration keys by measured speed. selectBestSites
 * loads the addresses, posts a 5 s timeout on the main looper and starts
 * NetworkUtils.measureSpeeds for all of them or a random subset. It then polls every 100 ms until
 * the listener has counted down every pending report or the timeout fires, and finally sorts by
 * score and returns the addresses as one comma-separated string, emptying the list. The wait
 * blocks its caller, and on the main thread it would block the looper that must run the timeout.
 * The remaining methods keep the chosen site under the runtime key site_current.
 */
package com.wellebex.winner.tools;

import android.os.Handler;
import android.os.Looper;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.util.NetworkUtils;
import com.wellebex.armo.sdk.interfaces.net.NetworkMeasureListener;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.MacsNetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Properties;
import java.util.Random;

/**
 * 对配置的站点测速，并按速度排序
 */

public class SiteOffer {

	/**
	 * Score starts at Integer.MAX_VALUE and stays there for unmeasured or failed addresses, and
	 * lower scores sort first. compareScore returns the score difference cast to int, so 80
	 * against 120 gives -40.
	 */
	static class SortAddr implements Comparable<SortAddr> {
		private long score = Integer.MAX_VALUE;
		private NetworkAddr addr;
		
		@Override
		public int compareTo(SortAddr another) {
			return compareScore(another);
		}

		public SortAddr(NetworkAddr addr) {
			this.addr = addr;
		}

		public long getScore() {
			return score;
		}

		public void setScore(long score) {
			this.score = score;
		}
		
		public NetworkAddr getAddr() {
			return addr;
		}

		public int compareScore(SortAddr sortAddr){
			return (int)(this.score - sortAddr.getScore());
		}
		
	}
	
	private static SiteOffer instance;
	
	Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Addresses in load order until sorted, so index 0 is the first one loaded; selectBestSites
	 * empties the list.
	 */
	LinkedList<SortAddr> sortedAddrs = new LinkedList<SortAddr>();
	/**
	 * Reports still awaited; set in measureSpeeds and counted down in the listener.
	 */
	volatile int pendingCount = 0;
	volatile boolean measuringDone = false;
	volatile boolean timedOut = false;
	
	private SiteOffer(){
		
	}
	
	public static SiteOffer getInstance(){
		if(instance ==null){
			instance = new SiteOffer();
		}
		return instance;
	}
	
	private Properties properties;
	private ShPrefUtils shPrefUtils; 
	private DBUtils dbUtils;
	
	private boolean closed;
	private boolean disabled = false;
	
	/**
	 * Matches by getAddressKey and returns the first hit, or -1.
	 */
	private int indexOfAddr(NetworkAddr addr){
		for(int i=0; i<sortedAddrs.size(); i++){
			if(sortedAddrs.get(i).addr.getAddressKey().equals(addr.getAddressKey())){
				return i;
			}
		}
		return -1;
	}
	private String savedDtkAddr = null;
	
	public String selectBestSites(int nRandomCount){
		// The DtkConfig user name is kept here and written back once the wait ends.
		savedDtkAddr = DtkConfig.getInstance().getUserName();
		startMeasure(nRandomCount);
		// The flags are volatile, so writes from the listener and from the main-looper timeout are
		// seen by this loop.
		while(!measuringDone && !timedOut){
			HsLog.log("siteOffer", "get in！");
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Ascending score puts the lowest first and failed or unmeasured addresses last.
		Collections.sort(sortedAddrs);
		DtkConfig.getInstance().setUserName(savedDtkAddr);
		StringBuilder sBuilder = new StringBuilder();
		// poll removes each entry. Scores A 120, B unmeasured and C 80 give "C,A,B", with the
		// trailing comma cut below.
		for(;;){
			SortAddr sa = sortedAddrs.poll();
			if(sa==null){
				break;
			}
			sBuilder.append(sa.getAddr().getAddressText()+",");
		}
		if(sBuilder.length()>0){
			return sBuilder.substring(0, sBuilder.length()-1) ;
		}else{
			return "";
		}
		
	}
	
	ArrayList<NetworkAddr> selectedAddrs;
	
	private Runnable timeoutTask = new Runnable() {
		
		@Override
		public void run() {
			timedOut = true;
		}
	};
	private NetworkMeasureListener speedListener = new NetworkMeasureListener() {
		@Override
		public void onSpeed(NetworkAddr addr, long speed, boolean failed) {
			
			// A report for an unknown address returns early without decrementing pendingCount, so
			// that wait can only end by timeout.
			int index = indexOfAddr(addr);
			if(index == -1){//没找到
				return;
			}
			
			if(failed){
				sortedAddrs.get(index).setScore(Integer.MAX_VALUE);
			}else{
				sortedAddrs.get(index).setScore(speed);
			}
			
			
			int measureCount = selectedAddrs.size() - pendingCount + 1;
			// The decrement runs under the instance lock, and the report that reaches zero sets
			// measuringDone.
			synchronized (SiteOffer.this) {
				if(--pendingCount==0){
					measuringDone =true;
					return;
				}
			}
		}
	};
	
	/**
	 * With zero or one address nothing is measured: the timeout is removed and the wait ends at
	 * once. nRandomCount 0 measures every address; otherwise index 0 plus n - 1 distinct random
	 * picks from the rest, with n = min(nRandomCount, size - 1). Example: 5 addresses and
	 * nRandomCount 3 give n 3, so index 0 and two of indices 1 to 4.
	 */
	private void measureSpeeds(int nRandomCount){
		if(sortedAddrs.size()<=1){
			mainHandler.removeCallbacks(timeoutTask);
			measuringDone = true;
			return;
		}
		selectedAddrs = new ArrayList<NetworkAddr>();
		if(nRandomCount==0){
			for(SortAddr sAddr : sortedAddrs){
				selectedAddrs.add(sAddr.getAddr());
			}
		}else{
			selectedAddrs.add(sortedAddrs.get(0).getAddr());
			Random random = new Random(System.currentTimeMillis());
			int n = Math.min(nRandomCount, sortedAddrs.size()-1); // 最多选出个数
			for(int i=0; i< n-1; i++){// 一个是默认的，所以选C-1个
				int nRandom = random.nextInt(sortedAddrs.size()-1)+1; // 从1开始，因为0是默认的
				NetworkAddr addr = sortedAddrs.get(nRandom).getAddr();
				// A repeated pick undoes the step with i--. Enough distinct candidates always
				// exist, because n - 1 is at most size - 2.
				if(selectedAddrs.contains(addr)){
					i--;
					continue;
				}
				selectedAddrs.add(sortedAddrs.get(nRandom).getAddr());
			}
		}
		// Set before the measurement starts, so that every report counts down from the full total.
		pendingCount = selectedAddrs.size();
		NetworkUtils.measureSpeeds(selectedAddrs, speedListener);		
	}
	
	/**
	 * The timeout is posted before measuring, so that measureSpeeds can cancel it when there is
	 * nothing to measure.
	 */
	private void startMeasure(int nRandomCount){
		loadSites("site_cm");
		loadSites("site_ct");
		loadSites("site_un");
		startTimeout();
		measureSpeeds(nRandomCount);
	}
	
	/**
	 * Any earlier timeout is removed and the flags are reset before the timeout is posted so a
	 * previous run cannot end this wait.
	 */
	private void startTimeout(){
		mainHandler.removeCallbacks(timeoutTask);
		timedOut = false;
		measuringDone = false;
		mainHandler.postDelayed(timeoutTask, 5000);
		
	}
	
	/**
	 * Entries that NetworkAddr rejects with an exception are skipped.
	 */
	private void loadSites(String key){
		String addrs = readSiteConfig(key, null);
		if(addrs == null){
			return;
		}
		for(String addrStr : addrs.split(",")){
			try{
				NetworkAddr addr = new NetworkAddr(addrStr);
				sortedAddrs.add(new SortAddr(addr));
			}catch(Exception e){
			}
		}
	}
	
	/**
	 * Tries the param config, then shared preferences, then the database, then a bundled
	 * properties file, taking the first non-null value and falling back to def. Each helper is
	 * created on first need.
	 */
	private String readSiteConfig(String key, String def){
		WinnerApplication application = WinnerApplication.getInstance();
		String val = application.getParamConfig().getConfig(key);
		if (val == null) {
			if (shPrefUtils == null) {
				shPrefUtils = ShPrefUtils.getInstance(application);
			}
			val = shPrefUtils.getString(key, null);
		}
		if (val == null) {
			if (dbUtils == null) {
				dbUtils = DBUtils.getInstance(application);
			}
			val = dbUtils.getValue(key);
		}
		if (val == null) {
			if (properties == null) {
				properties = new Properties();
				InputStream is = null;
				try {
					is = FileUtils.openConfigStream(application);
					properties.load(is);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			val = properties.getProperty(key);
			if (val != null) {
				try {
					// Properties.load(InputStream) reads ISO 8859-1, so the bytes are reread as
					// UTF-8 to restore multi-byte text.
					val = new String(val.getBytes("ISO8859-1"), "UTF-8");
				} catch (Exception e) {

				}
			}
		}
		if (val == null) {
			val = def;
		}
		return val;
	}

	/**
	 * Does nothing after close, or when no current address is known.
	 */
	public void saveCurrentSite() {
		if (closed) {
			return;
		}
		String curr = MacsNetManager.getCurrentNetAddr();
		if (curr == null) {
			return;
		}

		WinnerApplication.getInstance().getRuntimeConfig().setValue("site_current", curr);
	}
	
	public void close(){
		closed = true;
	}
	
	/**
	 * Also clears the stored site, and isDisabled reports true from then on.
	 */
	public void disable() {
		close();
		disabled = true;
		WinnerApplication.getInstance().getRuntimeConfig().setValue("site_current", null);
	}
	
	public boolean isDisabled() {
		return disabled;
	}

	/** Forgets the chosen site, so the next start picks one again. */
	public void clear() {
		WinnerApplication.getInstance().getRuntimeConfig().setValue("site_current", null);
	}
}
