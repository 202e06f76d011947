package com.bratatix.denghi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts DengHi the way Android would, with Robolectric as the host: the launcher activity that
 * the manifest names, under the app's own Application, the main looper run past the splash. It
 * prints the screen the app reached with its visible texts and saves a picture of it as
 * target/start-screen.png. Run by `mvn -Pstart test` (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  @Test
  public void start() throws Exception {
    // Android creates the manifest's content providers as the app starts; Robolectric when asked
    for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
        RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
      // Acquiring a client makes Robolectric create the provider. It is closed at once because
      // only the creation is wanted.
      RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient(provider.authority).close();
    }
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    Activity screen = null;
    // Follows the chain of launches: each started activity is built with the intent that started
    // it, until one starts nothing. That last one is the screen reported.
    while (intent != null) {
      screen = Robolectric.buildActivity(
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
      // Each screen gets up to 10 rounds of 100 ms real time plus one second of looper time to
      // start another. After that it counts as the final screen.
      for (int i = 0; i < 10 && (intent = shadowOf(screen).getNextStartedActivity()) == null; i++) {
        // The real sleep lets the app's own threads post their results before the looper runs
        // them.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
      }
    }
    // One more second of looper time lets the final screen's delayed posts run before it is read.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

    View root = screen.getWindow().getDecorView();
    System.out.println("Screen reached: " + screen.getClass().getName());
    printTexts(root);

    // createBitmap throws if the decor view has no size, that is, if it was never laid out.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // White is drawn first so areas the window leaves transparent come out white in the PNG.
    canvas.drawColor(Color.WHITE);
    root.draw(canvas);
    File png = new File("target/start-screen.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Picture: " + png.getAbsolutePath());
  }

  private static void printTexts(View view) {
    // A hidden view's whole subtree is skipped, since its children are not shown either.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      TextView textView = (TextView) view;
      // An empty field falls back to its hint, so blank inputs still show what they ask for.
      CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
      if (text != null && text.length() > 0) {
        System.out.println("  " + text);
      }
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
