package com.cellit.cellitnews.wbma;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's host: launches the main Activity under Robolectric with the source URL given as
 * -Dsource=URL and prints what the program logs and shows. Run only when named (README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramHost {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        String source = System.getProperty("source", "");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (!source.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(source));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        System.out.println("== screen ==");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!text.isEmpty() || !(view instanceof ViewGroup)) {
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
