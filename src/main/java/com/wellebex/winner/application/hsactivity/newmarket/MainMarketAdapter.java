/*
 * Builds the pages of a market pager from a list of MoreItem entries and picks a layout class for
 * each from its id, or else its type. The constructor first fills per-market Bundles from the
 * static listId2, listname2 and listtype2 lists of HsMainActivity. createItemView then hands the
 * matching Bundle to each layout it builds. cacheItem creates a page view once per position and
 * keeps it in cachedViews. attachView adds the cached view to the container under a position tag
 * but leaves it cached, so getCachedView still returns it after attachment.
 */
package com.wellebex.winner.application.hsactivity.newmarket;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.main.view.MoreItem;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

public class MainMarketAdapter extends LazyViewPagerAdapter {

	/**
	 * Page order: position n shows items.get(n), and getCount is the list size.
	 */
	private List<MoreItem> items;
	private Context context;
	/**
	 * Optional; only its "code" string is read, and it is copied into the option bundles.
	 */
	private Bundle args;
	

	public MainMarketAdapter(List<MoreItem> items, Context context,
			Bundle bundle) {
		
		this.context = context;
		this.args = bundle;
		this.items = items;
		// The bundles reflect HsMainActivity's lists at construction time, and they must be filled
		// before any page is created.
		fillMarketBundles();
	}

	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		// Expects cacheItem to have stored a view for the position whenever the container does not
		// already hold one with its tag.
		return attachView(container, position);
	}

	@Override
	public Object cacheItem(ViewGroup container, int position) {
		// Returns the existing view when the position is already cached, so calling cacheItem
		// again keeps the same page instance rather than rebuilding it.
		if(cachedViews.get(position)!=null){
			return cachedViews.get(position);
			
		}else{
			View view = createItemView(container, position);
			cachedViews.put(position, view);
			return view;
		}
		
	}

	@Override
	protected Object createItem(ViewGroup container, int position) {
		   
		// Both creation paths go through createItemView, so they build the same layout for a
		// position.
		return createItemView( container,  position);
	}
	protected View createItemView(ViewGroup container, int position) {
		// Exact id matches are checked first, and only ids not listed fall back to the type tests.
		// For example, id "2-4-3" gets a Native53MarktetLinearLayout with marketBundle243. An
		// unlisted id whose type passes neither Tool test gets NativeHuShenMarktetLinearLayout
		// with a null bundle. getId() must not be null, since equals is called on it.
		MoreItem item = items.get(position);

		if (item.getId().equals("2-4-1")) {
			// The context is cast to Activity here and in the option branches, so these ids need
			// an Activity context.
			return new NewMyStockLinearLayout((Activity) context);
		}
		else if(item.getId().equals("1-12")){
			return new LiuLanLinearLayout((Activity) context);
		}
		else if (item.getId().equals("2-4-2-1")) {
			return new Native53MarktetLinearLayout(context,
					marketBundle2421, item.getType(), item.getId());
		} else if (item.getId().equals("2-4-2")) {
			return new 
					Native53MarktetLinearLayout(context,
					marketBundle242, item.getType(), item.getId());
		} else if (item.getId().equals("2-4-3")) {
			
			return new Native53MarktetLinearLayout(context,
					marketBundle243, item.getType(), item.getId());
		} else if (item.getId().equals("2-4-4")) {
			return new Native53MarktetLinearLayout(context,
					marketBundle2424, item.getType(), item.getId());
		} else if (item.getId().equals("2-4-5")) {
			return new Native53MarktetLinearLayout(context,
					marketBundle2425, item.getType(), item.getId());
		} else if (item.getId().equals("2-4-6")) {
			 // The code is written into the shared bundle before the layout is built, so the
			 // layout receives it. Each new view for this id writes it again.
			 if ((args != null)&&(args.getString("code")!=null)) {
				optionBundle246.putString("code", args.getString("code"));
			}
			return  new OptionMarketLinearLayout((Activity)context, item.getId(), optionBundle246);
		} else if (item.getId().equals("2-4-7")) {
             
			 if ((args != null)&&(args.getString("code")!=null)) {
				optionBundle247.putString("code", args.getString("code"));
			}
			return new OptionMarketLinearLayout((Activity) context, item.getId(),
					optionBundle247);
		} else if (item.getId().equals("2-4-9")) {
			
			if ((args != null)&&(args.getString("code")!=null)) {
				optionBundle249.putString("code", args.getString("code"));
			}
			return new OptionMarketLinearLayout((Activity) context, item.getId(),
					optionBundle249);
		} else if (item.getId().equals("2-4-8")) {
			
			return new Native53MarktetLinearLayout(context,
					marketBundle248, item.getType(), item.getId());
		} else if (item.getId().equals("2-4-2-2")) {
			
			return new Native53MarktetLinearLayout(context,
					marketBundle2422, item.getType(), item.getId());
		}else if (item.getId().equals("2-4-2-3")) {
			
			return new Native53MarktetLinearLayout(context,
					marketBundle2423, item.getType(), item.getId());
		}
		 else if (Tool.isNative53Market(item.getType())) {
			return new Native53MarktetLinearLayout(
					context, null, item.getType(), item.getId());

		} else if (Tool.isOtherMarket(item.getType())) {
			return new NativeOtherMarktetLinearLayout(context,
					 item.getType(), item.getId());

		}
		else {
			return new NativeHuShenMarktetLinearLayout(context,
					null, item.getType(), item.getId());
		}
   
	}

	private String makeTag2(int position) {
		return String.format("Attach #%d to ViewPager", position);
	}

	/** 将要显示的View附加到ViewGroup中 */
	@Override
	public View attachView(ViewGroup container, int position) {
		// Uses the same tag format as the base class, so a view attached through either attachView
		// is found by the same lookup.
		View view = container.findViewWithTag(makeTag2(position));
		if (view == null) {
			view = cachedViews.get(position);
			view.setTag(makeTag2(position));
			// Unlike the base version this leaves the entry in cachedViews, so cacheItem and
			// getCachedView return this same attached instance.
			container.addView(view);
		}

		return view;
	}

	/**
	 * One bundle per market id, passed to that id's layout in createItemView and filled by
	 * fillMarketBundles.
	 */
	public Bundle marketBundle2421 = new Bundle();
	public Bundle marketBundle2424 = new Bundle();
	public Bundle marketBundle2425 = new Bundle();
	public Bundle marketBundle243 = new Bundle();
	public Bundle marketBundle242 = new Bundle();
	public Bundle optionBundle246 = new Bundle();
	public Bundle optionBundle247 = new Bundle();
	public Bundle optionBundle249 = new Bundle();
	public Bundle marketBundle248 = new Bundle();
	public Bundle marketBundle2423 = new Bundle();
	public Bundle marketBundle2422 = new Bundle();

	/**
	 * Replaces eight of the bundles with empty ones. marketBundle248, marketBundle2422 and
	 * marketBundle2423 are only created by their field initializers, so a second call adds to
	 * their existing entries.
	 */
	public void fillMarketBundles() {
		marketBundle2421 = new Bundle();
		marketBundle2424 = new Bundle();
		marketBundle2425 = new Bundle();
		marketBundle243 = new Bundle();
		marketBundle242 = new Bundle();
		optionBundle246 = new Bundle();
		optionBundle247 = new Bundle();
		optionBundle249 = new Bundle();
		// A single nameList and a single typeList accumulate over the whole loop, and the same
		// list objects are passed to every bundle that matches.
		ArrayList<String> nameList = new ArrayList<String>();
		ArrayList<String> typeList = new ArrayList<String>();
		// The loop is bounded by listtype2, but listId2 and listname2 are read at the same index,
		// so they need at least as many entries.
		for (int i = 0; i < HsMainActivity.listtype2.size(); i++) {

			String listone = HsMainActivity.listId2.get(i);
			if ("2-4-2-1".equals(listone)) {
				String nametwo = HsMainActivity.listname2.get(i);
				nameList.add(HsMainActivity.listname2.get(i));
				marketBundle2421.putStringArrayList("market_namelist",
						nameList);
				marketBundle2421.putString("market_name",
						HsMainActivity.listname2.get(i));
				// The three 2-4-2-x branches store a fixed market_type and add nothing to
				// typeList. As a result typeList can be shorter than nameList. For example, ids
				// ["2-4-2-1","2-4-3"] give two names but one type.
				marketBundle2421.putString("market_type", "2-4-2-1");
				marketBundle2421.putString("updata", "0");

			}
			else if ("2-4-2-2".equals(listone)) {
				nameList.add(HsMainActivity.listname2.get(i));
				marketBundle2422.putStringArrayList("market_namelist",
						nameList);
				marketBundle2422.putString("market_name",
						HsMainActivity.listname2.get(i));
				marketBundle2422.putString("market_type", "2-4-2-2");
				marketBundle2422.putString("updata", "0");

			}
			else if ("2-4-2-3".equals(listone)) {
				nameList.add(HsMainActivity.listname2.get(i));
				marketBundle2423.putStringArrayList("market_namelist",
						nameList);
				marketBundle2423.putString("market_name",
						HsMainActivity.listname2.get(i));
				marketBundle2423.putString("market_type", "2-4-2-3");
				marketBundle2423.putString("updata", "0");

			}
			else if ("2-4-2".equals(listone)) {
				marketBundle242.putString("market_name",
						HsMainActivity.listname2.get(i));
				// From here on each branch takes market_type from listtype2, adds the name and
				// type to the shared lists in step, and stores both lists as market_namelist and
				// market_wptypelist.
				marketBundle242.putString("market_type", HsMainActivity.listtype2.get(i));
				marketBundle242.putString("updata", "0");
				nameList.add(HsMainActivity.listname2.get(i));
				typeList.add(HsMainActivity.listtype2.get(i));
				marketBundle242.putStringArrayList("market_namelist",
						nameList);
				marketBundle242.putStringArrayList("market_wptypelist", typeList);
			} else if ("2-4-3".equals(listone)) {
				marketBundle243.putString("market_name",
						HsMainActivity.listname2.get(i));
				marketBundle243.putString("market_type", HsMainActivity.listtype2.get(i));
				marketBundle243.putString("updata", "0");
				nameList.add(HsMainActivity.listname2.get(i));
				typeList.add(HsMainActivity.listtype2.get(i));
				marketBundle243.putStringArrayList("market_namelist",
						nameList);
				marketBundle243.putStringArrayList("market_wptypelist", typeList);
			} else if ("2-4-4".equals(listone)) {
				marketBundle2424.putString("market_name",
						HsMainActivity.listname2.get(i));
				marketBundle2424.putString("market_type",HsMainActivity.listtype2.get(i));
				marketBundle2424.putString("updata", "0");
				nameList.add(HsMainActivity.listname2.get(i));
				typeList.add(HsMainActivity.listtype2.get(i));
				marketBundle2424.putStringArrayList("market_namelist",
						nameList);
				marketBundle2424.putStringArrayList("market_wptypelist", typeList);
			} else if ("2-4-5".equals(listone)) {
				marketBundle2425.putString("market_name",
						HsMainActivity.listname2.get(i));
				marketBundle2425.putString("market_type", HsMainActivity.listtype2.get(i));
				marketBundle2425.putString("updata", "0");
				nameList.add(HsMainActivity.listname2.get(i));
				typeList.add(HsMainActivity.listtype2.get(i));
				marketBundle2425.putStringArrayList("market_namelist",
						nameList);
				marketBundle2425.putStringArrayList("market_wptypelist", typeList);
			} else if ("2-4-6".equals(listone)) {
				optionBundle246.putString("market_name",
						HsMainActivity.listname2.get(i));
				optionBundle246.putString("market_type", HsMainActivity.listtype2.get(i));
				optionBundle246.putString("updata", "0");
				nameList.add(HsMainActivity.listname2.get(i));
				typeList.add(HsMainActivity.listtype2.get(i));
				optionBundle246.putStringArrayList("market_namelist",
						nameList);
				optionBundle246.putStringArrayList("market_wptypelist", typeList);
			} else if ("2-4-7".equals(listone)) {
				optionBundle247.putString("market_name",
						HsMainActivity.listname2.get(i));
				optionBundle247.putString("market_type", HsMainActivity.listtype2.get(i));
				optionBundle247.putString("updata", "0");
				nameList.add(HsMainActivity.listname2.get(i));
				typeList.add(HsMainActivity.listtype2.get(i));
				optionBundle247.putStringArrayList("market_namelist",
						nameList);
				optionBundle247.putStringArrayList("market_wptypelist", typeList);
			} else if ("2-4-8".equals(listone)) {
				marketBundle248.putString("market_name",
						HsMainActivity.listname2.get(i));
				marketBundle248.putString("market_type", HsMainActivity.listtype2.get(i));
				marketBundle248.putString("updata", "0");
				nameList.add(HsMainActivity.listname2.get(i));
				typeList.add(HsMainActivity.listtype2.get(i));
				marketBundle248.putStringArrayList("market_namelist",
						nameList);
				marketBundle248.putStringArrayList("market_wptypelist", typeList);
			} else if ("2-4-9".equals(listone)) {
				optionBundle249.putString("market_name",
						HsMainActivity.listname2.get(i));
				optionBundle249.putString("market_type", HsMainActivity.listtype2.get(i));
				optionBundle249.putString("updata", "0");
				nameList.add(HsMainActivity.listname2.get(i));
				typeList.add(HsMainActivity.listtype2.get(i));
				optionBundle249.putStringArrayList("market_namelist",
						nameList);
				optionBundle249.putStringArrayList("market_wptypelist", typeList);
			}

		}
	}

	/**
	 * Returns null for a position that cacheItem has not yet filled. Attached views remain
	 * available, since this subclass's attachView does not remove them.
	 */
	public View getCachedView(int position) {
	return cachedViews.get(position);
		
	}

}
