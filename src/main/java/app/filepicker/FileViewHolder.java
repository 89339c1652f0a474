/*
 * Holder for one file-picker row: public slots for three icons, a square image and two labels, all
 * left null by the constructor.
 */
package app.filepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaiselrahman.filepicker.view.SquareImage;

import app.recycler.RecyclerHolder;

public final class FileViewHolder extends RecyclerHolder {
    public ImageView firstIcon;
    public ImageView secondIcon;
    public ImageView thirdIcon;
    public SquareImage squareImage;
    public TextView firstLabel;
    public TextView secondLabel;

    public FileViewHolder(View view) {
        super(view);
    }
}
