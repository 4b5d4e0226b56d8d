/*
 * Forwards a view click to every Listener held by a CastChooserDialog, calling each one's
 * onClicked in list order.
 */
package app.cast;

import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ClickDispatcher implements View.OnClickListener {

    public final CastChooserDialog registry;

    public ClickDispatcher(CastChooserDialog registry) {
        this.registry = registry;
    }

    @Override
    public final void onClick(View v) {
        for (Listener d : (CopyOnWriteArrayList<Listener>) registry.listeners) {
	        d.onClicked();
        }

    }

}
