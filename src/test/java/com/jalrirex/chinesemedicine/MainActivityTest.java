/*
 * Runs MainActivity through its lifecycle under Robolectric, reading the shown list back through
 * the adapter and acting through item clicks, text changes, spinner selections and menu clicks.
 * The helpers share the controller and activity that start sets, so each test calls start first.
 * Calling start again after destroy acts as a restart that reloads the saved preferences. The
 * expected counts and names depend on the bundled medicine.txt.
 */
package com.jalrirex.chinesemedicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts MainActivity as the manifest does, with the bundled medicine.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void start() {
        // setup runs create, start, resume and visible, so onCreate has already loaded the data
        // and shown the search list.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private List<String> rows() {
        ListAdapter a = ((ListView) activity.findViewById(R.id.list)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) {
            // The cast relies on each adapter returning String items; the details list does too,
            // as the tapping test reads its rows.
            rows.add((String) a.getItem(i));
        }
        return rows;
    }

    private void open(String name) {
        ListView list = activity.findViewById(R.id.list);
        int i = rows().indexOf(name);
        // Clicks by position in the current rows, as a user tap would, reaching the activity's
        // item click listener.
        list.performItemClick(null, i, i);
    }

    private void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
    }

    @Test
    public void startListsEachBundledNameOnceSorted() {
        start();
        List<String> rows = rows();
        List<String> sorted = new ArrayList<>(rows);
        Collections.sort(sorted);
        assertEquals(sorted, rows);
        // The bundled data gives ten distinct names, and 溫經湯, which has several entries, appears
        // only once.
        assertEquals(10, rows.size());
        assertEquals(1, Collections.frequency(rows, "溫經湯"));
    }

    @Test
    public void typingNarrowsByNameAndClearingShowsAll() {
        start();
        EditText name = activity.findViewById(R.id.name);
        name.setText("鉤藤");
        assertEquals(Arrays.asList("鉤藤", "鉤藤湯"), rows());
        name.setText("");
        assertEquals(10, rows().size());
    }

    @Test
    public void dosageFormNarrowsTogetherWithName() {
        start();
        Spinner function = activity.findViewById(R.id.function);
        function.setSelection(3);
        // Spinner selection callbacks are posted to the main looper, so it is idled before rows
        // are read; setText below fires the watcher synchronously and needs no idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("六味地黃丸", "麻子仁丸"), rows());
        ((EditText) activity.findViewById(R.id.name)).setText("麻");
        assertEquals(Arrays.asList("麻子仁丸"), rows());
        function.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 drops the 劑型 filter, so only the name filter applies.
        assertEquals(Arrays.asList("麻子仁丸", "麻杏甘石湯"), rows());
    }

    @Test
    public void tappingShowsEveryMedicineOfThatNameAndBackReturns() {
        start();
        List<String> before = rows();
        open("溫經湯");
        List<String> rows = rows();
        // One leading row with the name, then one row per medicine of that name, three here; each
        // shows its attributes as 【name】, then the value, with a blank line between attributes.
        assertEquals(4, rows.size());
        assertEquals("溫經湯", rows.get(0));
        assertTrue(rows.get(1).startsWith("【劑型】\n湯劑\n\n【出處】\n金匱要略"));
        assertTrue(rows.get(3).contains("婦人大全良方"));
        activity.onBackPressed();
        assertEquals(before, rows());
    }

    @Test
    public void favoriteIsMarkedUnmarkedAndKeptAcrossRecreate() {
        start();
        open("鉤藤");
        menu(R.id.favorite);
        Menu menu = shadowOf(activity).getOptionsMenu();
        // The favorite is now marked; onPrepareOptionsMenu is called by hand so the item's checked
        // state is refreshed before it is read.
        activity.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.favorite).isChecked());
        // Pausing runs onPause, which saves the changed favorites; the second start reads them
        // back.
        controller.pause().stop().destroy();
        start();
        menu(R.id.favorites);
        assertEquals(Arrays.asList("鉤藤"), rows());
        open("鉤藤");
        menu(R.id.favorite);
        activity.onBackPressed();
        // Unmarking while the details are shown still empties the favorites list that Back returns
        // to.
        assertEquals(Collections.emptyList(), rows());
    }

    @Test
    public void historyListsNewestFirstOnceAndIsKeptAcrossRestart() {
        start();
        // 白鮮皮 is opened twice to check that a repeat moves to the front instead of appearing
        // again.
        for (String name : new String[] {"白鮮皮", "韭菜子", "白鮮皮", "鉤藤"}) {
            open(name);
            activity.onBackPressed();
        }
        controller.pause().stop().destroy();
        start();
        menu(R.id.history);
        assertEquals(Arrays.asList("鉤藤", "白鮮皮", "韭菜子"), rows());
        open("韭菜子");
        // Opening from history shows the details, whose first row is the name.
        assertEquals("韭菜子", rows().get(0));
    }

    @Test
    public void storedOldSpellingListsAndOpensCorrected() {
        // Activity.getPreferences uses a file named after the activity class, so this seeds the
        // favorites that onCreate will load.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit()
                .putString("favorites", "紫苑湯").commit();
        start();
        menu(R.id.favorites);
        assertEquals(Arrays.asList("紫菀湯"), rows());
        open("紫菀湯");
        // Two rows: the name and its one medicine.
        assertEquals(2, rows().size());
    }

    @Test
    public void loaderReadsMedicinesWithAttributesInOrder() throws Exception {
        MainActivity loader = new MainActivity();
        // Calls load on an activity that never ran onCreate, because load needs only the medicines
        // field; the second attribute line starts with a tab, which gives an empty name.
        loader.load(new ByteArrayInputStream("甲\n劑型\t湯劑\n\t注\n\n乙\n功效\t補\n".getBytes(StandardCharsets.UTF_8)));
        assertEquals(2, loader.medicines.size());
        Medicine m = loader.medicines.get(0);
        assertEquals("甲", m.getName());
        assertEquals("劑型", m.getAttributes().get(0).getName());
        assertEquals("湯劑", m.getAttributes().get(0).getValue());
        assertEquals("", m.getAttributes().get(1).getName());
        assertEquals("注", m.getAttributes().get(1).getValue());
        assertEquals("乙", loader.medicines.get(1).getName());
        assertEquals("補", loader.medicines.get(1).getAttributes().get(0).getValue());
    }

}
