/*
 * Shows the saved NumberList rows in a RecyclerView. submitList replaces the whole list and
 * redraws every row. Each row's delete, edit and call buttons pass that row's list to their own
 * callback, so deleting, editing and dialing all happen in the caller. The caller then resubmits
 * the list when it changes.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.auto.redial.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import lists.NumberList;

/** Rows of the saved number lists (name and count) with delete, edit and call actions. */
public final class NumbersAdapter extends RecyclerView.Adapter<NumbersAdapter.Holder> {
    public final Context context;
    public final Function1 onDelete;
    public final Function1 onEdit;
    public final Function1 onCall;
    /**
     * Empty until the first submitList, so the list shows no rows before then.
     */
    public List<NumberList> items = new ArrayList<>();

    public NumbersAdapter(Context context, Function1 onDelete, Function1 onEdit, Function1 onCall) {
        this.context = context;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onCall = onCall;
    }

    public final void submitList(List<NumberList> list) {
        // Kept by reference, so later changes by the caller appear only after another submit or
        // notify.
        items = list;
        // A full redraw rebinds every visible row and reattaches all three click listeners.
        notifyDataSetChanged();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_number_list, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        NumberList list = items.get(position);
        holder.name.setText(list.name);
        // The count fills the single argument of the list_count string, so that resource must take
        // one format argument.
        holder.count.setText(context.getString(R.string.list_count, list.count));
        // Each listener captures the list bound at this moment, and recycling a holder replaces
        // all three listeners.
        holder.delete.setOnClickListener(v -> onDelete.invoke(list));
        holder.edit.setOnClickListener(v -> onEdit.invoke(list));
        holder.call.setOnClickListener(v -> onCall.invoke(list));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView count;
        public final View delete;
        public final View edit;
        public final View call;

        public Holder(View view) {
            super(view);
            // These ids must exist in item_number_list, or binding fails on a null view.
            name = view.findViewById(R.id.listName);
            count = view.findViewById(R.id.listCount);
            delete = view.findViewById(R.id.listDelete);
            edit = view.findViewById(R.id.listEdit);
            call = view.findViewById(R.id.listCall);
        }
    }
}
