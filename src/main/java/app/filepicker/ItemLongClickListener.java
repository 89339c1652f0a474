/*
 * Handles a long press on a picker row by turning its adapter position into an item index, then
 * starting or ending selection on the adapter's tracker.
 */
package app.filepicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.RecyclerHolder;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final SelectionAdapter adapter;
    public final RecyclerHolder holder;
    public final View view;

    public ItemLongClickListener(SelectionAdapter adapter, RecyclerHolder holder, View view) {
        this.adapter = adapter;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final boolean onLongClick(View view) {
        RecyclerHolder holder = this.holder;
        RecyclerView recyclerView = holder.recyclerView;
        // The position is -1 when the holder isn't attached to a RecyclerView. With headerCount 1,
        // adapter position 3 maps to item 2.
        int adapterPosition = recyclerView == null ? -1 : recyclerView.getChildAdapterPosition(holder.itemView);
        SelectionAdapter adapter = this.adapter;
        int position = adapterPosition - adapter.headerCount;
        if (adapter.selectionEnabled) {
            if (!adapter.singleSelect) {
                adapter.tracker.startSelection();
                adapter.tracker.selectItem(position, holder);
            } else if (adapter.selected.size() <= 1 && adapter.selected.contains(adapter.items.get(position))) {
                adapter.tracker.endSelection();
                adapter.tracker.toggleItem(position, holder);
            }
        }
        // Always returns true, consuming the press even when selection is disabled.
        return true;
    }
}
