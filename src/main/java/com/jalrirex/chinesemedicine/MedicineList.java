/*
 * Linked list of Medicine objects, used as the input and output type of filters.
 */
package com.jalrirex.chinesemedicine;

import java.util.LinkedList;

public class MedicineList extends LinkedList<Medicine> {

}
