/*
 * Shows the games menu and opens the chosen screen: FindPairActivity, FindPair16Activity, or
 * PuzzleActivity, which receives a file name from the assets img folder through the assetName
 * extra.
 */
package com.welrotra.pchickengame;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.io.IOException;

public class GamesActivity extends AppCompatActivity {

    private ImageView backImg;
    private CardView findPair12, findPair16, guessWho1, guessWho2;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games);

        initView();
        setClickListener();

    }

    private void setClickListener() {

        backImg.setOnClickListener(view -> onBackPressed());
        findPair12.setOnClickListener(view -> startActivity(new Intent(this, FindPairActivity.class)));
        findPair16.setOnClickListener(view -> startActivity(new Intent(this, FindPair16Activity.class)));
        // Each guess-who card picks one name from the listing of assets/img by a fixed position,
        // and the modulo keeps the index in range when the folder holds fewer entries. For
        // example, with one file 1 % 1 is 0, so both cards open the same image. With no files, the
        // modulo by zero throws ArithmeticException, which the IOException catch does not handle.
        guessWho1.setOnClickListener(view -> {

            AssetManager assetManager = getAssets();
            try {
                String[] list = assetManager.list("img");

                Intent intent = new Intent(getApplicationContext(), PuzzleActivity.class);
                intent.putExtra("assetName", list[0 % list.length]);
                startActivity(intent);

            } catch (IOException e) {
                // A failed asset listing is reported in a short toast, and no screen opens.
                Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

        });

        guessWho2.setOnClickListener(view -> {
            AssetManager assetManager = getAssets();
            try {
                String[] list = assetManager.list("img");

                Intent intent = new Intent(getApplicationContext(), PuzzleActivity.class);
                intent.putExtra("assetName", list[1 % list.length]);
                startActivity(intent);

            } catch (IOException e) {
                Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void initView() {

        backImg = findViewById(R.id.back_img);
        findPair12 = findViewById(R.id.find_pair12_card);
        findPair16 = findViewById(R.id.find_pair16_card);
        guessWho1 = findViewById(R.id.guess_who1_card);
        guessWho2 = findViewById(R.id.guess_who2_card);

    }

}
