/*
 * Builds a sorted array of medicine names with no duplicates and serves it by index. update
 * rebuilds the array from a new list.
 */
package com.jalrirex.chinesemedicine;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

public class SearchSource extends NameSource {

    private String[] names;

    public SearchSource(MedicineList list) {
        update(list);
    }

    public void update(MedicineList list) {
        // The TreeSet removes duplicates, so medicines with the same name give one entry.
        Set<String> set = new TreeSet<String>();
        for (Medicine m : list) {
            set.add(m.getName());
        }
        names = new String[set.size()];
        set.toArray(names);
        // The TreeSet already returns names in natural order, so this sort keeps that order.
        Arrays.sort(names);
    }

    @Override
    public int size() { return names.length; }

    @Override
    public String get(int i) {
        return names[i];
    }

}
