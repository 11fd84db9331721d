/*
 * Provides the strings of the functions array resource as spinner items. The closed spinner uses
 * TextAdapter's plain row. Drop-down rows get wider side padding and the same inverse colors as
 * DescriptionAdapter's name rows.
 */
package com.jalrirex.chinesemedicine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

public class FunctionAdapter extends TextAdapter implements SpinnerAdapter {

    private String[] values;

    public FunctionAdapter(Context c) {
        values = c.getResources().getStringArray(R.array.functions);
    }

    @Override
    public int getCount() { return values.length; }

    @Override
    public Object getItem(int i) { return values[i]; }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        TextView tv = (TextView) getView(i, view, viewGroup);
        // Padding is given in raw pixels and replaces the density-scaled padding that getView set.
        tv.setPadding(32, 0, 32, 0);
        tv.setTextColor(getColor(tv, android.R.attr.textColorPrimaryInverse));
        tv.setBackgroundColor(getColor(tv, android.R.attr.textColorSecondary));
        return tv;
    }

}
