package com.jalrirex.chinesemedicine;

import java.util.ArrayList;
import java.util.List;

/**
 * A medicine name with its attributes in the data's order.
 */
public class Medicine {

    private String name;
    private List<Attribute> attributes = new ArrayList<>();

    public Medicine(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    public List<Attribute> getAttributes() { return attributes; }

}
