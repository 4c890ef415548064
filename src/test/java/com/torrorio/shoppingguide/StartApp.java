/*
 * Each name in R.array.index_tabs is matched by index with a child of the tab bar. That child is
 * clicked, the visible texts of the window are printed, and the drawn window is saved as a PNG.
 */
package com.torrorio.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.page.index.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): the server stand-in, the example user logged in, then IndexActivity on a phone-sized screen; chooses each tab,
 * prints the texts it shows and writes target/<tab>.png. Run with: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        TestSupport.login(TestSupport.KNOWN_PHONE);
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // has been measured and laid out before it is drawn.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        String[] names = activity.getResources().getStringArray(R.array.index_tabs);
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.linear_index_tabs);
        View root = activity.getWindow().getDecorView();
        for (int tab = 0; tab < names.length; tab++) {
            bar.getChildAt(tab).performClick();
            // The condition never becomes true, so this waits as long as waitFor allows, giving
            // work started by the click time to finish.
            TestSupport.waitFor(() -> false);
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("[" + names[tab] + "]" + texts);
            // NATIVE graphics mode makes draw produce real pixels. The w360dp-h640dp-xxhdpi
            // qualifier gives a 1080 by 1920 pixel screen.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            // Spaces in a tab name become underscores. The target directory must already exist, or
            // opening the stream throws.
            try (FileOutputStream out = new FileOutputStream("target/" + names[tab].replace(' ', '_') + ".png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Views that are not shown or have no on-screen area are skipped along with their
        // children, so hidden fragments and off-screen pages add no text.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
