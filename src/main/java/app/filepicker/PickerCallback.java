// Minimal type for the file-picker adapter internals copied into app/filepicker.
package app.filepicker;

/** Hears camera clicks in the picker (FilePickerActivity when set); without one, capture starts at once. */
public interface PickerCallback {
}
