package kb;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in: the obfuscated name kb.a_2 for the Cast framework's expanded controller activity (the
 * full-screen remote control of the current cast session). Its controls: a title with the receiver
 * device's name, or "Not casting" without a session, and a play/pause button that plays or pauses
 * the session's remote media client and follows its status updates.
 */
public class a_2 extends Activity {
    public static final String NOT_CASTING = "Not casting";

    public TextView titleView;
    public ImageButton playPauseButton;
    private hb.h_2 boundClient;
    private final Runnable statusListener = this::updateControls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        playPauseButton = new ImageButton(this);
        playPauseButton.setOnClickListener(view -> togglePlayback());
        root.addView(titleView);
        root.addView(playPauseButton);
        setContentView(root);
        updateControls();
    }

    @Override
    protected void onResume() {
        super.onResume();
        boundClient = remoteMediaClient();
        if (boundClient != null) {
            boundClient.addListener(statusListener);
        }
        updateControls();
    }

    @Override
    protected void onPause() {
        if (boundClient != null) {
            boundClient.removeListener(statusListener);
            boundClient = null;
        }
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /** The remote media client of the connected session, or null. */
    protected hb.h_2 remoteMediaClient() {
        gb.e_2 session = gb.b_2.i(this).d().c();
        return session == null ? null : session.n();
    }

    private void togglePlayback() {
        hb.h_2 client = remoteMediaClient();
        if (client == null) {
            return;
        }
        if (client.isPlaying()) {
            client.r();
        } else {
            client.s();
        }
    }

    private void updateControls() {
        if (titleView == null) {
            return;
        }
        gb.e_2 session = gb.b_2.i(this).d().c();
        hb.h_2 client = session == null ? null : session.n();
        titleView.setText(session == null ? NOT_CASTING : session.m().getFriendlyName());
        boolean playing = client != null && client.isPlaying();
        playPauseButton.setEnabled(client != null);
        playPauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        playPauseButton.setContentDescription(playing ? "Pause" : "Play");
    }
}
