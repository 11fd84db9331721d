package com.jalrirex.chinesemedicine;

/**
 * One attribute of a medicine, such as its 劑型. The name may be empty.
 */
public class Attribute {

    private String name;
    private String value;

    public Attribute(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }

    public String getValue() { return value; }

}
