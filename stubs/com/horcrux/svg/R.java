package com.horcrux.svg;

/**
 * Stand-in: the svg library's R class, which the Android build makes for each library package with
 * the app's resource ids (the code names its id class id_2); the ids are the app's R ids.
 */
public final class R {
    private R() {
    }

    public static final class id_2 {
        public static final int action_bar_root = com.cellit.cellitnews.wbma.R.id.action_bar_root;

        private id_2() {
        }
    }
}
