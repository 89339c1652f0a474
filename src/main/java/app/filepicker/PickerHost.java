// Minimal type for the file-picker adapter internals copied into app/filepicker.
package app.filepicker;

/** The gallery that owns the camera tiles: its callback and how it starts a capture. */
public abstract class PickerHost {
    /**
     * Null until assigned; per PickerCallback, a null callback means a camera click starts the
     * capture directly.
     */
    public PickerCallback callback;

    /**
     * forVideo is the only input, and each subclass decides how the capture starts.
     */
    public abstract void startCapture(boolean forVideo);
}
