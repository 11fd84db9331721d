/*
 * Base class for lists of names read by index. It has a helper that replaces a fixed set of
 * alternate spellings with the spellings the lists should hold.
 */
package com.jalrirex.chinesemedicine;

public abstract class NameSource {

    /**
     * Matches whole names exactly, so any other name is returned unchanged, including one that
     * only contains one of these strings.
     */
    protected String correct(String name) {
        if (name.equals("紫苑湯")) {
            return "紫菀湯";
        } else if (name.equals("白蘚皮")) {
            return "白鮮皮";
        } else if (name.equals("鈎藤湯")) {
            return "鉤藤湯";
        } else if (name.equals("鉤藤鉤")) {
            return "鉤藤";
        } else if (name.equals("韮菜子")) {
            return "韭菜子";
        } else if (name.equals("麻子仁丸 (脾約丸)")) {
            return "麻子仁丸";
        } else if (name.equals("麻黃杏仁甘草石膏湯")) {
            return "麻杏甘石湯";
        }
        return name;
    }

    public abstract int size();
    public abstract String get(int i);

}
