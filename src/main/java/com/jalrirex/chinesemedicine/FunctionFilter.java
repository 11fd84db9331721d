/*
 * Keeps the medicines whose 劑型 attribute value contains the given text, in input order. When the
 * text is empty, the input list itself is returned.
 */
package com.jalrirex.chinesemedicine;

public class FunctionFilter implements MedicineFilter {

    private String function;

    public FunctionFilter(String function) {
        this.function = function;
    }

    @Override
    public MedicineList filter(MedicineList list) {
        if (function.length() == 0) {
            return list;
        }
        MedicineList result = new MedicineList();
        for (Medicine m : list) {
            for (Attribute a : m.getAttributes()) {
                if (a.getName().equals("劑型") && a.getValue().contains(function)) {
                    // A medicine with several matching 劑型 attributes is added once for each match.
                    result.add(m);
                }
            }
        }
        return result;
    }

}
