/*
 * Holds parallel arrays describing a list of info items, all indexed alike, plus a selected index.
 * show() reads each array at that index, packs title, date, serial, summary and content into an
 * Intent and starts DisplayContent. A missing array or an out-of-range index gives a null extra,
 * not an exception.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Shows one item of an info list: the lists' arrays are handed in, and show() opens the item at
 * the selected index in DisplayContent, which loads its body by serial number.
 */
public class InfoContentPopup {

	/** Text size of the content, shared by all popups; negative until the settings give one. */
	private static int textSize = -1;

	private final Context context;
	/**
	 * Each array is read at selectedIndex; only titles, serials, ids, dates, summaries and
	 * contents feed show().
	 */
	private String[] titles;
	private String[] serials;
	private String[] ids;
	private String[] dates;
	private String[] summaries;
	private String[] contents;
	private String[] sources;
	private String[] codes;
	private String[] names;
	private String[] serviceNos;
	private String[] sites;
	private int selectedIndex;
	private int position;
	private int totalNum;
	private boolean pageable;

	public InfoContentPopup(Context context) {
		this.context = context;
	}

	public static int getTextSize() {
		return textSize;
	}

	public static void setTextSize(int size) {
		textSize = size;
	}

	public void setTitles(String[] titles) { this.titles = titles; }
	public void setSerials(String[] serials) { this.serials = serials; }
	public void setIds(String[] ids) { this.ids = ids; }
	public void setDates(String[] dates) { this.dates = dates; }
	/**
	 * Writes the same field as setDates, so whichever of the two is called last supplies
	 * info_date.
	 */
	public void setTimes(String[] times) { this.dates = times; }
	public void setSummaries(String[] summaries) { this.summaries = summaries; }
	public void setContents(String[] contents) { this.contents = contents; }
	public void setSources(String[] sources) { this.sources = sources; }
	public void setCodes(String[] codes) { this.codes = codes; }
	public void setNames(String[] names) { this.names = names; }
	public void setServiceNos(String[] serviceNos) { this.serviceNos = serviceNos; }
	public void setSites(String[] sites) { this.sites = sites; }
	/**
	 * This and the next two setters all write selectedIndex; the last call wins.
	 */
	public void setCurrentIndex(int index) { this.selectedIndex = index; }
	public void setSelectedIndex(int index) { this.selectedIndex = index; }
	public void setSelection(int index) { this.selectedIndex = index; }
	public void setPosition(int position) { this.position = position; }
	public void setTotalNum(int totalNum) { this.totalNum = totalNum; }
	public void setTotalCount(int totalCount) { this.totalNum = totalCount; }
	public void setCount(int count) { this.totalNum = count; }
	public void setPageable(boolean pageable) { this.pageable = pageable; }

	/**
	 * Returns null for a null array, a negative index or an index past the end, so show() never
	 * throws on a short array; for example, length 2 with index 2 gives null.
	 */
	private static String at(String[] values, int index) {
		return values != null && index >= 0 && index < values.length ? values[index] : null;
	}

	/** Opens the selected item. */
	public void show() {
		int index = selectedIndex;
		Intent intent = new Intent(context, DisplayContent.class);
		intent.putExtra("content_title_key", at(titles, index));
		intent.putExtra("info_date", at(dates, index));
		String serial = at(serials, index);
		// Falls back to ids at the same index when serials is null, too short or holds null there;
		// with serials null, ids {"a","b"} and index 1, "b" is sent.
		intent.putExtra("info_serial", serial != null ? serial : at(ids, index));
		intent.putExtra("summary_key", at(summaries, index));
		intent.putExtra("content_key", at(contents, index));
		// Starting an activity from a context that is not an Activity needs
		// FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
		if (!(context instanceof android.app.Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public void showContent() {
		show();
	}
}
