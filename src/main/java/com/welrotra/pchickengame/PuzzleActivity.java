package com.welrotra.pchickengame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welrotra.pchickengame.helper.PuzzlePiece;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Guess-who jigsaw. The picture named by "assetName" in assets/img is cut into pieces that are
 * scattered over the screen; a piece dropped near its place snaps there, and the win view shows
 * once every piece is placed.
 */
public class PuzzleActivity extends AppCompatActivity {

    private static final int ROWS = 3;
    private static final int COLS = 3;

    private ImageView backImg, imageView;
    private RelativeLayout layout;
    private final ArrayList<PuzzlePiece> pieces = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);

        initView();
        setClickListener();

        try (InputStream inputStream = getAssets().open("img/" + getIntent().getStringExtra("assetName"))) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
            // The picture is cut once the layout has given the view its size.
            imageView.post(this::cutImage);
        } catch (IOException e) {
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cuts the picture as the view shows it (fitCenter: scaled to fit and centred) into
     * ROWS x COLS pieces, each remembering its place in the container, then scatters them.
     */
    private void cutImage() {
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        float scale = Math.min((float) imageView.getWidth() / bitmap.getWidth(),
                (float) imageView.getHeight() / bitmap.getHeight());
        int width = Math.round(bitmap.getWidth() * scale);
        int height = Math.round(bitmap.getHeight() * scale);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int left = imageView.getLeft() + (imageView.getWidth() - width) / 2;
        int top = imageView.getTop() + (imageView.getHeight() - height) / 2;
        int pieceWidth = width / COLS;
        int pieceHeight = height / ROWS;

        Random random = new Random();
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                PuzzlePiece piece = new PuzzlePiece(this);
                piece.setImageBitmap(Bitmap.createBitmap(scaled, col * pieceWidth, row * pieceHeight, pieceWidth, pieceHeight));
                piece.xCoord = left + col * pieceWidth;
                piece.yCoord = top + row * pieceHeight;
                piece.pieceWidth = pieceWidth;
                piece.pieceHeight = pieceHeight;

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pieceWidth, pieceHeight);
                params.leftMargin = random.nextInt(layout.getWidth() - pieceWidth);
                params.topMargin = random.nextInt(layout.getHeight() - pieceHeight);
                piece.setLayoutParams(params);
                piece.setOnTouchListener(new TouchListener());
                layout.addView(piece);
                pieces.add(piece);
            }
        }
        // Only the pieces show the picture now.
        imageView.setVisibility(View.INVISIBLE);
    }

    private void setClickListener() {
        backImg.setOnClickListener(view -> onBackPressed());
    }

    private void initView() {
        backImg = findViewById(R.id.back_img);
        imageView = findViewById(R.id.imageView);
        layout = findViewById(R.id.layout);
    }

    /**
     * Drags a movable piece with the finger. On release, a piece within a quarter of its width of
     * its place snaps onto it and stops moving.
     */
    private class TouchListener implements View.OnTouchListener {
        private float xDelta, yDelta;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            PuzzlePiece piece = (PuzzlePiece) view;
            if (!piece.canMove) {
                return true;
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    xDelta = event.getRawX() - params.leftMargin;
                    yDelta = event.getRawY() - params.topMargin;
                    piece.bringToFront();
                    break;
                case MotionEvent.ACTION_MOVE:
                    params.leftMargin = (int) (event.getRawX() - xDelta);
                    params.topMargin = (int) (event.getRawY() - yDelta);
                    view.setLayoutParams(params);
                    break;
                case MotionEvent.ACTION_UP:
                    if (Math.hypot(params.leftMargin - piece.xCoord, params.topMargin - piece.yCoord) < piece.pieceWidth / 4f) {
                        params.leftMargin = piece.xCoord;
                        params.topMargin = piece.yCoord;
                        view.setLayoutParams(params);
                        piece.canMove = false;
                        checkWin();
                    }
                    break;
            }
            return true;
        }
    }

    private void checkWin() {
        for (PuzzlePiece piece : pieces) {
            if (piece.canMove) {
                return;
            }
        }
        LayoutInflater.from(this).inflate(R.layout.layout_win, layout, true);
    }

}
