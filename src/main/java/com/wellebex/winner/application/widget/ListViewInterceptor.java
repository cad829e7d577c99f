/*
 * Lets the user drag list rows by a handle to a new position. When a drop listener is set, a down
 * touch that lands inside a visible `R.id.dragId` handle copies the row into a bitmap. That bitmap
 * is shown in a floating window. `onTouchEvent` then moves the window with the finger, tracks the
 * row under it, and reports each change of row to `OnDragListener`. Near the list's top or bottom
 * third it scrolls the list. On up or cancel it removes the window, frees the bitmap and calls
 * `DropListener.drop(start, end)`; changing the data is left to the listeners.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.wellebex.winner.R;
import com.wellebex.winner.tools.Tool;

import java.lang.reflect.Field;

public class ListViewInterceptor extends ListView {
	@SuppressWarnings("unused")
	private static final String TAG = "ListViewInterceptor";

	private ImageView dragView; // 拖动视图
	private Bitmap dragBitmap; // 拖动视图位图
	/**
	 * Added to the dragged row's top in `getPositionForY`, so the target row is found 32 px below
	 * the copy's top edge.
	 */
	private int dragOffsetTop = 32; // 拖动视图定位时顶部的偏移量
	private int dragPosition; // 当前拖动的Item位置
	private int originPosition; // 拖动开始时的原始位置
	private int dragItemHeight = 64; // 被拖动的view的高度
	// 滚动条需要缓冲的像素数
	private int upperBound;
	/**
	 * Together with `upperBound`, the y limits outside which dragging scrolls the list; set at
	 * drag start and relaxed by `adjustBounds`.
	 */
	private int lowerBound;
	private int listHeight;
	private ViewGroup dragItem;
	/**
	 * Screen y minus list y at the down touch; adding it converts list coordinates to the window
	 * coordinates of the floating copy.
	 */
	private int rawOffsetY;
	// 接口
	private DropListener dropListener;
	private OnDragListener dragListener;
	private WindowManager windowManager;
	private WindowManager.LayoutParams dragLayoutParams;
	/**
	 * Distance from the row's top to the finger, kept so the copy stays under the same point of
	 * the row.
	 */
	private int itemOffsetY;
	/**
	 * Reused scratch rectangle: handle bounds, hit tests, then the drop rectangle.
	 */
	private Rect hitRect = new Rect(); // 定义命中区域的矩形
	/**
	 * Filled as a side effect of `getStatusBarHeight`.
	 */
	private int screenHeight = 0;
	private int lastDragPosition;
	private Context context;
	// 标题栏高度为47个DIP
	private int headerOffset;

	private final int touchSlop;

	/**
	 * Only this constructor sets `context` and `headerOffset` (47 dp in pixels), which
	 * `moveDragView` depends on.
	 */
	public ListViewInterceptor(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
		headerOffset = Tool.dpToPx(47.0F);
	}

	public ListViewInterceptor(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Drags start only with a drop listener set and only on a down touch that hits a row.
		if (dropListener != null && event.getAction() == MotionEvent.ACTION_DOWN) {
			final int x = (int) event.getX();
			final int y = (int) event.getY();
			int position = pointToPosition(x, y);
			if (position != AdapterView.INVALID_POSITION) {
				dragItem = (ViewGroup) getChildAt(position
						- getFirstVisiblePosition());
				// 对touched的view oy设置
				itemOffsetY = (int) (y - dragItem.getTop());
				// 整个要drag的view相对手机的拖动
				rawOffsetY = (int) event.getRawY() - y;

				View dragger = dragItem.findViewById(R.id.dragId); // 获取拖动图标的实例
				// Rows whose handle is hidden fall back to normal list handling.
				if (dragger.getVisibility() != View.VISIBLE)// 判断是否显示
					return super.onInterceptTouchEvent(event);

				hitRect.left = dragger.getLeft();
				hitRect.right = dragger.getRight();
				hitRect.top = dragger.getTop();
				hitRect.bottom = dragger.getBottom();

				// 拖动区域在左右范围之间
				if (hitRect.left < x && x < hitRect.right) {
					// The drawing cache is copied with `createBitmap`, so the overlay owns a
					// separate bitmap that `stopDrag` can recycle.
					dragItem.setDrawingCacheEnabled(true);
					Bitmap bitmap = Bitmap.createBitmap(dragItem
							.getDrawingCache());
					beginDragView(bitmap, y);
					// 记录drag的position
					dragPosition = position;
					originPosition = dragPosition;
					lastDragPosition = dragPosition;
					listHeight = getHeight();
					int touchSlop = this.touchSlop;
					// If the list is 900 px high, the slop is 8 and the touch is at y=100, then
					// upper=min(92,300)=92 and lower=max(108,600)=600. So a touch inside a scroll
					// zone does not scroll until the finger moves past the slop.
					upperBound = Math.min(y - touchSlop, listHeight / 3);
					lowerBound = Math.max(y + touchSlop, listHeight * 2 / 3);
					// Returns without calling super once the drag has started.
					return false;
				} else {
					dragView = null;
				}

			}
		}
		return super.onInterceptTouchEvent(event);
	}

	/**
	 * 拖动状态下处理触摸：移动拖动视图、必要时滚动列表，抬起或取消时结束拖动并回调drop
	 * 
	 * @param event
	 * @return
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// ev 包含各种触摸信息
		if (dropListener != null && dragView != null) {
			int action = event.getAction();// 包含事件标识和触摸动作
			switch (action) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				int x = (int) event.getX();
				int y = (int) event.getY();
				moveDragView(x, y);// 拖动该项item
				// -1 here (a gap or below the last row) skips both the position update and
				// auto-scroll.
				int itemnum = getPositionForY(y);
				if (itemnum >= 0)// 列表可用范围
				{
					// The first event reports the start row; after that, only changes of row are
					// reported.
					if (action == MotionEvent.ACTION_DOWN
							|| itemnum != dragPosition) {
						dragPosition = itemnum;
						notifyDrag();
					}
					// 获取itemnum所在的上下界y
					adjustBounds(y);
					// 滚动列表
					int speed = 0;
					if (y > lowerBound) {
						// The speed doubles twice in the outer half of each zone. For example,
						// with height 900 and lower 600 the split is at 750, so y=800 gives 16 and
						// y=650 gives 4. Above, y below upper/2 gives -16.
						speed = y > (listHeight + lowerBound) / 2 ? 16 : 4;
					} else if (y < upperBound) {
						speed = y < upperBound / 2 ? -16 : -4;
					}
					if (speed != 0) {
						// Scrolls by taking the row at mid-list and moving it up by `speed` px;
						// positive speeds reveal later rows. If mid-list hits a divider, a point
						// 64 px plus the divider lower is tried.
						int ref = pointToPosition(0, listHeight / 2);
						if (ref == AdapterView.INVALID_POSITION) {
							// we hit a divider or an invisible view, check
							// somewhere else
							ref = pointToPosition(0, listHeight / 2
									+ getDividerHeight() + 64);
						}
						View v = getChildAt(ref - getFirstVisiblePosition());
						if (v != null) {
							int pos = v.getTop();
							setSelectionFromTop(ref, pos - speed);
						}
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// The overlay's drawing rect is read before `stopDrag` clears `dragView`.
				Rect rect = hitRect;
				dragView.getDrawingRect(rect);
				stopDrag();
				// Drops onto a row outside `[0, getCount())` are not reported.
				if (dropListener != null && dragPosition >= 0
						&& dragPosition < getCount()) {
					dropListener.drop(originPosition, dragPosition);
				}
				break;
			default:
				break;
			}
			return true;
		} else
			return super.onTouchEvent(event);
	}

	/* 拖动视图的拖动相关 */

	/**
	 * 根据位图创建并开始拖动视图
	 * 
	 * @param bm
	 *            : 视图的位图
	 * @param y
	 *            : 触摸位置
	 */
	private void beginDragView(Bitmap bm, int y) {
		// 以防已经处于拖动状态又激活拖动
		stopDrag();

		dragLayoutParams = new WindowManager.LayoutParams();
		dragLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		dragLayoutParams.y = y - itemOffsetY + rawOffsetY;
		dragLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dragLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		// Not touchable, so touches pass through to the list beneath; laid out in screen
		// coordinates so the y from `rawOffsetY` lines up.
		dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		// 格式化位图与windows兼容
		dragLayoutParams.format = PixelFormat.TRANSLUCENT;
		dragLayoutParams.windowAnimations = 0;
		dragLayoutParams.alpha = 1f;

		ImageView iv = new ImageView(getContext());
		iv.setBackgroundResource(R.drawable.s_round_bord);
		iv.setImageBitmap(bm);
		// Kept so `stopDrag` can recycle the bitmap after the window is removed.
		dragBitmap = bm;
		windowManager = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		windowManager.addView(iv, dragLayoutParams);
		dragView = iv;
	}

	/**
	 * 停止拖动，复原拖动状态
	 */
	private void stopDrag() {
		// Safe to call repeatedly: each step runs only if its object still exists.
		if (dragView != null) {
			WindowManager windowManager = (WindowManager) getContext()
					.getSystemService(Context.WINDOW_SERVICE);
			windowManager.removeView(dragView);
			// The image is detached before the bitmap is recycled.
			dragView.setImageDrawable(null);
			dragView = null;
		}
		if (dragBitmap != null) {
			dragBitmap.recycle();
			dragBitmap = null;
		}
	}

	/**
	 * 拖动拖动视图
	 * 
	 * @param x
	 * @param y
	 */
	private void moveDragView(int x, int y) {
		dragLayoutParams.alpha = 1f;
		dragLayoutParams.y = y - itemOffsetY + rawOffsetY;

		// `getStatusBarHeight` runs first and refreshes `screenHeight` before `downLimitation`
		// uses it.
		int upLimitation = getStatusBarHeight(context) + headerOffset;
		// 屏幕高度减去底部宽的高度
		int downLimitation = screenHeight - dpToPx(context, 44) - upLimitation;
		// Outside these limits the window is not moved and stays where it last was.
		if (dragLayoutParams.y > upLimitation && dragLayoutParams.y < downLimitation) {
			windowManager.updateViewLayout(dragView, dragLayoutParams);// 更新拖动视图位置
		}
	}

	/**
	 * 根据y点返回位置
	 * 
	 * @param y
	 * @return 位置
	 */
	private int getPositionForY(int y) {
		// For example, y=200 and itemOffsetY=20 give adjustY=212: 32 px below the dragged copy's
		// top edge.
		int adjustY = y - itemOffsetY + dragOffsetTop;
		int position = hitTestItem(0, adjustY);
		// Above the list, this returns the first row.
		if (adjustY < 0) {
			// 上方越界
			return 0;
		}
		return position;
	}

	/**
	 * 限定y上下界
	 * 
	 * @param y
	 */
	private void adjustBounds(int y) {
		if (y >= listHeight / 3) {
			upperBound = listHeight / 3;
		}
		if (y <= listHeight * 2 / 3) {
			lowerBound = listHeight * 2 / 3;
		}
	}

	/**
	 * 恢复布局（拖动的item）
	 */
	private void resetChildLayout(boolean forDrag) {
		int i = 0;

		while (true) {
			View v = getChildAt(i);
			if (v == null) {
				if (forDrag) {
					int position = getFirstVisiblePosition();
					int y = getChildAt(0).getTop();
					setAdapter(getAdapter());
					setSelectionFromTop(position, y);
				}
				// 将原来的子项恢复位置
				layoutChildren();
				v = getChildAt(i);
				if (v == null) {
					return;
				}
			}
			ViewGroup.LayoutParams params = v.getLayoutParams();
			// 高度设为dragItem原来的高度
			params.height = dragItemHeight;
			v.setLayoutParams(params);
			v.setVisibility(View.VISIBLE);

			i++;
		}
	}

	/**
	 * 拖动方法回调
	 */
	private void notifyDrag() {
		// `lastDragPosition` moves forward only when a listener receives the step.
		int position = dragPosition;
		if (dragListener != null) {
			dragListener.drag(lastDragPosition, position);
			lastDragPosition = position;
		}
	}

	/**
	 * 返回当前触摸的location对应的Item
	 * 
	 * @param x
	 *            :点下，上，移动的位置
	 * @param y
	 * @return 返回对应list里的Item位置
	 */
	private int hitTestItem(int x, int y) {
		Rect rect = hitRect;
		// Children are scanned from last to first; the result is an adapter position, or
		// `INVALID_POSITION` if no child contains the point.
		int firstVisablePosition = getFirstVisiblePosition();
		int childCount = getChildCount();
		// 触摸事件对应item（从下往上查找）
		for (int i = childCount - 1; i >= 0; i--) {
			View child = getChildAt(i);
			child.getHitRect(rect);
			if (rect.contains(x, y)) {
				return firstVisablePosition + i;
			}
		}
		return AdapterView.INVALID_POSITION;
	}

	/**
	 * 拖动接口
	 * 
	 * @param l
	 */
	public void setDropListener(DropListener l) {
		dropListener = l;
	}

	/**
	 * 拖动接口
	 * 
	 * @param l
	 */
	public void setOnDragListener(OnDragListener l) {
		dragListener = l;
	}

	/**
	 * 返回状态栏的高度，同时记录屏幕高度
	 * 
	 * @param c
	 * @return
	 */
	private int getStatusBarHeight(Context c) {
		WindowManager windowManager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		int screenHeight = display.getHeight();
		this.screenHeight = screenHeight;

		int statusBar = 0;
		try {
			// Reads the platform's internal dimension id by reflection; on any exception the
			// height stays 0.
			Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
			Object obj = dimenClass.newInstance();
			Field field = dimenClass.getField("status_bar_height");

			int x = Integer.parseInt(field.get(obj).toString()); // 获取到状态栏高度的资源编号
			int statusBar1 = 0;
			statusBar1 = getResources().getDimensionPixelSize(x); // 根据资源编号得到对应值
			statusBar = statusBar1;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return statusBar;
	}

	/**
	 * Drop监听接口
	 */
	public interface DropListener {
		/**
		 * `fromPosition` is the row where the drag began, not the previous hover row.
		 */
		void drop(int fromPosition, int toPosition);
	}

	/**
	 * 拖动监听接口
	 */
	public interface OnDragListener {
		/**
		 * Called with the previous and current hover rows each time the hovered row changes.
		 */
		void drag(int srcPosition, int desPosition);
	}

	/**
	 * dp转px
	 * 
	 * @param context
	 * @param dpValue
	 * @return
	 */
	public static int dpToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to nearest: at density 1.5, 47 dp gives 70.5 + 0.5, which is 71 px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * px转dp
	 * 
	 * @param context
	 * @param pxValue
	 * @return
	 */
	public static int pxToDp(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// At density 1.5, 100 px gives 66.67 + 0.5, which truncates to 67 dp.
		return (int) (pxValue / scale + 0.5f);
	}

}
