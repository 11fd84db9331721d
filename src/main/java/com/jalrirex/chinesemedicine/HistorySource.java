/*
 * Records viewed names oldest first, capped at 100 entries, and saves them as newline-separated
 * text. get reads the list newest first.
 */
package com.jalrirex.chinesemedicine;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class HistorySource extends NameSource {

    private List<String> list = new ArrayList<>();
    private boolean changed = false;

    public void load(String s) {
        StringTokenizer t = new StringTokenizer(s, "\n");
        while (t.hasMoreTokens()) {
            String l = correct(t.nextToken());
            if (!list.contains(l)) {
                list.add(l);
            }
        }
        changed = false;
    }

    public void append(String s) {
        // Removing before adding moves a repeated name to the end instead of storing it twice.
        list.remove(s);
        list.add(s);
        // Only one name is added per call, so dropping index 0 is enough to remove the oldest
        // entry. For example, the 101st distinct name evicts the first one.
        if (list.size() > 100) {
            list.remove(0);
        }
        // The flag is set on every call, even when the name was already the newest entry.
        changed = true;
    }

    public boolean changed() { return changed; }

    public String toString() {
        StringBuilder s = new StringBuilder();
        int size = list.size();
        if (size > 0) {
            s.append(list.get(0));
            for (int i = 1; i < size; i++) {
                s.append('\n').append(list.get(i));
            }
        }
        return s.toString();
    }

    @Override
    public int size() { return list.size(); }

    @Override
    public String get(int i) {
        // Reverses the index: get(0) returns the newest name and get(size()-1) returns the oldest.
        return list.get(list.size() - 1 - i);
    }

}
