/*
 * Builds the main activity under Robolectric with native graphics after the company data server
 * has been started, runs the main looper until its queue is empty, then dumps the view tree twice.
 * The texts of visible text views go to standard output, and the whole window is written as a
 * 1080×1920 PNG. It is a @Test method only so that a Robolectric runner can host it, and it
 * asserts nothing.
 */
package com.zenvezo.entsearch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvezo.entsearch.stub.CompanyDataServer;
import com.zenvezo.entsearch.ui.main.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command (not part of the test run): starts the stand-in company data server,
 * launches App and the main activity as Android
 * would, prints the texts of the visible views and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStarter {

    @Test
    public void start() throws Exception {
        CompanyDataServer.startForApp();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Runs everything queued on the main looper, so text set by posted callbacks is in place
        // before it is printed.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " shows:");
        printTexts(root);
        // Measured and laid out with exact specs because the screenshot needs a fixed frame of
        // 1080×1920, the same size as the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or the stream constructor throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/screenshot.png");
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE ends the walk for its whole subtree, so children of
        // such a layout are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextView subclasses, so their non-empty texts print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
