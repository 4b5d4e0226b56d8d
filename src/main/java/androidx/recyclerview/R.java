package androidx.recyclerview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int fastScrollEnabled = 2130969030;
        public static final int fastScrollHorizontalThumbDrawable = 2130969031;
        public static final int fastScrollHorizontalTrackDrawable = 2130969032;
        public static final int fastScrollVerticalThumbDrawable = 2130969033;
        public static final int fastScrollVerticalTrackDrawable = 2130969034;
        public static final int layoutManager = 2130969160;
        public static final int recyclerViewStyle;
        public static final int reverseLayout = 2130969432;
        public static final int spanCount = 2130969510;
        public static final int stackFromEnd = 2130969521;

        static {
            recyclerViewStyle = 2130969423;
        }

        private attr() {
        }
    }

    public static final class dimen {
        public static final int fastscroll_default_thickness;
        public static final int fastscroll_margin;
        public static final int fastscroll_minimum_range;
        public static final int item_touch_helper_max_drag_scroll_per_frame;
        public static final int item_touch_helper_swipe_escape_max_velocity;
        public static final int item_touch_helper_swipe_escape_velocity;

        static {
            fastscroll_default_thickness = 2131165400;
            fastscroll_margin = 2131165401;
            fastscroll_minimum_range = 2131165402;
            item_touch_helper_max_drag_scroll_per_frame = 2131165410;
            item_touch_helper_swipe_escape_max_velocity = 2131165411;
            item_touch_helper_swipe_escape_velocity = 2131165412;
        }

        private dimen() {
        }
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation;

        static {
            item_touch_helper_previous_elevation = 2131362151;
        }

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] RecyclerView;
        public static final int RecyclerView_android_clipToPadding;
        public static final int RecyclerView_android_descendantFocusability;
        public static final int RecyclerView_android_orientation;
        public static final int RecyclerView_fastScrollEnabled;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable;
        public static final int RecyclerView_layoutManager;
        public static final int RecyclerView_reverseLayout;
        public static final int RecyclerView_spanCount;
        public static final int RecyclerView_stackFromEnd;

        static {
            RecyclerView_android_clipToPadding = 1;
            RecyclerView_android_descendantFocusability = 2;
            RecyclerView_android_orientation = 0;
            RecyclerView_fastScrollEnabled = 3;
            RecyclerView_fastScrollHorizontalThumbDrawable = 4;
            RecyclerView_fastScrollHorizontalTrackDrawable = 5;
            RecyclerView_fastScrollVerticalThumbDrawable = 6;
            RecyclerView_fastScrollVerticalTrackDrawable = 7;
            RecyclerView_layoutManager = 8;
            RecyclerView_reverseLayout = 9;
            RecyclerView_spanCount = 10;
            RecyclerView_stackFromEnd = 11;
            RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969030, 2130969031, 2130969032, 2130969033,
                    2130969034, 2130969160, 2130969432, 2130969510, 2130969521};
        }

        private styleable() {
        }
    }
}
