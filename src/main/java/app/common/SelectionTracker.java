// Minimal type for the file-picker adapter internals copied into app/filepicker.
package app.common;

import app.recycler.RecyclerHolder;

/** Drives multi-selection: start/end selection mode, select or toggle the item at a position. */
public interface SelectionTracker {
    void startSelection();

    /**
     * Takes the item's holder as well as its position, so an implementation can act on the shown
     * row as well as on the selection.
     */
    void selectItem(int position, RecyclerHolder holder);

    void endSelection();

    /**
     * Unlike selectItem, this flips the item's state, so two calls on the same position return it
     * to where it started.
     */
    void toggleItem(int position, RecyclerHolder holder);
}
