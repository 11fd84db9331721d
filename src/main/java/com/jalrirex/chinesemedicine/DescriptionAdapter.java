/*
 * Shows a list of medicines as rows that alternate between a medicine's name and a text block of
 * its attributes. Each attribute in the block is headed by its bracketed name when it has one.
 * Rows cannot be clicked, but their text can be selected. The colors come from theme attributes
 * that TextAdapter resolves.
 */
package com.jalrirex.chinesemedicine;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.List;

public class DescriptionAdapter extends TextAdapter implements ListAdapter {

    private String[] descriptions;

    public DescriptionAdapter(List<Medicine> list) {
        // Each medicine takes two slots: index 2k holds its name and index 2k+1 holds its
        // description. For example, three medicines give six rows.
        descriptions = new String[list.size() * 2];
        int i = 0;
        for (Medicine m : list) {
            StringBuilder s = new StringBuilder();
            for (Attribute a : m.getAttributes()) {
                // A blank-line separator goes before every attribute, so attributes are split by
                // one empty line.
                s.append("\n\n");
                if (a.getName().length() > 0) {
                    s.append("【").append(a.getName()).append("】\n");
                }
                s.append(a.getValue());
            }
            descriptions[i * 2] = m.getName();
            // Drops the separator written before the first attribute, so the text starts with that
            // attribute.
            descriptions[i * 2 + 1] = s.substring(2);
            i++;
        }
    }

    @Override
    public int getCount() { return descriptions.length; }

    @Override
    public Object getItem(int i) { return descriptions[i]; }

    @Override
    public boolean areAllItemsEnabled() { return false; }

    @Override
    public boolean isEnabled(int i) { return false; }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView tv = (TextView) super.getView(i, view, viewGroup);
        // Even positions are name rows, drawn with inverse text on a filled background. Odd
        // positions are description rows, drawn on a transparent background.
        if ((i & 1) == 0) {
            tv.setTextColor(getColor(tv, android.R.attr.textColorPrimaryInverse));
            tv.setBackgroundColor(getColor(tv, android.R.attr.textColorSecondary));
        } else {
            tv.setTextColor(getColor(tv, android.R.attr.textColorSecondary));
            tv.setBackgroundColor(Color.TRANSPARENT);
        }
        tv.setTextIsSelectable(true);
        return tv;
    }

}
