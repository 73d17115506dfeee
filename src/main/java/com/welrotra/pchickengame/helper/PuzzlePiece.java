/*
 * An image view that also holds a piece's x and y coordinates, its width and height, and a canMove
 * flag that starts true.
 */
package com.welrotra.pchickengame.helper;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class PuzzlePiece extends AppCompatImageView {
    public int xCoord;
    public int yCoord;
    public boolean canMove = true;
    public int pieceWidth;
    public int pieceHeight;
    public PuzzlePiece(Context context) {
        super(context);
    }
}
