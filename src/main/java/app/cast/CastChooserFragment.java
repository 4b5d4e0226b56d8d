/*
 * Builds the route chooser dialog for this fragment as a CastChooserDialog, filling in its media
 * router, a main-looper handler and, when one is registered, the shared listener before returning
 * it.
 */
package app.cast;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteChooserDialog;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;
import androidx.mediarouter.media.MediaRouter;

public final class CastChooserFragment extends MediaRouteChooserDialogFragment
{
    @Override
    public final MediaRouteChooserDialog onCreateChooserDialog(@NonNull Context context, @Nullable Bundle bundle)
    {
        CastChooserDialog dialog = new CastChooserDialog(context);
        dialog.mediaRouter = MediaRouter.getInstance(dialog.getContext());
        dialog.handler = new MainHandler(Looper.getMainLooper());
        CastRegistry registry = CastRegistry.instance;
        // Both the registry instance and its listener may be null; in either case the dialog
        // starts with no listener added.
        DialogListener listener = registry == null ? null : registry.listener;
        if (listener != null) {
            dialog.listeners.add(listener);
        }
        return dialog;
    }
}
