package app.filepicker;

import android.view.View;

import com.jaiselrahman.filepicker.activity.FilePickerActivity;

public final class PickerClickListener implements View.OnClickListener {
    public final PickerHost host;
    public final boolean alternate;

    public PickerClickListener(PickerHost host, boolean alternate) {
        this.host = host;
        this.alternate = alternate;
    }

    /**
     * Without a callback, capture starts at once.
     */
    @Override
    public final void onClick(View view) {
        PickerHost host = this.host;
        PickerCallback callback = host.callback;
        boolean alternate = this.alternate;
        if (callback == null) {
            host.startCapture(alternate);
            return;
        }
        FilePickerActivity filePickerActivity = (FilePickerActivity) callback;
        // Otherwise requestPermission gets request code 3 in alternate mode or 2 otherwise, plus camera and
        // storage permissions. Capture starts here only if it returns true.
        if (filePickerActivity.requestPermission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, alternate ? 3 : 2)) {
            host.startCapture(alternate);
        }
    }
}
