/*
 * Full-screen dialog that hosts the stories view of a Taboola classic unit. The layout views are
 * looked up in onCreate, so contentView and progressBar stay null until then. While a callback is
 * set, the back key is taken over and forwarded to the carousel's web view manager instead of
 * closing the dialog. dismiss drops the context and callback.
 */
package taboola.stories;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.cellit.cellitnews.wbma.R;
import com.taboola.android.TBLClassicUnit;

import app.stories.ClassicUnitView;

import app.util.Logger2;

public final class StoriesDialog extends AlertDialog {
    public static final String TAG = StoriesDialog.class.getSimpleName();

    /**
     * Assigned from outside after construction; while it is null, the back key falls through to
     * the default behaviour.
     */
    @Nullable
    public StoriesDialogCallback listener;
    public TBLClassicUnit unit;
    public ProgressBar progressBar;

    public Context context;
    public FrameLayout contentView;

    public StoriesDialog(Context context, TBLClassicUnit unit) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.unit = unit;
        this.context = context;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // These references are released on dismiss, so the closed dialog doesn't hold the context
        // or callback. Back presses after this reach the default handler.
        context = null;
        listener = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen_stories);
        contentView = findViewById(R.id.dialog_content_view);
        progressBar = (ProgressBar)findViewById(R.id.loading_progress_bar);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK.
        if (keyCode == 4 && listener != null) {
            // The listener gives the carousel's unit view, whose web view manager takes the back key.
            ClassicUnitView classicUnitView = listener.getClassicUnitView();
            if (classicUnitView != null) {
                if (classicUnitView.webViewManager == null) {
                    Logger2.error(ClassicUnitView.TAG, "Issue with click | ClassicUnitsWebViewManager is null.");
                } else {
                    Logger2.debug(ClassicUnitView.TAG, "TBLStoriesUnit | storiesNativeBackClicked.");
                    classicUnitView.webViewManager.storiesNativeBackClicked();
                }
            }
            Logger2.debug(TAG, "Physical back button was pressed");
            // The key is consumed even when no unit view or web view manager is available, so the
            // dialog doesn't close.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface StoriesDialogCallback {
        ClassicUnitView getClassicUnitView();
    }
}
