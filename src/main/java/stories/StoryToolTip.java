/*
 * A small rounded label shown at the carousel's edge that counts its own showings and fades out.
 * On each attach it increments the stored appearance count that CategoryJsonParser checks. It then
 * schedules a Timer task that, after 5 seconds, posts to the main thread a 400 ms fade to
 * transparent. Detaching cancels the timer so the fade is not started after the view has left the
 * window.
 */
package stories;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cellit.cellitnews.wbma.R;

import java.util.Timer;
import java.util.TimerTask;

import app.util.Logger2;
import app.util.PrefsStore;

/**
 * special non-intrusive toolbar for notifying user near stories
 */
public final class StoryToolTip extends FrameLayout {

    public static final String TAG = StoryToolTip.class.getSimpleName();

    public TextView text;
    public Timer timer;
    /**
     * Timer tasks run on the timer's own thread, so view changes are posted through this
     * main-thread handler.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public StoryToolTip(@NonNull Context context) {
        super(context);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // Radii come in pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // left corners are rounded, by 40 px; the square right side sits against the carousel's
        // end edge.
        gradientDrawable.setCornerRadii(new float[] {40,40,0,0,0,0,40,40});
        gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.stories_tool_tip));
        setBackgroundDrawable(gradientDrawable);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text = new TextView(context);
        text.setSingleLine();
        text.setTextColor(Color.WHITE);
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setPadding(30, 10, 30, 10);

        addView(text);
    }

    public void setTitle(String title)
    {
        text.setText(title);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        // Read and increment happen on every attach, so re-attaching the same tooltip counts as
        // another showing.
        int numOfview = PrefsStore.getIntPref(context, "com.taboola.android.STORIES_TOOL_TIP_NUMBER_OF_APPEARANCE");
        numOfview++;
        if (context != null) {
            PrefsStore.getPrefs(context).edit().putInt("com.taboola.android.STORIES_TOOL_TIP_NUMBER_OF_APPEARANCE",numOfview).apply();
        }
        // A new Timer is needed after a detach, because a cancelled Timer accepts no new tasks;
        // detach also nulls the field.
        if(timer == null){
            timer = new Timer();
        }
        try {

            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try
                            {
                                // The fade only sets alpha to 0; the view stays attached and keeps
                                // its layout space.
                                animate().alpha(0.0f).setDuration(400).start();
                            } catch (Throwable t)
                            {
                                Logger2.error(TAG, String.format("Failed to create timer schedule, message - %s. setting toolbar to visibility gone", t.getLocalizedMessage()));
                                // If the animation cannot start, the view is hidden at once
                                // instead of fading.
                                setVisibility(GONE);
                            }
                        }
                    });
                }
            }, 5000);
        }
        catch (Throwable t)
        {
            Logger2.error(TAG, String.format("Failed to create timer schedule, message - %s. setting toolbar to visibility gone", t.getLocalizedMessage()));
            setVisibility(GONE);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

}
