/*
 * Base adapter for lists of plain text rows. Subclasses supply getCount and getItem, and each item
 * must be a String. getView builds or reuses a TextView to show the item. Item ids are positions
 * and there is one view type. Observer registration is ignored, so data changes are never
 * announced.
 */
package com.jalrirex.chinesemedicine;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.database.DataSetObserver;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.TextView;

public abstract class TextAdapter implements Adapter {

    /**
     * Resolves a theme attribute to its color. Because resourceId is read, the attribute must
     * point to a color resource rather than hold a literal value.
     */
    protected int getColor(View view, int id) {
        Context c = view.getContext();
        Theme theme = c.getTheme();
        TypedValue value = new TypedValue();
        theme.resolveAttribute(id, value, true);
        return c.getColor(value.resourceId);
    }

    @Override
    public long getItemId(int i) { return i; }

    @Override
    public int getItemViewType(int i) { return 0; }

    @Override
    public int getViewTypeCount() { return 1; }

    @Override
    public boolean hasStableIds() { return true; }

    @Override
    public boolean isEmpty() { return getCount() == 0; }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView tv;
        // A recycled view is reused as it is and is assumed to be a TextView.
        if (view == null) {
            tv = new TextView(viewGroup.getContext());
        } else {
            tv = (TextView) view;
        }
        tv.setText((String) getItem(i));
        tv.setTextSize(20);
        DisplayMetrics dm = viewGroup.getContext().getResources().getDisplayMetrics();
        // Converts 8 dp to pixels. For example, a density of 2.0 gives 16 px on each side.
        int padding = (int) (8 * dm.density);
        tv.setPadding(padding, 0, padding, 0);
        return tv;
    }

}
