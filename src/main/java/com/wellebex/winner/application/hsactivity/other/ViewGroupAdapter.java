/*
 * Supplies ViewGroup items to an AdapterView, either from views the caller built or by building
 * them from a layout. With the first constructor, getView returns the stored view for each
 * position. With the second, the list holds only nulls, one per layout-params entry, and getView
 * creates a view of viewClass, fills it from layoutResId and applies that position's layout
 * params. convertView is never used, so rows are never recycled.
 */
package com.wellebex.winner.application.hsactivity.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

public class ViewGroupAdapter extends BaseAdapter {
    private List<ViewGroup> views;

    private List<ViewGroup.LayoutParams> layoutParams;

    private Context context;

    private Class<?> viewClass;

    private int layoutResId;

    public ViewGroupAdapter(Context context, List<ViewGroup> views) {
        this.context = context;
        this.views = views;
    }

    public ViewGroupAdapter(Context context, int layoutResId, List<ViewGroup.LayoutParams> layoutParams, Class<?> viewClass) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.viewClass = viewClass;
        this.layoutParams = layoutParams;
        // one view a layoutParams entry, getView creates each from the layout
        this.views = Arrays.asList(new ViewGroup[layoutParams.size()]);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return views != null ? views.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end give null instead of throwing. In layout mode every entry is
        // null, so this returns null for all positions.
        if (views.size() > position) {
            return views.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A position equal to the list size yields null rather than a view.
        if (position == views.size()) {
            return null;
        }

        ViewGroup curViewGroup = views.get(position);
        // A built view is not written back into views, so in layout mode every call for a position
        // creates a new instance.
        return curViewGroup == null ? createView(position) : curViewGroup;
    }

    // Instantiates viewClass reflectively and inflates the layout into it
    private View createView(int position) {
        try {
            // viewClass needs a public constructor that takes only a Context. Without one,
            // NoSuchMethodException is caught below and null is returned.
            Constructor<?> constructor = viewClass.getConstructor(new Class[]{Context.class});
            View view = (View) constructor.newInstance(context);
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The cast requires viewClass to be a ViewGroup; any other class fails into the
            // general catch. attachToRoot true places the layout's children inside the new view.
            mInflater.inflate(layoutResId, (ViewGroup) view, true);

            if (layoutParams != null) {
                // layoutParams is indexed by the same position, and its size set the list size in
                // the constructor.
                view.setLayoutParams(layoutParams.get(position));
            }

            return view;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after a caught failure. The stack trace has been printed, and getView
        // passes this null back to the caller.
        return null;
    }
}
