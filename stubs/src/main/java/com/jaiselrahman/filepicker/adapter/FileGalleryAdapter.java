// Stand-in for the jaiselrahman FilePicker library (not served here): the list of a folder's entries, built on its adapter internals in app/filepicker.
package com.jaiselrahman.filepicker.adapter;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.auto.redial.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.common.SelectionTracker;
import app.filepicker.FileViewHolder;
import app.filepicker.ItemLongClickListener;
import app.filepicker.SelectionAdapter;
import app.recycler.RecyclerHolder;

/**
 * Rows of folders and files (items are java.io.File). A click opens a folder; on a file it either
 * picks it (no multi-selection) or toggles it in the selection, up to maxSelection (-1: no limit).
 * A long press on a file starts the selection.
 */
public class FileGalleryAdapter extends SelectionAdapter implements SelectionTracker {

    /** Hears clicks on folders and, without multi-selection, on files. */
    public interface OnItemClickListener {
        void onFolderClick(File folder);

        void onFileClick(File file);
    }

    private final OnItemClickListener clickListener;

    public FileGalleryAdapter(OnItemClickListener clickListener, boolean multiSelection, int maxSelection) {
        this.clickListener = clickListener;
        this.selectionEnabled = multiSelection;
        this.maxSelection = maxSelection;
        this.items = new ArrayList();
        this.selected = new ArrayList();
        this.tracker = this;
    }

    public void setItems(List<File> files) {
        items.clear();
        items.addAll(files);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filepicker_item, parent, false);
        FileViewHolder holder = new FileViewHolder(view);
        holder.squareImage = view.findViewById(R.id.filepicker_icon);
        holder.secondLabel = view.findViewById(R.id.filepicker_name);
        holder.firstLabel = view.findViewById(R.id.filepicker_detail);
        holder.thirdIcon = view.findViewById(R.id.filepicker_check);
        return holder;
    }

    @Override
    public void onBindHolder(RecyclerHolder recyclerHolder, int position) {
        FileViewHolder holder = (FileViewHolder) recyclerHolder;
        File file = (File) items.get(position);
        boolean folder = file.isDirectory();
        holder.secondLabel.setText(file.getName());
        if (folder) {
            holder.firstLabel.setText(R.string.filepicker_folder);
        } else {
            holder.firstLabel.setText(Formatter.formatShortFileSize(holder.itemView.getContext(), file.length()));
        }
        // Fixed folder and file icons here; the library loads a thumbnail for each image or video.
        holder.squareImage.setImageResource(folder ? R.drawable.filepicker_ic_folder : R.drawable.filepicker_ic_file);
        holder.thirdIcon.setVisibility(selected.contains(file) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> onItemClick(holder));
        holder.itemView.setOnLongClickListener(folder || !selectionEnabled ? null : new ItemLongClickListener(this, holder, holder.itemView));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onItemClick(RecyclerHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        File file = (File) items.get(position);
        if (file.isDirectory()) {
            clickListener.onFolderClick(file);
        } else if (!selectionEnabled) {
            clickListener.onFileClick(file);
        } else if (selected.contains(file)) {
            toggleItem(position, holder);
        } else if (maxSelection < 0 || selected.size() < maxSelection) {
            if (!singleSelect) {
                startSelection();
            }
            selectItem(position, holder);
        }
    }

    // SelectionTracker: singleSelect is true while a selection is going on.

    @Override
    public void startSelection() {
        singleSelect = true;
        if (listener != null) {
            listener.onSelectionStart();
        }
    }

    @Override
    public void selectItem(int position, RecyclerHolder holder) {
        setItemSelected(position, true);
        notifyItemChanged(position);
        if (listener != null) {
            listener.onItemSelected(position, holder);
        }
    }

    @Override
    public void endSelection() {
        singleSelect = false;
        if (listener != null) {
            listener.onSelectionEnd();
        }
    }

    @Override
    public void toggleItem(int position, RecyclerHolder holder) {
        setItemSelected(position, !selected.contains(items.get(position)));
        notifyItemChanged(position);
        if (listener != null) {
            listener.onItemToggled(position, holder);
        }
    }
}
