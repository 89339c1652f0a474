// Minimal type for the file-picker adapter internals copied into app/filepicker.
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.ViewHolder that also knows the RecyclerView it is bound in. */
public class RecyclerHolder extends RecyclerView.ViewHolder {
    /**
     * Set by RecyclerAdapter.onBindViewHolder on every bind; it is null before the first bind, or
     * when the adapter was detached at bind time.
     */
    public RecyclerView recyclerView;

    public RecyclerHolder(View itemView) {
        super(itemView);
    }
}
