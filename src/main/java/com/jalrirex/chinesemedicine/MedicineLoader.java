/*
 * Reads medicine data from a byte stream. Read failures surface as IOException.
 */
package com.jalrirex.chinesemedicine;

import java.io.IOException;
import java.io.InputStream;

public interface MedicineLoader {

    void load(InputStream input) throws IOException;

}
