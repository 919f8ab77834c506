/*
 * Resolves the launcher activity from the package manager's launch intent and builds it by
 * reflection with AppServer running. The run therefore follows whatever the manifest declares. It
 * then walks the window's view tree to print visible texts, and draws the decor view into a PNG
 * under target/screens.
 */
package com.bravafen.jucent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.AppServer;

/**
 * The start (README: mvn -q test -Pstart): does the host's part under Robolectric — starts the server
 * stand-in, launches the manifest's launcher activity, prints the texts on screen and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        // The server is stopped in finally, so a failed launch, draw or write still releases it.
        AppServer server = AppServer.start();
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes draw
            // produce real pixels. A zero width or height after setup would make createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The mkdirs result is ignored; if the folder cannot be made, the FileOutputStream
            // below throws instead.
            new File("target/screens").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/screens/start.png")) {
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/screens/start.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first walk that returns at any view that is not VISIBLE. Text inside invisible or gone
     * containers is skipped with them, and empty TextViews print nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
