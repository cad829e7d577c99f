/*
 * Switches one container view between pages chosen by id. openPage resolves an id to a view class
 * through ViewMapping, reuses the cached view when it has no parent, or otherwise builds a new one
 * through its (Context, String, Bundle) constructor. It then swaps the view into the container and
 * tells observers the new page id. Three id sets decide history: stacked ids go on pageStack and
 * trade ids on tradeStack, and back pops the stack that matches the current page and reopens its
 * top. setContainer must come before initHome or openPage, and getCurrentView opens 1-4 when
 * nothing is shown.
 */
package com.wellebex.winner.application.activitycontrol.manage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.wellebex.winner.application.activitycontrol.ViewMapping;
import com.wellebex.winner.application.activitycontrol.ViewStruct;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.SoftReferenceMap;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.tools.MemoryManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.Stack;

public class UiManager extends Observable
{
  private static final String TAG = "UiManager1";
  private static UiManager instance = new UiManager();
  /**
   * Keyed by the view class's simple name, so all ids that map to one class share one cached view.
   */
  private static Map<String, BaseView> viewCache;
  private Stack<String> pageStack;
  private Stack<String> rootStack;
  private Context context;
  private BaseView currentView;
  private LinearLayout container;
  private Set<String> rootPages;
  private Set<String> stackedPages;
  private Stack<String> tradeStack;
  private Set<String> tradePages;
  private Class<? extends BaseView> viewClass;

  static
  {
    viewCache = null;
    // Decided once at class load: a soft-reference map, whose entries may be dropped, is used when
    // MemoryManager reports low memory.
    if (MemoryManager.hasEnoughMemory())
    {
      viewCache = new HashMap<>();
    }
    else
    {
      viewCache = new SoftReferenceMap<>();
    }
  }

  private UiManager()
  {
    // The id sets are fixed here; an id in none of them is never stacked, and back from such a
    // page opens nothing.
    this.stackedPages = new HashSet<>();
    this.tradePages = new HashSet<>();
    this.rootPages = new HashSet<>();
    this.rootStack = new Stack<>();
    this.pageStack = new Stack<>();
    this.tradeStack = new Stack<>();
    this.rootPages.add("1-4");
    this.rootPages.add("2-20-1");
    this.rootPages.add("1-7");
    this.rootPages.add("2-31");
    this.rootPages.add("2-32");
    this.rootPages.add("2-33");
    this.rootPages.add("2-36");
    this.rootPages.add("2-34");
    this.rootPages.add("2-35");
    this.rootPages.add("2-22");
    this.stackedPages.add("1-21-31");
    this.stackedPages.add("1-10");
    this.stackedPages.add("1-21-31-1");
    this.stackedPages.add("1-13-1-1");
    this.stackedPages.add("1-13-1-2");
    this.stackedPages.add("1-36");
    this.stackedPages.add("1-9");
    this.stackedPages.add("1-27");
    this.stackedPages.add("1-17");
    this.stackedPages.add("1-48");
    this.stackedPages.add("1-14");
    this.stackedPages.add("1-14-1");
    this.stackedPages.add("1-35");
    this.stackedPages.add("1-13-1");
    this.stackedPages.add("1-13");
    this.tradePages.add("1-21");
    this.tradePages.add("trade");
    this.tradePages.add("1-13-2");
    this.tradePages.add("1-21-4");
    this.tradePages.add("1-21-11");
  }

  public static UiManager getInstance()
  {
    return instance;
  }

  public Set<String> getStackedPages()
  {
    // The live set is returned, not a copy, so callers see and share it.
    return this.stackedPages;
  }

  public Set<String> getRootPages()
  {
    return this.rootPages;
  }

  public Set<String> getTradePages()
  {
    return this.tradePages;
  }

  /**
   * Unlike openPage, this pushes no stack, does not pause the previous view and does not call
   * onResume on the new one.
   */
  public void initHome(Activity activity)
  {
    this.context = activity;
    this.viewClass = ((ViewStruct) ViewMapping.getMapping().get("1-4")).getViewClass();
    // A cached 1-4 view is reused only when detached; if it is still attached, a fresh view is
    // built and replaces the cache entry.
    boolean cached = viewCache.containsKey(this.viewClass.getSimpleName());
    BaseView view = null;
    if (cached)
    {
      // getSimpleName is empty only for anonymous classes, whose cached view is then reused even
      // while attached.
      if ("".equals(this.viewClass.getSimpleName()))
      {
        view = viewCache.get(this.viewClass.getSimpleName());
      }
      else if (viewCache.get(this.viewClass.getSimpleName()).getView().getParent() == null)
      {
        view = viewCache.get(this.viewClass.getSimpleName());
      }
      else
      {
        try
        {
          view = (BaseView) this.viewClass.getConstructor(Context.class, String.class, Bundle.class)
              .newInstance(this.container.getContext(), "1-4", null);
          viewCache.put(this.viewClass.getSimpleName(), view);
        }
        catch (NullPointerException e)
        {
          e.printStackTrace();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
    else
    {
      try
      {
        view = (BaseView) this.viewClass.getConstructor(Context.class, String.class, Bundle.class)
            .newInstance(this.container.getContext(), "1-4", null);
        viewCache.put(this.viewClass.getSimpleName(), view);
      }
      catch (NullPointerException e)
      {
        e.printStackTrace();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    // The container is emptied first, so when assertions are disabled a failed construction leaves
    // it empty and nothing shown.
    this.container.removeAllViews();
    assert view != null;
    if (view == null)
      return;
    View contentView = view.getView();
    notifyPageChanged(view.getId());
    this.currentView = view;
    this.container.addView(contentView);
  }

  public void setContainer(LinearLayout container)
  {
    this.container = container;
  }

  public Stack<String> getRootStack()
  {
    return this.rootStack;
  }

  public Stack<String> getPageStack()
  {
    return this.pageStack;
  }

  public Stack<String> getTradeStack()
  {
    return this.tradeStack;
  }

  /**
   * Returns false only when no container is set; otherwise returns true once the view is added and
   * resumed.
   */
  public boolean openPage(String pageId, Bundle bundle)
  {
    if (this.container == null)
      return false;
    // A null or empty id opens 1-21-31.
    if ((pageId == null) || (pageId.length() == 0))
      pageId = "1-21-31";
    if ("trade".equals(pageId))
      TopManager.getInstance().setTradeMode(0);
    this.viewClass = ((ViewStruct) ViewMapping.getMapping().get(pageId)).getViewClass();
    BaseView view = null;
    // A cached view is used only when it has no parent; FutureTradeView always takes the new
    // bundle, even null, while other views keep their old bundle when none is passed.
    if (viewCache.containsKey(this.viewClass.getSimpleName())
        && viewCache.get(this.viewClass.getSimpleName()).getView().getParent() == null)
    {
      if (this.viewClass.getSimpleName().equals("FutureTradeView"))
      {
        view = viewCache.get(this.viewClass.getSimpleName());
        view.setBundle(bundle);
      }
      else if (viewCache.get(this.viewClass.getSimpleName()).getView().getParent() == null)
      {
        view = viewCache.get(this.viewClass.getSimpleName());
        if (bundle != null)
          view.setBundle(bundle);
      }
    }
    else
    {
      try
      {
        // A new view also replaces an attached cached one under the same class name.
        view = (BaseView) this.viewClass.getConstructor(Context.class, String.class, Bundle.class)
            .newInstance(this.container.getContext(), pageId, bundle);
        assert view != null;
        viewCache.put(this.viewClass.getSimpleName(), view);
      }
      catch (NullPointerException e)
      {
        e.printStackTrace();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    // Each id is kept once on its stack, so reopening a page never duplicates it on a stack.
    if (this.tradePages.contains(pageId))
    {
      this.tradeStack.remove(pageId);
      this.tradeStack.push(pageId);
    }
    if (this.stackedPages.contains(pageId) && !this.pageStack.contains(pageId))
      this.pageStack.push(pageId);
    // The outgoing view is paused before it is removed from the container.
    if (this.currentView != null)
      this.currentView.onPause();
    this.container.removeAllViews();
    assert view != null;
    View contentView = view.getView();
    notifyPageChanged(view.getId());
    this.currentView = view;
    TopManager.getInstance().setTitleMode(0);
    if (view instanceof FutureTradeView)
    {
      SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getAppContext());
      // The trade guide shows once: GUIDE_TRADE "true" triggers it and is then stored as "false".
      if (sharedPreferences.getString("GUIDE_TRADE", "").equals("true"))
      {
        HsMainActivity.marketGuideRight();
        sharedPreferences.edit().putString("GUIDE_TRADE", "false").commit();
      }
      BottomManager.getInstance().setHighlightBackground();
    }
    // The view is detached from any old parent first, because addView throws IllegalStateException
    // for a child that already has one.
    ViewGroup parent = (ViewGroup) contentView.getParent();
    if (parent != null)
      parent.removeView(contentView);
    // The container gets match-parent FrameLayout params with zero margins on every open.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
    layoutParams.setMargins(0, 0, 0, 0);
    this.container.setLayoutParams(layoutParams);
    this.container.addView(contentView);
    // onResume runs only after the view is in the container.
    view.onResume();
    return true;
  }

  /**
   * clearStack empties the one stack that holds the target id, checked in the order stacked,
   * trade, root, and does so even when the method then returns early. If the target's class is
   * already shown, it returns false unless forceReload is set; forceReload drops the cached
   * instance so openPage builds a fresh one.
   */
  public boolean navigateWithOptions(String pageId, Bundle bundle, boolean forceReload, boolean clearStack)
  {
    this.viewClass = ((ViewStruct) ViewMapping.getMapping().get(pageId)).getViewClass();
    if (clearStack)
    {
      if (this.stackedPages.contains(pageId))
        this.pageStack.clear();
      else if (this.tradePages.contains(pageId))
        this.tradeStack.clear();
      else if (this.rootPages.contains(pageId))
        this.rootStack.clear();
    }
    if ((this.currentView != null) && (this.currentView.getClass() == this.viewClass))
    {
      if (!forceReload)
        return false;
      if (viewCache.containsKey(this.viewClass.getSimpleName()))
        viewCache.remove(this.viewClass.getSimpleName());
    }
    return openPage(pageId, bundle);
  }

  public boolean back()
  {
    if (this.pageStack.isEmpty())
    {
      try
      {
        throw new Exception("没返回元素了，竟然有返回键");
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    if (this.rootStack.isEmpty())
    {
      try
      {
        throw new Exception("没返回元素了，竟然有返回键");
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    // Leaving a FutureTradeView while the login flag is set clears the flag and the primary key.
    if ((this.currentView != null) && (this.currentView instanceof FutureTradeView) && (WinnerApplication.getInstance().isLoginFlag()))
    {
      WinnerApplication.getInstance().setLoginFlag(false);
      WinnerApplication.getInstance().setPrimaryKey("");
    }
    // getCurrentView opens 1-4 first if nothing is shown.
    String currentId = getInstance().getCurrentView().getId();
    String targetId;
    // Back from a stacked page opens the stacked page under it, and opens nothing and returns
    // true when none is left.
    if ((this.pageStack.size() > 0) && (this.stackedPages.contains(currentId)))
    {
      this.pageStack.pop();
      if ((this.pageStack.size() > 0) && (!this.pageStack.isEmpty()))
        targetId = this.pageStack.peek();
      else
        targetId = null;
    }
    else if (this.tradePages.contains(currentId))
    {
      if (!WinnerApplication.getInstance().getParamConfig().getBoolean("asset_view"))
      {
        targetId = "1-4";
        this.tradeStack.clear();
      }
      else
      {
        this.tradeStack.pop();
        if (!this.tradeStack.isEmpty())
          targetId = this.tradeStack.peek();
        else
          targetId = null;
      }
    }
    else if (this.rootPages.contains(currentId))
    {
      this.rootStack.pop();
      if (!this.rootStack.isEmpty())
      {
        targetId = this.rootStack.peek();
      }
      else
      {
        try
        {
          throw new Exception("没返回元素了，竟然有返回键");
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        targetId = null;
      }
    }
    else
    {
      targetId = null;
    }
    if (targetId != null)
    {
      Class<? extends BaseView> targetClass = ((ViewStruct) ViewMapping.getMapping().get(targetId)).getViewClass();
      // The target's view can be missing when the soft-reference cache has dropped it; 1-4 then
      // opens with a toast and false is returned.
      if (viewCache.get(targetClass.getSimpleName()) == null)
      {
        openPage("1-4", null);
        Toast.makeText(this.context, "系统在低内存下运行，返回到主页", Toast.LENGTH_LONG).show();
        return false;
      }
      // This does not grow the stacks: the target is already the top of its stack and stays there.
      getInstance().openPage(targetId, null);
      // The soft keyboard flag is cleared unless the page now shown is a FutureTradeView.
      if (!(getCurrentView() instanceof FutureTradeView))
        MySoftKeyBoard.isShowing = false;
      return false;
    }
    try
    {
      throw new Exception("返回的跳转id竟然是空");
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return true;
    }
  }

  private void notifyPageChanged(String pageId)
  {
    // notifyObservers does nothing unless setChanged is called first; observers receive the page
    // id as their argument.
    setChanged();
    notifyObservers(pageId);
  }

  public BaseView getCurrentView()
  {
    // Without a container openPage does nothing, so this can still return null.
    if (this.currentView == null)
      getInstance().openPage("1-4", null);
    return this.currentView;
  }
}
