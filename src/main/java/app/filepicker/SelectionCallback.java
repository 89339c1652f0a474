/*
 * Receives selection events: selection start and end, per-item toggles and selections, and refresh
 * requests.
 */
package app.filepicker;

import app.recycler.RecyclerHolder;

public interface SelectionCallback {
    void onItemToggled(int position, RecyclerHolder holder);

    void onRefresh();

    void onSelectionStart();

    void onSelectionEnd();

    void onItemSelected(int position, RecyclerHolder holder);
}
