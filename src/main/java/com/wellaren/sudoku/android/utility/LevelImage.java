package com.wellaren.sudoku.android.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a level's picture: the level image on the play screen, the hint or solution in its popup.
 */
public class LevelImage extends ImageView {
    public LevelImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLevelImage(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
