/*
 * Shows one list's NumberEntity rows in a RecyclerView. submitList swaps in a whole new list and
 * redraws everything. Each row's delete button passes its entity to onDelete, and the caller must
 * remove that entity and submit the updated list.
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

import storage.NumberEntity;

/** Rows of one list's numbers (number and extension) with a delete action. */
public final class AdapterAddNumListEdit extends RecyclerView.Adapter<AdapterAddNumListEdit.Holder> {
    public final Context context;
    public final Function1 onDelete;
    /**
     * Starting empty keeps getItemCount at 0 until the first submitList.
     */
    public List<NumberEntity> items = new ArrayList<>();

    public AdapterAddNumListEdit(Context context, Function1 onDelete) {
        this.context = context;
        this.onDelete = onDelete;
    }

    public final void submitList(List<NumberEntity> list) {
        // The list is held as given. Changes the caller makes to it later appear only after
        // another submit or notify.
        items = list;
        // Redraws every row because no diffing is done, so large lists rebind fully on each
        // submit.
        notifyDataSetChanged();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_number_edit, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        NumberEntity entity = items.get(position);
        holder.number.setText(entity.num);
        holder.ext.setText(entity.ext);
        // Hides the extension view when it is null or empty. Setting visibility both ways matters
        // because recycled holders keep whatever visibility they had before.
        holder.ext.setVisibility(entity.ext == null || entity.ext.isEmpty() ? View.GONE : View.VISIBLE);
        // The lambda captures this row's entity at bind time, and rebinding the holder replaces
        // the listener.
        holder.delete.setOnClickListener(v -> onDelete.invoke(entity));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView number;
        public final TextView ext;
        public final View delete;

        public Holder(View view) {
            super(view);
            // These ids must exist in item_number_edit, or the fields stay null and binding
            // throws.
            number = view.findViewById(R.id.numberText);
            ext = view.findViewById(R.id.numberExt);
            delete = view.findViewById(R.id.numberDelete);
        }
    }
}
