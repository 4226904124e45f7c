package com.jalveren.platform;

public final class R {

    public static final class color {
        public static final int activity_background = 2131230721;
        public static final int black = 2131230722;
        public static final int blue = 2131230723;
        public static final int circle_bkg_yellow = 2131230738;
        public static final int gray = 2131230745;
        public static final int green = 2131230746;
        public static final int list_content = 2131230747;
        public static final int list_name = 2131230748;
        public static final int red = 2131230749;
        public static final int transparent = 2131230750;
        public static final int white = 2131230754;
        public static final int window_bkg = 2131230755;
    }

    public static final class string {
        public static final int app_name = 2131099752;
    }
}
