package com.cellit.cellitnews.wbma;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;
import ads.AppContext;
import app.stories.StoriesUnitInstaller;
import bitmovin.analytics.PlayerAnalyticsAdapter;
import com.bitmovin.analytics.api.AnalyticsConfig;
import com.bitmovin.analytics.api.DefaultMetadata;
import com.bitmovin.player.PlayerView;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.casting.BitmovinCastManager;
import com.bitmovin.player.offline.service.OfflineDownloadService;

/**
 * The program's start: shows its screen, takes the source URL from the launching intent's data,
 * starts the offline download service, creates the player (licence key from the intent's extra
 * EXTRA_LICENSE_KEY, else the manifest) with the analytics collector when the intent gives an analytics
 * licence key (EXTRA_ANALYTICS_KEY), and shows it in a player view with the web UI.
 */
public class MainActivity extends Activity {
    public static final String TAG = "MainActivity";
    public static final String EXTRA_LICENSE_KEY = "licenseKey";
    public static final String EXTRA_ANALYTICS_KEY = "analyticsKey";

    private Uri sourceUri;
    private Player player;
    private PlayerAnalyticsAdapter analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.context = getApplicationContext();
        BitmovinCastManager.initialize(this);
        OfflineDownloadService.start(this);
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
        String licenseKey = getIntent() != null ? getIntent().getStringExtra(EXTRA_LICENSE_KEY) : null;
        String analyticsKey = getIntent() != null ? getIntent().getStringExtra(EXTRA_ANALYTICS_KEY) : null;
        PlayerAnalyticsAdapter collector = analyticsKey == null ? null : new PlayerAnalyticsAdapter(this,
                new AnalyticsConfig(analyticsKey), new DefaultMetadata(getString(R.string.app_name), null, null));
        player = PlayerStart.start(this, sourceUri, licenseKey, collector);
        if (player != null) {
            PlayerView.addTo((ViewGroup) findViewById(R.id.main_root), player);
            analytics = collector;
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.destroy();
        }
        super.onDestroy();
    }

    public Player getPlayer() {
        return player;
    }

    public PlayerAnalyticsAdapter getAnalytics() {
        return analytics;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }
}
