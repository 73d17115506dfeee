/*
 * Runs a 12-card memory game in which six images are dealt twice over twelve face-down slots, and
 * the player turns two cards at a time looking for equal pairs. onCreate loads the image pool,
 * binds the views and starts the timer, deals the board, and then wires the tap handlers. Taps
 * fill two shared lists of turned cards, guarded by the firstFlip and secondFlip flags. The second
 * tap schedules checkCard, which two seconds later plays the zoom-out animation on a match or
 * turns a miss back, and then resets the flags and lists. After the sixth match, or on back, the
 * timer stops and the app returns to the main screen, first showing an interstitial ad when one is
 * ready.
 */
package com.welrotra.pchickengame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrotra.pchickengame.helper.Ads;
import com.welrotra.pchickengame.helper.Animation;

import java.util.ArrayList;
import java.util.Random;

public class FindPairActivity extends AppCompatActivity {

    /**
     * Counts up from the moment the views are bound and stops only when all six pairs are found or
     * the player leaves with back.
     */
    private Chronometer timer;
    /**
     * Each card is a front, the side the player taps, and a back that carries the dealt image; a
     * card's front and back are flipped and recorded together.
     */
    private ImageView backImg, card1Front, card1Back, card2Front,
            card2Back, card3Front, card3Back, card4Front, card4Back, card5Front,
            card5Back, card6Front, card6Back, card7Front, card7Back, card8Front,
            card8Back, card9Front, card9Back, card10Front, card10Back,
            card11Front, card11Back, card12Front, card12Back;

    /**
     * Pool of eleven drawable ids, of which only six, chosen through randomList, appear on a
     * board.
     */
    private final ArrayList<Integer> puzzleImg = new ArrayList<>();
    private Random random;
    /**
     * Random order of indices into puzzleImg; setImages reads only its first six entries, one per
     * pair.
     */
    private final ArrayList<Integer> randomList = new ArrayList<>();
    /**
     * Random order of the slot numbers 0 to 11; positions i and i + 6 in this list name the two
     * slots of one pair.
     */
    private final ArrayList<Integer> randomCard = new ArrayList<>();
    /**
     * Set by the first tap of a turn; while it is false, the next tap starts a turn.
     */
    private boolean firstFlip = false;
    /**
     * Set by the second tap; while both flags are true, further taps do nothing, which keeps a
     * third card from being turned until checkCard's delayed task clears both.
     */
    private boolean secondFlip = false;
    /**
     * Backs of the cards turned in the current turn, in tap order; index i here and in
     * frontArrayList is the same card, which checkCard relies on when it animates or restores
     * them.
     */
    private final ArrayList<ImageView> viewArrayList = new ArrayList<>();
    private final ArrayList<ImageView> frontArrayList = new ArrayList<>();
    /**
     * Pairs found so far; reaching 6 ends the game.
     */
    private int score = 0;
    private boolean flag = false;
    private boolean win = false;

    /**
     * The order of steps matters: initView must run before setCardBoard and setClickListener,
     * since both use the card views it binds, and puzzleImg must be filled before dealing because
     * addRandom draws from its size.
     */
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pair);

        random = new Random();
        puzzleImg.add(R.drawable.puzzle1);
        puzzleImg.add(R.drawable.puzzle2);
        puzzleImg.add(R.drawable.puzzle3);
        puzzleImg.add(R.drawable.puzzle4);
        puzzleImg.add(R.drawable.puzzle5);
        puzzleImg.add(R.drawable.puzzle6);
        puzzleImg.add(R.drawable.puzzle7);
        puzzleImg.add(R.drawable.puzzle8);
        puzzleImg.add(R.drawable.puzzle9);
        puzzleImg.add(R.drawable.puzzle10);
        puzzleImg.add(R.drawable.puzzle11);

        getSharedPreferences("MediaPlayer", MODE_PRIVATE).getInt("soundVol", 0);

        initView();
        setCardBoard();
        setClickListener();

    }

    /**
     * Deals the board in three steps: a full shuffle of the 11 image indices, then a shuffle of
     * the 12 slots, then placement of the images. Each loop count equals the number of distinct
     * values its helper can produce, so every helper call eventually finds a free value.
     */
    private void setCardBoard() {

        for (int i = 0; i < puzzleImg.size(); i++) {
            addRandom();
        }

        for (int i = 0; i < 12; i++) {
            addCardRandom();
        }

        setImages();

    }

    /**
     * Pairs follow the random slot order: the cards at randomCard[i] and randomCard[i + 6] share
     * randomList[i % 6], so both the images and the partner slots change every round.
     */
    private void setImages() {

        // Example: if randomCard starts 7, 2, … and randomCard[6] is 4, then slots 7 and 4 (card8
        // and card5) both show puzzleImg[randomList[0]], while slot 2 shows the image at
        // randomList[1].
        for (int i = 0; i < randomCard.size(); i++) {
            if (randomCard.get(i) == 0) {
                card1Back.setImageResource(puzzleImg.get(randomList.get(i % 6)));
            } else if (randomCard.get(i) == 1) {
                card2Back.setImageResource(puzzleImg.get(randomList.get(i % 6)));
            } else if (randomCard.get(i) == 2) {
                card3Back.setImageResource(puzzleImg.get(randomList.get(i % 6)));
            } else if (randomCard.get(i) == 3) {
                card4Back.setImageResource(puzzleImg.get(randomList.get(i % 6)));
            } else if (randomCard.get(i) == 4) {
                card5Back.setImageResource(puzzleImg.get(randomList.get(i % 6)));
            } else if (randomCard.get(i) == 5) {
                card6Back.setImageResource(puzzleImg.get(randomList.get(i % 6)));
            } else if (randomCard.get(i) == 6) {
                card7Back.setImageResource(puzzleImg.get(randomList.get(i % 6)));
            } else if (randomCard.get(i) == 7) {
                card8Back.setImageResource(puzzleImg.get(randomList.get(i % 6)));
            } else if (randomCard.get(i) == 8) {
                card9Back.setImageResource(puzzleImg.get(randomList.get(i % 6)));
            } else if (randomCard.get(i) == 9) {
                card10Back.setImageResource(puzzleImg.get(randomList.get(i % 6)));
            } else if (randomCard.get(i) == 10) {
                card11Back.setImageResource(puzzleImg.get(randomList.get(i % 6)));
            } else if (randomCard.get(i) == 11) {
                card12Back.setImageResource(puzzleImg.get(randomList.get(i % 6)));
            }

        }

    }

    /**
     * Appends one slot number from 0 to 11 that is not yet in randomCard, retrying by recursion on
     * a repeat. It relies on being called at most 12 times per board; once all twelve values are
     * taken, every retry repeats and the recursion never ends. Later calls retry more often: with
     * 11 slots taken, only 1 draw in 12 succeeds.
     */
    private void addCardRandom() {

        Random r = new Random();
        int x = r.nextInt(12);

        if (!randomCard.contains(x)) {
            randomCard.add(x);
        } else {
            addCardRandom();
        }

    }

    /**
     * Uses the same retry scheme as addCardRandom over the indices 0 to puzzleImg.size() - 1, but
     * with the shared random. It may be called at most puzzleImg.size() times, which setCardBoard
     * keeps, so randomList ends as an ordering of all 11 indices.
     */
    private void addRandom() {

        int r = random.nextInt(puzzleImg.size());

        if (!randomList.contains(r)) {
            randomList.add(r);
        } else {
            addRandom();
        }
    }

    private void initView() {

        backImg = findViewById(R.id.back_img);
        timer = findViewById(R.id.game_timer);
        card1Front = findViewById(R.id.card1_front);
        card1Back = findViewById(R.id.card1_back);
        card2Front = findViewById(R.id.card2_front);
        card2Back = findViewById(R.id.card2_back);
        card3Front = findViewById(R.id.card3_front);
        card3Back = findViewById(R.id.card3_back);
        card4Front = findViewById(R.id.card4_front);
        card4Back = findViewById(R.id.card4_back);
        card5Front = findViewById(R.id.card5_front);
        card5Back = findViewById(R.id.card5_back);
        card6Front = findViewById(R.id.card6_front);
        card6Back = findViewById(R.id.card6_back);
        card7Front = findViewById(R.id.card7_front);
        card7Back = findViewById(R.id.card7_back);
        card8Front = findViewById(R.id.card8_front);
        card8Back = findViewById(R.id.card8_back);
        card9Front = findViewById(R.id.card9_front);
        card9Back = findViewById(R.id.card9_back);
        card10Front = findViewById(R.id.card10_front);
        card10Back = findViewById(R.id.card10_back);
        card11Front = findViewById(R.id.card11_front);
        card11Back = findViewById(R.id.card11_back);
        card12Front = findViewById(R.id.card12_front);
        card12Back = findViewById(R.id.card12_back);

        // Setting the base to the current elapsed time makes the chronometer show zero at the
        // start of the game.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();

    }

    /**
     * The twelve card handlers follow one pattern. A tap turns the card by flipping its front out
     * and its back in, disables the front so the same card cannot be picked twice in one turn, and
     * records both views. The first tap only sets firstFlip; the second sets secondFlip and calls
     * checkCard. Any tap while both flags are set falls through both ifs and is ignored.
     */
    private void setClickListener() {

        backImg.setOnClickListener(view -> onBackPressed());

        card1Front.setOnClickListener(view -> {

            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card1Front);
                Animation.flipInAnim(this, card1Back);
                card1Front.setClickable(false);
                viewArrayList.add(card1Back);
                frontArrayList.add(card1Front);
                firstFlip = true;
            } else {
                // While a pair is being judged, this guard drops the tap without disabling the
                // front, so the card can still be chosen on a later turn.
                if (!secondFlip) {
                    Animation.flipOutAnim(FindPairActivity.this, card1Front);
                    Animation.flipInAnim(this, card1Back);
                    viewArrayList.add(card1Back);
                    frontArrayList.add(card1Front);
                    card1Front.setClickable(false);
                    secondFlip = true;
                    // checkCard returns at once and the comparison runs two seconds later, so both
                    // flags stay set until then.
                    checkCard();
                }
            }

        });

        card2Front.setOnClickListener(view -> {

            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card2Front);
                Animation.flipInAnim(this, card2Back);
                viewArrayList.add(card2Back);
                frontArrayList.add(card2Front);
                card2Front.setClickable(false);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(FindPairActivity.this, card2Front);
                    Animation.flipInAnim(this, card2Back);
                    viewArrayList.add(card2Back);
                    frontArrayList.add(card2Front);
                    card2Front.setClickable(false);
                    secondFlip = true;
                    checkCard();
                }
            }

        });

        card3Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card3Front);
                Animation.flipInAnim(this, card3Back);
                card3Front.setClickable(false);
                viewArrayList.add(card3Back);
                frontArrayList.add(card3Front);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(FindPairActivity.this, card3Front);
                    Animation.flipInAnim(this, card3Back);
                    card3Front.setClickable(false);
                    viewArrayList.add(card3Back);
                    frontArrayList.add(card3Front);
                    secondFlip = true;
                    checkCard();
                }
            }
        });

        card4Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card4Front);
                Animation.flipInAnim(this, card4Back);
                card4Front.setClickable(false);
                viewArrayList.add(card4Back);
                frontArrayList.add(card4Front);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(FindPairActivity.this, card4Front);
                    Animation.flipInAnim(this, card4Back);
                    card4Front.setClickable(false);
                    viewArrayList.add(card4Back);
                    frontArrayList.add(card4Front);
                    secondFlip = true;
                    checkCard();
                }
            }
        });

        card5Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card5Front);
                Animation.flipInAnim(this, card5Back);
                card5Front.setClickable(false);
                viewArrayList.add(card5Back);
                frontArrayList.add(card5Front);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(FindPairActivity.this, card5Front);
                    Animation.flipInAnim(this, card5Back);
                    card5Front.setClickable(false);
                    viewArrayList.add(card5Back);
                    frontArrayList.add(card5Front);
                    secondFlip = true;
                    checkCard();
                }
            }
        });

        card6Front.setOnClickListener(view -> {

            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card6Front);
                Animation.flipInAnim(this, card6Back);
                viewArrayList.add(card6Back);
                frontArrayList.add(card6Front);
                card6Front.setClickable(false);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(FindPairActivity.this, card6Front);
                    Animation.flipInAnim(this, card6Back);
                    viewArrayList.add(card6Back);
                    frontArrayList.add(card6Front);
                    card6Front.setClickable(false);
                    secondFlip = true;
                    checkCard();
                }
            }
        });

        card7Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card7Front);
                Animation.flipInAnim(this, card7Back);
                viewArrayList.add(card7Back);
                frontArrayList.add(card7Front);
                card7Front.setClickable(false);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(FindPairActivity.this, card7Front);
                    Animation.flipInAnim(this, card7Back);
                    viewArrayList.add(card7Back);
                    frontArrayList.add(card7Front);
                    card7Front.setClickable(false);
                    secondFlip = true;
                    checkCard();
                }
            }
        });

        card8Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card8Front);
                Animation.flipInAnim(this, card8Back);
                viewArrayList.add(card8Back);
                frontArrayList.add(card8Front);
                card8Front.setClickable(false);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(FindPairActivity.this, card8Front);
                    Animation.flipInAnim(this, card8Back);
                    viewArrayList.add(card8Back);
                    frontArrayList.add(card8Front);
                    card8Front.setClickable(false);
                    secondFlip = true;
                    checkCard();
                }
            }
        });

        card9Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card9Front);
                Animation.flipInAnim(this, card9Back);
                viewArrayList.add(card9Back);
                frontArrayList.add(card9Front);
                card9Front.setClickable(false);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(FindPairActivity.this, card9Front);
                    Animation.flipInAnim(this, card9Back);
                    viewArrayList.add(card9Back);
                    frontArrayList.add(card9Front);
                    card9Front.setClickable(false);
                    secondFlip = true;
                    checkCard();
                }
            }
        });

        card10Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card10Front);
                Animation.flipInAnim(this, card10Back);
                viewArrayList.add(card10Back);
                frontArrayList.add(card10Front);
                card10Front.setClickable(false);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(FindPairActivity.this, card10Front);
                    Animation.flipInAnim(this, card10Back);
                    viewArrayList.add(card10Back);
                    frontArrayList.add(card10Front);
                    card10Front.setClickable(false);
                    secondFlip = true;
                    checkCard();
                }
            }
        });

        card11Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card11Front);
                Animation.flipInAnim(this, card11Back);
                viewArrayList.add(card11Back);
                frontArrayList.add(card11Front);
                card11Front.setClickable(false);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(FindPairActivity.this, card11Front);
                    Animation.flipInAnim(this, card11Back);
                    viewArrayList.add(card11Back);
                    frontArrayList.add(card11Front);
                    card11Front.setClickable(false);
                    secondFlip = true;
                    checkCard();
                }
            }
        });

        card12Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card12Front);
                Animation.flipInAnim(this, card12Back);
                viewArrayList.add(card12Back);
                frontArrayList.add(card12Front);
                card12Front.setClickable(false);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(FindPairActivity.this, card12Front);
                    Animation.flipInAnim(this, card12Back);
                    viewArrayList.add(card12Back);
                    frontArrayList.add(card12Front);
                    card12Front.setClickable(false);
                    secondFlip = true;
                    checkCard();
                }
            }
        });

    }

    /**
     * Judges the two turned cards after a two-second pause that lets the player see both images.
     * The Handler is created on the UI thread that runs the click handlers, so the task also runs
     * there and can touch the views and the shared lists.
     */
    private void checkCard() {

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Log.d("checkk", viewArrayList.size() + ": ");

                Drawable f = null, s = null;

                // The guards in the tap handlers leave exactly two entries here, so f is the first
                // turned card's drawable and s the second's.
                for (int i = 0; i < viewArrayList.size(); i++) {

                    Drawable drawable = viewArrayList.get(i).getDrawable();
                    if (f == null) {
                        f = drawable;
                    } else {
                        s = drawable;
                    }

                }

                // The casts assume each back holds a BitmapDrawable; a different drawable type
                // throws ClassCastException here.
                Bitmap fbm = ((BitmapDrawable) f).getBitmap();
                Bitmap sbm = ((BitmapDrawable) s).getBitmap();

                // Matching is by reference, not by pixels: the cards count as a pair only when
                // both backs hold the very same Bitmap object.
                if (fbm == sbm) {

                    Log.d("match==", "true");

                    // Flags are reset together with the list clearing below, so the next tap after
                    // this task starts a new turn.
                    firstFlip = false;
                    secondFlip = false;
                    // Matched fronts keep the clickable=false set by their taps, so neither card
                    // of a found pair can start a new turn.
                    for (int i = 0; i < frontArrayList.size(); i++) {

                        Animation.zoomOutAnim(FindPairActivity.this, frontArrayList.get(i));
                        Animation.zoomOutAnim(FindPairActivity.this, viewArrayList.get(i));
                    }

                    score++;

                    // Six pairs cover all 12 slots, so the sixth match ends the game.
                    if (score == 6) {
                        // Stopped before leaving so the displayed time stays frozen at the finish.
                        timer.stop();
                        startMainIntent();
                    }

                } else {
                    Log.d("match==", "false");
                    firstFlip = false;
                    secondFlip = false;
                    // Both fronts are made clickable again and the cards are turned face down,
                    // reversing the flips done by the taps.
                    for (int i = 0; i < frontArrayList.size(); i++) {
                        frontArrayList.get(i).setClickable(true);
                        Animation.flipInAnim(FindPairActivity.this, frontArrayList.get(i));
                        Animation.flipOutAnim(FindPairActivity.this, viewArrayList.get(i));
                    }

                }

                // Cleared in both branches so the next turn starts with empty lists; together with
                // the flag reset this returns the board to its idle state.
                viewArrayList.clear();
                frontArrayList.clear();

            }
        }, 2000);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Leaves the game unfinished: the timer stops, the main screen is started in a fresh task, and
     * the default back handling then finishes this activity.
     */
    @Override
    public void onBackPressed() {
        flag = true;
        timer.stop();
        startMainIntent();
        super.onBackPressed();
    }

    /**
     * Shared by winning and by back. The interstitial is shown only when Ads holds one that
     * reports ready. Either way, MainActivity then starts with NEW_TASK and CLEAR_TASK, which
     * clears the task it goes into, so back from the main screen does not return here.
     */
    private void startMainIntent(){

        if (Ads.interstitialAd != null) {
            if (Ads.interstitialAd.isReady()) {
                Ads.interstitialAd.showAd();
            }
        }

        startActivity(new Intent(FindPairActivity.this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

}
