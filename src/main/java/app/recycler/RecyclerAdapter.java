// Minimal type for the file-picker adapter internals copied into app/filepicker.
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.Adapter whose binding goes through bindHolder; each bound holder learns its RecyclerView. */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerHolder> {
    /**
     * Null before the adapter is attached and again after it is detached; onBindViewHolder copies
     * it into each holder it binds.
     */
    private RecyclerView attachedTo;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        attachedTo = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        attachedTo = null;
    }

    /**
     * Final, so subclasses cannot skip setting holder.recyclerView; they do their binding in
     * bindHolder, which runs only after that field has been set.
     */
    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        holder.recyclerView = attachedTo;
        bindHolder(holder, position);
    }

    public abstract void bindHolder(RecyclerHolder holder, int position);

    public abstract void onBindHolder(RecyclerHolder holder, int position);
}
