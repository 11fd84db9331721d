/*
 * Unit tests for the list rules behind favorites and history, run on the sources directly with no
 * Android setup.
 */
package com.jalrirex.chinesemedicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules that favorites and history rest on.
 */
public class NameSourceTest {

    @Test
    public void favoritesKeepOneOfEachAndTrackEdits() {
        FavoriteSource f = new FavoriteSource();
        // Load drops the repeated 甲 and the empty line and maps the old spelling onto the entry
        // already present, and loading alone does not count as a change.
        f.load("甲\n紫苑湯\n甲\n\n紫菀湯");
        assertEquals("甲\n紫菀湯", f.toString());
        assertFalse(f.changed());
        f.add("甲");
        f.remove("乙");
        // Adding a name that is present and removing one that is absent change nothing, so changed
        // stays false.
        assertFalse(f.changed());
        f.add("乙");
        assertTrue(f.changed());
        f.remove("甲");
        assertEquals("紫菀湯\n乙", f.toString());
    }

    @Test
    public void historyMovesRepeatsToFrontAndKeepsNewest100() {
        HistorySource h = new HistorySource();
        h.load("a\nb");
        assertFalse(h.changed());
        h.append("a");
        assertTrue(h.changed());
        assertEquals("a", h.get(0));
        assertEquals("b", h.get(1));
        // With a and b this makes 102 names, so the oldest two fall off and the 100 newest remain,
        // newest first.
        for (int i = 0; i < 100; i++) {
            h.append("n" + i);
        }
        assertEquals(100, h.size());
        assertEquals("n99", h.get(0));
        assertEquals("n0", h.get(99));
    }

}
