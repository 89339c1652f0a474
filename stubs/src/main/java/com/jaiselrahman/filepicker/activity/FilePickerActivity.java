// Stand-in for the jaiselrahman FilePicker library (not served here): a small activity that lists a folder's files and returns the picked ones.
package com.jaiselrahman.filepicker.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.auto.redial.R;
import com.jaiselrahman.filepicker.adapter.FileGalleryAdapter;
import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.filepicker.SelectionCallback;
import app.recycler.RecyclerHolder;

/**
 * Lists the folders and matching files of a folder (external storage when readable, else the
 * app's own files) and returns the picked files as MediaFile items in MEDIA_FILES with RESULT_OK.
 * The CONFIGS extra (Configurations) decides which files show and whether one or several are
 * picked: with single choice (or maxSelection 1) a click returns the file, otherwise clicks select
 * and the Done button returns the selection. Back goes up a folder, and from the first folder
 * cancels.
 */
public class FilePickerActivity extends AppCompatActivity implements FileGalleryAdapter.OnItemClickListener, SelectionCallback {
    public static final String CONFIGS = "CONFIGS";
    public static final String MEDIA_FILES = "MEDIA_FILES";

    private static final int REQUEST_STORAGE_PERMISSION = 1;
    private static final List<String> IMAGE_SUFFIXES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    private static final List<String> VIDEO_SUFFIXES = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov");

    private Configurations configs;
    private FileGalleryAdapter adapter;
    private TextView folderView;
    private TextView emptyView;
    private Button doneButton;
    private File root;
    private File folder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filepicker_activity);
        configs = getIntent().getParcelableExtra(CONFIGS);
        if (configs == null) {
            configs = new Configurations.Builder().build();
        }
        boolean multiSelection = !configs.isSingleChoiceMode() && configs.getMaxSelection() != 1;
        adapter = new FileGalleryAdapter(this, multiSelection, configs.getMaxSelection());
        adapter.listener = this;
        RecyclerView list = findViewById(R.id.filepicker_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        folderView = findViewById(R.id.filepicker_folder);
        emptyView = findViewById(R.id.filepicker_empty);
        doneButton = findViewById(R.id.filepicker_done);
        doneButton.setVisibility(multiSelection ? View.VISIBLE : View.GONE);
        doneButton.setEnabled(false);
        doneButton.setOnClickListener(v -> finishWith(adapter.selected));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (folder.equals(root)) {
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    openFolder(folder.getParentFile());
                }
            }
        });
        root = startFolder();
        // Browses folders on disk here; the library instead lists media found through MediaStore.
        openFolder(root);
        // From Android 13 on, READ_EXTERNAL_STORAGE no longer applies to files.
        if (configs.isCheckPermission() && Build.VERSION.SDK_INT < 33) {
            requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        }
    }

    /** True when every permission is granted; otherwise asks for them and answers false. */
    public boolean requestPermission(String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            openFolder(folder);
        }
    }

    private File startFolder() {
        File external = Environment.getExternalStorageDirectory();
        if (external != null && external.isDirectory() && external.canRead()) {
            return external;
        }
        File own = getExternalFilesDir(null);
        return own != null ? own : getFilesDir();
    }

    private void openFolder(File newFolder) {
        folder = newFolder;
        folderView.setText(newFolder.getAbsolutePath());
        List<File> folders = new ArrayList<>();
        List<File> files = new ArrayList<>();
        File[] entries = newFolder.listFiles();
        if (entries != null) {
            for (File entry : entries) {
                if (entry.isHidden()) {
                    continue;
                }
                if (entry.isDirectory()) {
                    folders.add(entry);
                } else if (accepts(entry)) {
                    files.add(entry);
                }
            }
        }
        Collections.sort(folders, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        Collections.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        folders.addAll(files);
        adapter.setItems(folders);
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private boolean accepts(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        int dot = name.lastIndexOf('.');
        String suffix = dot < 0 ? "" : name.substring(dot + 1);
        if (configs.isShowImages() && IMAGE_SUFFIXES.contains(suffix)) {
            return true;
        }
        if (configs.isShowVideos() && VIDEO_SUFFIXES.contains(suffix)) {
            return true;
        }
        if (!configs.isShowFiles()) {
            return false;
        }
        String[] suffixes = configs.getSuffixes();
        if (suffixes == null || suffixes.length == 0) {
            return true;
        }
        for (String wanted : suffixes) {
            if (suffix.equals(wanted.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    private void finishWith(List<?> picked) {
        ArrayList<MediaFile> mediaFiles = new ArrayList<>();
        for (Object item : picked) {
            File file = (File) item;
            // A file Uri here; the library hands back MediaStore content Uris.
            mediaFiles.add(new MediaFile(file.getName(), Uri.fromFile(file), file.getAbsolutePath()));
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(MEDIA_FILES, mediaFiles));
        finish();
    }

    @Override
    public void onFolderClick(File clickedFolder) {
        openFolder(clickedFolder);
    }

    @Override
    public void onFileClick(File file) {
        finishWith(Collections.singletonList(file));
    }

    // SelectionCallback: Done is enabled while something is selected.

    @Override
    public void onItemToggled(int position, RecyclerHolder holder) {
        doneButton.setEnabled(!adapter.selected.isEmpty());
    }

    @Override
    public void onRefresh() {
        doneButton.setEnabled(!adapter.selected.isEmpty());
    }

    @Override
    public void onSelectionStart() {
        doneButton.setEnabled(!adapter.selected.isEmpty());
    }

    @Override
    public void onSelectionEnd() {
        doneButton.setEnabled(!adapter.selected.isEmpty());
    }

    @Override
    public void onItemSelected(int position, RecyclerHolder holder) {
        doneButton.setEnabled(!adapter.selected.isEmpty());
    }
}
