// Stand-in for the jaiselrahman FilePicker library (not served here): the settings a caller sends to the picker.
package com.jaiselrahman.filepicker.config;

import android.os.Parcel;
import android.os.Parcelable;

/** What FilePickerActivity shows and how many files may be picked; sent under the CONFIGS extra. */
public class Configurations implements Parcelable {
    private final boolean checkPermission;
    private final boolean showImages;
    private final boolean showVideos;
    private final boolean showFiles;
    private final boolean singleChoiceMode;
    private final int maxSelection;
    private final String[] suffixes;

    protected Configurations(Builder builder) {
        checkPermission = builder.checkPermission;
        showImages = builder.showImages;
        showVideos = builder.showVideos;
        showFiles = builder.showFiles;
        singleChoiceMode = builder.singleChoiceMode;
        maxSelection = builder.maxSelection;
        suffixes = builder.suffixes;
    }

    protected Configurations(Parcel in) {
        checkPermission = in.readInt() != 0;
        showImages = in.readInt() != 0;
        showVideos = in.readInt() != 0;
        showFiles = in.readInt() != 0;
        singleChoiceMode = in.readInt() != 0;
        maxSelection = in.readInt();
        suffixes = in.createStringArray();
    }

    public boolean isCheckPermission() {
        return checkPermission;
    }

    public boolean isShowImages() {
        return showImages;
    }

    public boolean isShowVideos() {
        return showVideos;
    }

    public boolean isShowFiles() {
        return showFiles;
    }

    public boolean isSingleChoiceMode() {
        return singleChoiceMode;
    }

    /** The most files that may be picked; -1 for no limit. */
    public int getMaxSelection() {
        return maxSelection;
    }

    /** File name endings (without the dot) shown with showFiles; empty shows every file. */
    public String[] getSuffixes() {
        return suffixes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(checkPermission ? 1 : 0);
        dest.writeInt(showImages ? 1 : 0);
        dest.writeInt(showVideos ? 1 : 0);
        dest.writeInt(showFiles ? 1 : 0);
        dest.writeInt(singleChoiceMode ? 1 : 0);
        dest.writeInt(maxSelection);
        dest.writeStringArray(suffixes);
    }

    public static final Creator<Configurations> CREATOR = new Creator<Configurations>() {
        @Override
        public Configurations createFromParcel(Parcel in) {
            return new Configurations(in);
        }

        @Override
        public Configurations[] newArray(int size) {
            return new Configurations[size];
        }
    };

    /**
     * Only these options here; the library's Builder also has audio and camera capture settings,
     * among others.
     */
    public static class Builder {
        private boolean checkPermission = false;
        private boolean showImages = true;
        private boolean showVideos = true;
        private boolean showFiles = false;
        private boolean singleChoiceMode = false;
        private int maxSelection = -1;
        private String[] suffixes = new String[0];

        public Builder setCheckPermission(boolean checkPermission) {
            this.checkPermission = checkPermission;
            return this;
        }

        public Builder setShowImages(boolean showImages) {
            this.showImages = showImages;
            return this;
        }

        public Builder setShowVideos(boolean showVideos) {
            this.showVideos = showVideos;
            return this;
        }

        public Builder setShowFiles(boolean showFiles) {
            this.showFiles = showFiles;
            return this;
        }

        public Builder setSingleChoiceMode(boolean singleChoiceMode) {
            this.singleChoiceMode = singleChoiceMode;
            return this;
        }

        public Builder setMaxSelection(int maxSelection) {
            this.maxSelection = maxSelection;
            return this;
        }

        public Builder setSuffixes(String... suffixes) {
            this.suffixes = suffixes;
            return this;
        }

        public Configurations build() {
            return new Configurations(this);
        }
    }
}
