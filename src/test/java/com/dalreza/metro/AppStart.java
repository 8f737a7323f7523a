package com.dalreza.metro;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dalreza.metro.activity.MainActivity;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start, run by README's start command and not in the plain test run: Robolectric, the host,
 * creates the manifest's application and launches MainActivity, then the window is drawn into
 * target/start.png and the action bar title printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        SubsamplingScaleImageView map = activity.findViewById(ViewIdContainer.ViewIds.map_image);
        // The map image is decoded in the background once it is first drawn.
        for (int i = 0; i < 100 && !map.isReady(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            window.draw(new Canvas(bitmap));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        window.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
    }
}
