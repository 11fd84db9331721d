/*
 * Loads the bundled medicine data once at start, then uses one ListView to show either a list of
 * names (search results, favorites or history) or the details of every medicine that shares a
 * tapped name. Typing in the name box or choosing a 劑型 filters the full list again into the search
 * source and shows it. Tapping a name records it in history and swaps in the details, and Back
 * restores the last name source and its scroll position. Favorites and history are read from the
 * activity's private preferences in onCreate, and onPause writes back only the ones that changed.
 */
package com.jalrirex.chinesemedicine;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Lists the names found by name and 劑型, the favorites or the history. A tapped name shows every
 * medicine of that name in the same list until Back.
 */
public class MainActivity extends Activity implements MedicineLoader {

    /**
     * Every loaded medicine, in file order, with repeated names kept; it is package-visible so
     * tests can inspect what load read.
     */
    MedicineList medicines = new MedicineList();
    private SearchSource search;
    private FavoriteSource favorites = new FavoriteSource();
    private HistorySource history = new HistorySource();
    /**
     * The name source shown now or most recently; Back returns to it, and list taps look names up
     * in it.
     */
    private NameSource source;
    /**
     * The name whose details are shown, or null while a name list is shown; it decides what Back
     * does and whether the favorite item is visible.
     */
    private String opened;
    /**
     * First visible row of the name list when a name was opened, restored after Back.
     */
    private int top;
    private EditText name;
    private Spinner function;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // A missing or unreadable asset is rethrown unchecked, so the activity fails to start
        // instead of showing an empty list.
        try (InputStream input = getAssets().open("medicine.txt")) {
            load(input);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        favorites.load(preferences.getString("favorites", ""));
        history.load(preferences.getString("history", ""));
        // Built only after load, so it works over the complete list.
        search = new SearchSource(medicines);
        name = findViewById(R.id.name);
        function = findViewById(R.id.function);
        list = findViewById(R.id.list);
        name.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { update(); }
        });
        function.setAdapter(new FunctionAdapter(this));
        function.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) { update(); }
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        list.setOnItemClickListener((parent, view, i, id) -> open(source.get(i)));
        // Shows the first search results before any text or 劑型 change has run update.
        show(search);
    }

    /**
     * Reads medicines separated by empty lines: a name, then one "name\tvalue" line per attribute.
     */
    @Override
    public void load(InputStream input) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        Medicine m = null;
        String l;
        while ((l = reader.readLine()) != null) {
            // An empty line ends the current medicine, so the next non-empty line starts a new
            // one; several empty lines in a row do no harm.
            if (l.length() == 0) {
                m = null;
            } else if (m == null) {
                m = new Medicine(l);
                medicines.add(m);
            } else {
                // Splits at the first tab only: a leading tab gives an empty name, later tabs stay
                // in the value, and a line with no tab makes substring(0, -1) throw.
                int tab = l.indexOf('\t');
                m.getAttributes().add(new Attribute(l.substring(0, tab), l.substring(tab + 1)));
            }
        }
    }

    private void update() {
        // The first entry stands for all 劑型.
        String f = function.getSelectedItemPosition() == 0 ? "" : (String) function.getSelectedItem();
        // Filters by name first, then by 劑型, always starting from the full list, and hands the
        // result to the search source.
        search.update(new FunctionFilter(f).filter(new NameFilter(name.getText().toString()).filter(medicines)));
        show(search);
    }

    private void show(NameSource s) {
        source = s;
        // Clearing opened marks that names are shown again, which hides the favorite menu item the
        // next time the menu is prepared.
        opened = null;
        list.setAdapter(new NameAdapter(s));
        invalidateOptionsMenu();
    }

    private void open(String n) {
        // Saved before the adapter changes, because the details list starts at its own top.
        top = list.getFirstVisiblePosition();
        opened = n;
        // Recorded on every open, including opens from the history list itself.
        history.append(n);
        MedicineList l = new MedicineList();
        for (Medicine m : medicines) {
            if (m.getName().equals(n)) {
                l.add(m);
            }
        }
        list.setAdapter(new DescriptionAdapter(l));
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        if (opened == null) {
            super.onBackPressed();
        } else {
            // Builds a new adapter from the source, so edits made while details were shown, such
            // as removing a favorite, appear at once.
            show(source);
            list.setSelection(top);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.favorite);
        // The favorite toggle applies only to an opened name, so it is hidden otherwise.
        item.setVisible(opened != null);
        item.setChecked(favorites.contains(opened));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.favorite) {
            if (favorites.contains(opened)) {
                favorites.remove(opened);
            } else {
                favorites.add(opened);
            }
            // Makes onPrepareOptionsMenu run again, so the checked state follows the toggle.
            invalidateOptionsMenu();
        } else if (id == R.id.search) {
            show(search);
        } else if (id == R.id.favorites) {
            show(favorites);
        } else if (id == R.id.history) {
            show(history);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
        // Only changed lists are written, and apply saves them to disk in the background.
        if (favorites.changed()) {
            editor.putString("favorites", favorites.toString());
        }
        if (history.changed()) {
            editor.putString("history", history.toString());
        }
        editor.apply();
    }

}
