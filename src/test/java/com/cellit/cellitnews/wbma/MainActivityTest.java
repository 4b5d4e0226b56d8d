package com.cellit.cellitnews.wbma;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsTheSourceFromTheLaunchingIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:8080/video.mpd"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TextView source = activity.findViewById(R.id.source_url);
        assertEquals("http://localhost:8080/video.mpd", source.getText().toString());
    }
}
