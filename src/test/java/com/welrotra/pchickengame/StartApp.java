/*
 * Drives the app's activities by hand from a comma-separated list of taps read from the taps
 * system property, and keeps its own back stack of activity controllers. Each tap is matched by id
 * to a shown view in the front dialog or screen and then clicked. Next, settle runs pending
 * main-looper work, opens every started activity and unwinds finished ones, and show prints and
 * renders the result. The stack must stay in step with the app: open pushes, settle pops, and root
 * and show read its top.
 */
package com.welrotra.pchickengame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric, its host, and taps through it; not part of the test run.
 * mvn test -Dtest=StartApp -Dtaps=calls_main,darling_card,btn_accept
 * A tap names a view id, with @N for the N-th view of that id (a list's rows). After each step it
 * prints the foreground screen's shown views and saves target/start-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    /**
     * Controllers of the open screens, with the foreground one on top; the stack is empty once the
     * app finishes its last screen.
     */
    private final ArrayDeque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        // The host's part: Robolectric knows no length for the raw sounds unless told.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        show(0, "start");
        // An unset property yields one empty string, which the loop skips, so only the start
        // screen is shown.
        String[] taps = System.getProperty("taps", "").split(",");
        for (int step = 1; step <= taps.length; step++) {
            if (taps[step - 1].isEmpty()) continue;
            String[] tap = taps[step - 1].split("@");
            List<View> found = new ArrayList<>();
            find(root(), RuntimeEnvironment.getApplication().getResources()
                    .getIdentifier(tap[0], "id", RuntimeEnvironment.getApplication().getPackageName()), found);
            // "row@2" picks the third match in tree order; an unknown id makes getIdentifier
            // return 0, which matches nothing, so get throws here.
            View view = found.get(tap.length > 1 ? Integer.parseInt(tap[1]) : 0);
            // A finger lands on the first view that takes clicks.
            while (!view.isClickable()) view = (View) view.getParent();
            view.performClick();
            settle();
            show(step, taps[step - 1]);
        }
    }

    private void open(Intent intent) throws Exception {
        // A clear-task intent, like the one back to the menu, tears down every open screen first;
        // otherwise only the top screen is paused and stopped, as when a new activity covers it.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!screens.isEmpty()) screens.pop().pause().stop().destroy();
        } else if (!screens.isEmpty()) {
            screens.peek().pause().stop();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(type, intent).setup().visible());
        // Runs the work the new screen posted while it was starting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app's delays, opens what it started and closes what it finished. */
    private void settle() throws Exception {
        // Three seconds of fake time let delays up to that length fire before the started
        // activities are collected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // An intent with no component is implicit, such as a link, so it is printed instead of
            // built.
            if (next.getComponent() == null) {
                System.out.println("opens outside the app: " + next.getData());
            } else {
                open(next);
            }
        }
        // Finishing screens are destroyed from the top and the one beneath is restarted and
        // resumed, as on a back press; a finishing screen below a live one stays until it reaches
        // the top.
        while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
            screens.pop().pause().stop().destroy();
            if (!screens.isEmpty()) screens.peek().restart().resume().visible();
        }
    }

    private View root() {
        // A showing dialog covers its screen, so taps and printing search its window instead.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return screens.peek().get().getWindow().getDecorView();
    }

    private static void find(View view, int id, List<View> found) {
        // Hidden views are not matched, so @N counts only views the user can see.
        if (view.getId() == id && view.isShown()) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    private void show(int step, String what) throws Exception {
        System.out.println("== " + what + ": " + (screens.isEmpty() ? "app closed" : screens.peek().get().getClass().getSimpleName()));
        if (screens.isEmpty()) return;
        View root = root();
        print(root, "  ");
        View screen = screens.peek().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // A dialog has its own smaller window, so it is drawn centred over the screen.
        if (root != screen) {
            // An alpha of 128 out of 255 darkens the screen underneath by about half.
            canvas.drawARGB(128, 0, 0, 0);
            canvas.translate((screen.getWidth() - root.getWidth()) / 2f, (screen.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/start-" + step + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved target/start-" + step + ".png");
    }

    private static void print(View view, String indent) {
        // Skips a hidden view together with its whole subtree.
        if (!view.isShown()) return;
        // Only ids whose top byte is 0x7f, the app's own resources, get a name; other ids print
        // without one.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views with neither a name nor text are left out, but their children are still visited at
        // the same indent, so the output is a flat list.
        if (!id.isEmpty() || !text.isEmpty()) System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
