/*
 * Keeps the medicines whose name contains the given text anywhere, in input order. When the text
 * is empty, the input list itself is returned, not a copy.
 */
package com.jalrirex.chinesemedicine;

public class NameFilter implements MedicineFilter {

    private String name;

    public NameFilter(String name) {
        this.name = name;
    }

    @Override
    public MedicineList filter(MedicineList list) {
        if (name.length() == 0) {
            return list;
        }
        MedicineList result = new MedicineList();
        for (Medicine m : list) {
            if (m.getName().contains(name)) {
                result.add(m);
            }
        }
        return result;
    }

}
