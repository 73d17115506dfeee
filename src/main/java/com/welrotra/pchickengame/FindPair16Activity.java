/*
 * Runs a 16-card memory game. onCreate builds a shuffled board of eight image pairs. Each card
 * front's click listener flips that card and records it, and after every second flip a delayed
 * check either removes the pair or turns both cards back. Board setup draws two random
 * permutations, one over the image list and one over the 16 card positions, and setImages pairs
 * them up. The click listeners and checkCard share two flip flags and two parallel lists of picked
 * cards, and the flags block further clicks until the check resets them. Eight matches, or a back
 * press, stop the timer and start MainActivity with the task cleared.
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

public class FindPair16Activity extends AppCompatActivity {
    /**
     * Candidate back images as drawable resource ids. Eleven are added in onCreate, and the list's
     * size also sets how many indices addRandom draws.
     */
    private final ArrayList<Integer> puzzleImg= new ArrayList<>();
    /**
     * Shuffled indices into puzzleImg, filled by addRandom with no repeats. setImages reads only
     * slots 0 to 7, one slot per pair.
     */
    private final ArrayList<Integer> randomList = new ArrayList<>();
    /**
     * Shuffled card positions 0 to 15 with no repeats, filled by addCardRandom. Position n stands
     * for the card(n+1) views in setImages.
     */
    private final ArrayList<Integer> randomCard = new ArrayList<>();
    /**
     * Each card is a pair of stacked views: the front takes clicks, and the back holds the pair
     * image that checkCard compares.
     */
    private ImageView card1Front, card1Back, card2Front, card2Back, card3Front, card3Back;
    private ImageView card4Front, card4Back, card5Front, card5Back, card6Front, card6Back;
    private ImageView card7Front, card7Back, card8Front, card8Back, card9Front, card9Back;
    private ImageView card10Front, card10Back, card11Front, card11Back, card12Front, card12Back;
    private ImageView card13Front, card13Back, card14Front, card14Back, card15Front, card15Back;
    private ImageView card16Front, card16Back;
    /**
     * Used by addRandom only; addCardRandom creates its own Random on each call.
     */
    private Random random;
    /**
     * Selection state shared by the click listeners and checkCard. Both false means no card is up,
     * and firstFlip alone means one card is waiting. Both true means a pair is being checked, and
     * every further card click is ignored until checkCard resets them.
     */
    private boolean firstFlip = false, secondFlip = false;
    /**
     * Backs and fronts of the cards picked since the last check, appended together in the same
     * order, so index i in both lists is the same card; checkCard clears both.
     */
    private final ArrayList<ImageView> viewArrayList = new ArrayList<>();
    private final ArrayList<ImageView> frontArrayList = new ArrayList<>();
    /**
     * Matched pairs so far; reaching 8 means all sixteen cards are gone and ends the game.
     */
    private int score = 0;
    private boolean flag = false, win = false;
    private ImageView backImg;
    /**
     * Elapsed game time, started from zero in initView and stopped on a win or a back press.
     */
    private Chronometer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pair16);
        random = new Random();
        // Eleven images are registered, but a board uses only eight of them, picked at random by
        // setCardBoard.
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

        // initView must come first because setCardBoard writes into the card back views and
        // setClickListener attaches to the card fronts, and both rely on the fields it fills.
        initView();
        setCardBoard();
        setClickListener();
    }

    /**
     * Draws a full shuffle of the image indices and of the 16 card positions, then assigns images.
     * With eleven images randomList ends up with 11 entries, more than the 8 setImages needs.
     * Fewer than 8 images would make setImages read past the end of randomList.
     */
    private void setCardBoard() {
        // Runs once per image, so randomList becomes a full shuffle of all image indices.
        for(int i=0; i< puzzleImg.size();i++) addRandom();
        // Exactly 16 draws, so randomCard holds each position 0 to 15 once and every card gets an
        // image.
        for(int i=0 ;i<16;i++) addCardRandom();
        setImages();
    }

    /**
     * Every value 0 to 15 appears once in randomCard, so every card is set once. The card at
     * randomCard[i] gets randomList slot i % 8, so each of the first eight slots is used by exactly
     * two cards, and both the images and the partner positions are random: if randomList starts
     * [4, 9, 0, ...], the cards at randomCard[0] and randomCard[8] both show puzzle5.
     */
    private void setImages() {
        Log.d("randcard",randomCard.size()+" : rl"+randomList.size());
        // Each value in randomCard is one of 0 to 15, so exactly one branch of the chain below
        // runs per iteration, choosing the card(value+1) back view.
        for(int i = 0; i< randomCard.size(); i++){
            if (randomCard.get(i) == 0) {
                // randomList.get(i % 8) yields an index into puzzleImg. With eleven shuffled
                // indices only the first eight appear on the board, so three images sit out each
                // game.
                card1Back.setImageResource(puzzleImg.get(randomList.get(i % 8)));
            } else if (randomCard.get(i) == 1) {
                card2Back.setImageResource(puzzleImg.get(randomList.get(i % 8)));
            } else if (randomCard.get(i) == 2) {
                card3Back.setImageResource(puzzleImg.get(randomList.get(i % 8)));
            } else if (randomCard.get(i) == 3) {
                card4Back.setImageResource(puzzleImg.get(randomList.get(i % 8)));
            } else if (randomCard.get(i) == 4) {
                card5Back.setImageResource(puzzleImg.get(randomList.get(i % 8)));
            } else if (randomCard.get(i) == 5) {
                card6Back.setImageResource(puzzleImg.get(randomList.get(i % 8)));
            } else if (randomCard.get(i) == 6) {
                card7Back.setImageResource(puzzleImg.get(randomList.get(i % 8)));
            } else if (randomCard.get(i) == 7) {
                card8Back.setImageResource(puzzleImg.get(randomList.get(i % 8)));
            }else if (randomCard.get(i) == 8) {
                card9Back.setImageResource(puzzleImg.get(randomList.get(i % 8)));
            } else if (randomCard.get(i) == 9) {
                card10Back.setImageResource(puzzleImg.get(randomList.get(i % 8)));
            } else if (randomCard.get(i) == 10) {
                card11Back.setImageResource(puzzleImg.get(randomList.get(i % 8)));
            } else if (randomCard.get(i) == 11) {
                card12Back.setImageResource(puzzleImg.get(randomList.get(i % 8)));
            } else if (randomCard.get(i) == 12) {
                card13Back.setImageResource(puzzleImg.get(randomList.get(i % 8)));
            } else if (randomCard.get(i) == 13) {
                card14Back.setImageResource(puzzleImg.get(randomList.get(i % 8)));
            } else if (randomCard.get(i) == 14) {
                card15Back.setImageResource(puzzleImg.get(randomList.get(i % 8)));
            } else if (randomCard.get(i) == 15) {
                card16Back.setImageResource(puzzleImg.get(randomList.get(i % 8)));
            }
        }
    }

    /**
     * Adds one card position not yet in randomCard by drawing from 0 to 15 and retrying through
     * recursion when the value is taken. Each retry adds a stack frame, and retries grow as the
     * list fills. With 15 positions taken, a draw hits the last free one with chance 1/16, so 16
     * tries are expected.
     */
    private void addCardRandom() {
        int id = new Random().nextInt(16);
        if (!randomCard.contains(id)) {
            randomCard.add(id);
        } else {
            addCardRandom();
        }
    }

    /**
     * Same draw-and-retry scheme over 0 to puzzleImg.size() - 1, using the shared random field.
     * Calling it once more than there are images would leave no free value, so the recursion would
     * never stop.
     */
    private void addRandom() {
        int id = random.nextInt(puzzleImg.size());
        if (!randomList.contains(id)) {
            randomList.add(id);
        } else {
            addRandom();
        }
    }

    /**
     * Looks up the back button, the timer and all 32 card views from the layout. Every other
     * method reaches the cards through these fields.
     */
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
        card13Front = findViewById(R.id.card13_front);
        card13Back = findViewById(R.id.card13_back);
        card14Front = findViewById(R.id.card14_front);
        card14Back = findViewById(R.id.card14_back);
        card15Front = findViewById(R.id.card15_front);
        card15Back = findViewById(R.id.card15_back);
        card16Front = findViewById(R.id.card16_front);
        card16Back = findViewById(R.id.card16_back);

        // Setting the base to the current elapsed realtime makes the chronometer read zero when
        // the board appears.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
    }

    /**
     * Attaches the back button and one listener per card front. All sixteen card listeners follow
     * the same steps and differ only in which card's views they touch, so a change in one belongs
     * in each.
     */
    private void setClickListener() {
        // Goes through onBackPressed, so the on-screen button and the system back key take the
        // same path out.
        backImg.setOnClickListener(view -> {
            onBackPressed();
        });

        // First pick: the front flips away to reveal the back, the front stops taking clicks, both
        // views are recorded and firstFlip is set. Turning off clicks keeps the same card from
        // being picked twice; otherwise it would enter the lists twice and be compared with
        // itself, which always matches.
        card1Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(this, card1Front);
                Animation.flipInAnim(this, card1Back);
                card1Front.setClickable(false);

                viewArrayList.add(card1Back);
                frontArrayList.add(card1Front);
                firstFlip = true;
            } else {
                // Second pick: taken only while no pair is pending. Setting secondFlip before
                // checkCard turns every other card's listener into a no-op for the two-second
                // wait.
                if (!secondFlip) {
                    Animation.flipOutAnim(this, card1Front);
                    Animation.flipInAnim(this, card1Back);
                    viewArrayList.add(card1Back);
                    frontArrayList.add(card1Front);
                    card1Front.setClickable(false);
                    secondFlip = true;
                    checkCard();
                }
            }
        });

        // Same steps as card 1. The order of setClickable and the list appends makes no difference
        // to the result.
        card2Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(this, card2Front);
                Animation.flipInAnim(this, card2Back);
                viewArrayList.add(card2Back);
                frontArrayList.add(card2Front);
                card2Front.setClickable(false);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(this, card2Front);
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
                Animation.flipOutAnim(this, card3Front);
                Animation.flipInAnim(this, card3Back);
                card3Front.setClickable(false);

                viewArrayList.add(card3Back);
                frontArrayList.add(card3Front);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(this, card3Front);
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
                Animation.flipOutAnim(this, card4Front);
                Animation.flipInAnim(this, card4Back);
                card4Front.setClickable(false);

                viewArrayList.add(card4Back);
                frontArrayList.add(card4Front);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(this, card4Front);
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
                Animation.flipOutAnim(this, card5Front);
                Animation.flipInAnim(this, card5Back);
                card5Front.setClickable(false);

                viewArrayList.add(card5Back);
                frontArrayList.add(card5Front);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(this, card5Front);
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
                Animation.flipOutAnim(this, card6Front);
                Animation.flipInAnim(this, card6Back);
                viewArrayList.add(card6Back);
                frontArrayList.add(card6Front);
                card6Front.setClickable(false);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(this, card6Front);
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
                Animation.flipOutAnim(this, card7Front);
                Animation.flipInAnim(this, card7Back);
                viewArrayList.add(card7Back);
                frontArrayList.add(card7Front);
                card7Front.setClickable(false);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(this, card7Front);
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
                Animation.flipOutAnim(this, card8Front);
                Animation.flipInAnim(this, card8Back);
                viewArrayList.add(card8Back);
                frontArrayList.add(card8Front);
                card8Front.setClickable(false);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(this, card8Front);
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
                Animation.flipOutAnim(this, card9Front);
                Animation.flipInAnim(this, card9Back);
                viewArrayList.add(card9Back);
                frontArrayList.add(card9Front);
                card9Front.setClickable(false);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(this, card9Front);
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
                Animation.flipOutAnim(this, card10Front);
                Animation.flipInAnim(this, card10Back);
                viewArrayList.add(card10Back);
                frontArrayList.add(card10Front);
                card10Front.setClickable(false);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(this, card10Front);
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
                Animation.flipOutAnim(this, card11Front);
                Animation.flipInAnim(this, card11Back);
                viewArrayList.add(card11Back);
                frontArrayList.add(card11Front);
                card11Front.setClickable(false);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(this, card11Front);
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
                Animation.flipOutAnim(this, card12Front);
                Animation.flipInAnim(this, card12Back);
                viewArrayList.add(card12Back);
                frontArrayList.add(card12Front);
                card12Front.setClickable(false);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(this, card12Front);
                    Animation.flipInAnim(this, card12Back);
                    viewArrayList.add(card12Back);
                    frontArrayList.add(card12Front);
                    card12Front.setClickable(false);
                    secondFlip = true;
                    checkCard();
                }
            }
        });

        card13Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(this, card13Front);
                Animation.flipInAnim(this, card13Back);
                card13Front.setClickable(false);

                viewArrayList.add(card13Back);
                frontArrayList.add(card13Front);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(this, card13Front);
                    Animation.flipInAnim(this, card13Back);
                    card13Front.setClickable(false);
                    viewArrayList.add(card13Back);
                    frontArrayList.add(card13Front);
                    secondFlip = true;
                    checkCard();
                }
            }
        });

        card14Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(this, card14Front);
                Animation.flipInAnim(this, card14Back);
                card14Front.setClickable(false);

                viewArrayList.add(card14Back);
                frontArrayList.add(card14Front);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(this, card14Front);
                    Animation.flipInAnim(this, card14Back);
                    card14Front.setClickable(false);
                    viewArrayList.add(card14Back);
                    frontArrayList.add(card14Front);
                    secondFlip = true;
                    checkCard();
                }
            }
        });

        card15Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(this, card15Front);
                Animation.flipInAnim(this, card15Back);
                card15Front.setClickable(false);

                viewArrayList.add(card15Back);
                frontArrayList.add(card15Front);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(this, card15Front);
                    Animation.flipInAnim(this, card15Back);
                    card15Front.setClickable(false);
                    viewArrayList.add(card15Back);
                    frontArrayList.add(card15Front);
                    secondFlip = true;
                    checkCard();
                }
            }
        });

        card16Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(this, card16Front);
                Animation.flipInAnim(this, card16Back);
                viewArrayList.add(card16Back);
                frontArrayList.add(card16Front);
                card16Front.setClickable(false);
                firstFlip = true;
            } else {
                if (!secondFlip) {
                    Animation.flipOutAnim(this, card16Front);
                    Animation.flipInAnim(this, card16Back);
                    viewArrayList.add(card16Back);
                    frontArrayList.add(card16Front);
                    card16Front.setClickable(false);
                    secondFlip = true;
                    checkCard();
                }
            }
        });
    }

    /**
     * Runs the comparison two seconds later on the thread that called it, which leaves both picked
     * cards face up long enough to be seen. It is called only from a second pick, so the lists
     * then hold exactly two cards each, and the pending flags keep them from growing during the
     * delay.
     */
    private void checkCard() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("checkk",viewArrayList.size()+": ");
                Drawable drawable1 = null, drawable2 = null;
                // With the two entries, drawable1 takes the first pick's image and drawable2 the
                // second's.
                for (int i = 0; i < viewArrayList.size(); i++) {
                    Drawable drawable = viewArrayList.get(i).getDrawable();
                    if (drawable1 == null) drawable1 = drawable;
                    else drawable2 = drawable;
                }

                // The cast requires every puzzle image to load as a BitmapDrawable. The test
                // compares Bitmap references, not pixels, so a pair matches only when both backs
                // hold the same Bitmap object.
                Bitmap img1 = ((BitmapDrawable) drawable1).getBitmap();
                Bitmap img2 = ((BitmapDrawable) drawable2).getBitmap();
                if (img1 == img2) {
                    Log.d("match==","true");
                    // Matched cards zoom out and their fronts stay unclickable, so they leave play
                    // for the rest of the game.
                    firstFlip = false;
                    secondFlip = false;
                    for (int i = 0; i < frontArrayList.size(); i++) {
                        // Front and back are taken at the same index i, which relies on the two
                        // lists being appended in step by the listeners.
                        Animation.zoomOutAnim(FindPair16Activity.this, frontArrayList.get(i));
                        Animation.zoomOutAnim(FindPair16Activity.this, viewArrayList.get(i));
                    }
                    // Eight pairs cover all sixteen cards, so the eighth match is the win. When
                    // score goes from 7 to 8, the timer stops and the game returns to
                    // MainActivity.
                    score++;
                    if (score == 8) {
                        timer.stop();
                        startMainIntent();
                    }

                } else {
                    Log.d("match==","false");
                    // On a miss, the fronts take clicks again and both cards flip back, so either
                    // card can be picked anew.
                    firstFlip = false;
                    secondFlip = false;
                    for (int i = 0; i < frontArrayList.size(); i++) {
                        frontArrayList.get(i).setClickable(true);
                        Animation.flipInAnim(FindPair16Activity.this, frontArrayList.get(i));
                        Animation.flipOutAnim(FindPair16Activity.this, viewArrayList.get(i));
                    }
                }
                // Clearing after either branch empties the lists for the next pick; the flags were
                // already reset in both branches.
                viewArrayList.clear();
                frontArrayList.clear();
            }
        }, 2000);
    }

    /**
     * Shows the interstitial held by Ads when one is set and reports ready, then starts
     * MainActivity. NEW_TASK together with CLEAR_TASK replaces the whole task, so this game
     * activity is not left under MainActivity on the back stack.
     */
    private void startMainIntent() {
        if (Ads.interstitialAd != null && Ads.interstitialAd.isReady()) {
            Ads.interstitialAd.showAd();
        }

        startActivity(new Intent(FindPair16Activity.this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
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
     * Stops the timer and leaves through startMainIntent before the default back handling runs.
     * The back-arrow image reaches here too, so both exits behave alike.
     */
    @Override
    public void onBackPressed() {
        flag = true;
        timer.stop();
        startMainIntent();
        super.onBackPressed();
    }
}
