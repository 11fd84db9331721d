/*
 * Shows a NameSource in a ListView. The row count and each row's item are read from the source on
 * every call, and every row is enabled so taps reach the item click listener.
 */
package com.jalrirex.chinesemedicine;

import android.widget.ListAdapter;

/**
 * Clickable list showing the names of a NameSource, one row each.
 */
public class NameAdapter extends TextAdapter implements ListAdapter {

    private NameSource source;

    public NameAdapter(NameSource source) {
        this.source = source;
    }

    @Override
    public int getCount() { return source.size(); }

    @Override
    public Object getItem(int i) { return source.get(i); }

    @Override
    public boolean areAllItemsEnabled() { return true; }

    @Override
    public boolean isEnabled(int i) { return true; }

}
