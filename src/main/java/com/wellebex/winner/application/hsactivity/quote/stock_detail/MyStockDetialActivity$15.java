/*
 * Serves the activity's viewlist to the ViewPager: each page object is the View itself, added to
 * the container when instantiated and removed when destroyed, and the count is the list size.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class MyStockDetialActivity$15 extends PagerAdapter
{
  final MyStockDetialActivity activity;

  MyStockDetialActivity$15(MyStockDetialActivity activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    // An empty list has no view to remove, and get(position) would throw.
    if (this.activity.viewlist.size() == 0)
      return;
    container.removeView((View)this.activity.viewlist.get(position));
  }

  @Override
  public int getCount()
  {
    return this.activity.viewlist.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    // Removing first keeps addView from failing when the view is still a child of this container.
    container.removeView((View)this.activity.viewlist.get(position));
    container.addView((View)this.activity.viewlist.get(position));
    return this.activity.viewlist.get(position);
  }

  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }
}
