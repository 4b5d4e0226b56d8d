package com.taboola.android;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;

import com.taboola.android.tblweb.TBLWebUnit;

/**
 * Stand-in: the content SDK's classic unit (com.taboola.android.TBLClassicUnit), a view that hosts the
 * unit's web content. Only the members the app calls: its web unit, extra properties and clear().
 */
public class TBLClassicUnit extends FrameLayout {
    /** The extra properties last handed in through setUnitExtraProperties. */
    public HashMap<String, String> unitExtraProperties = new HashMap<>();
    private TBLWebUnit webUnit;

    public TBLClassicUnit(Context context) {
        super(context);
        webUnit = new TBLWebUnit(new com.taboola.android.tblweb.TBLWebViewManager());
    }

    public TBLWebUnit getTBLWebUnit() {
        return webUnit;
    }

    public void setUnitExtraProperties(HashMap<String, String> properties) {
        unitExtraProperties = new HashMap<>(properties);
    }

    /** Drops the unit's content. */
    public void clear() {
        removeAllViews();
    }
}
