/*
 * Keeps an ordered list of names with no duplicates, loaded from and saved back to
 * newline-separated text. A changed flag lets callers tell whether the list needs saving.
 */
package com.jalrirex.chinesemedicine;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class FavoriteSource extends NameSource {

    private List<String> list = new ArrayList<>();
    private boolean changed = false;

    public void load(String s) {
        // StringTokenizer skips empty tokens, so blank lines in the saved text add nothing.
        StringTokenizer t = new StringTokenizer(s, "\n");
        while (t.hasMoreTokens()) {
            // Spellings are corrected before the duplicate check, so an old and a new spelling of
            // one name merge into one entry.
            String l = correct(t.nextToken());
            if (!list.contains(l)) {
                list.add(l);
            }
        }
        // Loading resets the flag, so only later add and remove calls count as changes.
        changed = false;
    }

    public void add(String s) {
        if (!list.contains(s)) {
            list.add(s);
            // The flag is set only when the list actually changes, not when a name is already
            // present.
            changed = true;
        }
    }

    public void remove(String s) {
        if (list.contains(s)) {
            list.remove(s);
            changed = true;
        }
    }

    public boolean contains(String s) {
        return list.contains(s);
    }

    public boolean changed() { return changed; }

    /**
     * Writes the reverse of load: one name per line, with no trailing newline, and an empty string
     * when the list is empty.
     */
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
        return list.get(i);
    }

}
