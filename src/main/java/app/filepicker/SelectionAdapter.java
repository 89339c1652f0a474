/*
 * Base adapter for selectable file lists: bindHolder delegates to onBindHolder, and
 * setItemSelected keeps selected free of duplicates.
 */
package app.filepicker;

import java.util.ArrayList;

import app.common.SelectionTracker;
import app.recycler.RecyclerAdapter;
import app.recycler.RecyclerHolder;

public abstract class SelectionAdapter extends RecyclerAdapter {

    public SelectionTracker tracker;

    @Override
    public final void bindHolder(RecyclerHolder holder, int position) {
        onBindHolder(holder, position);
    }

    public ArrayList selected;

    public ArrayList items;

    public int maxSelection;

    public final void setItemSelected(int index, boolean selected) {
        if (selected) {
            if (!this.selected.contains(items.get(index))) {
                this.selected.add(items.get(index));
            }
        } else if (this.selected.remove(items.get(index))) {
            if (this.selected.isEmpty()) {
                tracker.endSelection();
            }
        }
    }

    public SelectionCallback listener;

    public boolean selectionEnabled;

    public boolean singleSelect;

    public boolean locked;

    public boolean dragEnabled;

    /**
     * Count of leading rows before the first item, subtracted from adapter positions to index
     * items.
     */
    public int headerCount;
}
