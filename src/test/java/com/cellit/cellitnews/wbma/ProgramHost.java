package com.cellit.cellitnews.wbma;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import licenseserver.RefusingLicenseServer;

/**
 * The program's host: launches the main Activity under Robolectric with the source URL given as
 * -Dsource=URL (a licence key as -Dkey=KEY, else the manifest's; an analytics key as -Danalytics=KEY)
 * and prints what the program logs and shows for -Dseconds=N (default 5). The player's licence check goes to the refusing licence
 * server stand-in on this machine. Run only when named (README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramHost {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        String source = System.getProperty("source", "");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (!source.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(source));
        }
        if (System.getProperty("key") != null) {
            intent.putExtra(MainActivity.EXTRA_LICENSE_KEY, System.getProperty("key"));
        }
        if (System.getProperty("analytics") != null) {
            intent.putExtra(MainActivity.EXTRA_ANALYTICS_KEY, System.getProperty("analytics"));
        }
        try (RefusingLicenseServer licenseServer = RefusingLicenseServer.start(0)) {
            System.setProperty("player.licensingUrl", licenseServer.url());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            long end = System.currentTimeMillis() + 1000L * Long.getLong("seconds", 5L);
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println("== screen ==");
            print(activity.getWindow().getDecorView(), "");
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!text.isEmpty() || !(view instanceof ViewGroup) || view instanceof android.webkit.WebView) {
            System.out.println(indent + view.getClass().getSimpleName() + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
