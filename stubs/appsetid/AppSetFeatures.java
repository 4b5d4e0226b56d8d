package appsetid;

import common.Feature;

/** Stand-in: play-services-appset's feature list (the app set id feature, version 1). */
public final class AppSetFeatures {
    public static final Feature APP_SET_ID = new Feature("app_set_id", 1L);
    public static final Feature[] ALL = {APP_SET_ID};

    private AppSetFeatures() {
    }
}
