/*
 * Maps one medicine list to a filtered list. An implementation may return its input unchanged.
 */
package com.jalrirex.chinesemedicine;

public interface MedicineFilter {
    MedicineList filter(MedicineList list);
}
