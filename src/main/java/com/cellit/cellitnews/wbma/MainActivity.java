package com.cellit.cellitnews.wbma;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;
import ads.AppContext;
import app.stories.StoriesUnitInstaller;
import com.bitmovin.player.casting.BitmovinCastManager;

/** The program's start: shows its screen and takes the source URL from the launching intent's data. */
public class MainActivity extends Activity {
    public static final String TAG = "MainActivity";

    private Uri sourceUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.context = getApplicationContext();
        BitmovinCastManager.initialize(this);
        setContentView(R.layout.activity_main);
        StoriesUnitInstaller.install(this, (ViewGroup) findViewById(R.id.main_root));
        sourceUri = getIntent() != null ? getIntent().getData() : null;
        TextView source = findViewById(R.id.source_url);
        if (sourceUri != null) {
            source.setText(sourceUri.toString());
            Log.i(TAG, "source: " + sourceUri);
        } else {
            Log.i(TAG, "started without a source");
        }
    }

    public Uri getSourceUri() {
        return sourceUri;
    }
}
