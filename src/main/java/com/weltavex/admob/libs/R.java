package com.weltavex.admob.libs;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int translate_bottom_to_top = 2130772000;
        public static final int translate_top_to_bottom = 2130772001;

        private anim() {
        }
    }

    public static final class color {
        public static final int ads_lib_black = 2131034139;
        public static final int ads_lib_blue = 2131034140;
        public static final int ads_lib_white = 2131034141;

        private color() {
        }
    }

    public static final class dimen {
        public static final int _10sdp = 2131099648;
        public static final int _20sdp = 2131099649;
        public static final int _2sdp = 2131099650;
        public static final int _3sdp = 2131099651;
        public static final int _4sdp = 2131099652;
        public static final int _50sdp = 2131099653;
        public static final int _5sdp = 2131099654;
        public static final int _60sdp = 2131099655;
        public static final int _8sdp = 2131099656;
        public static final int banner_height = 2131099742;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int close_icon = 2131165287;
        public static final int ic_baseline_close_24 = 2131165322;
        public static final int ic_baseline_star_rate_24 = 2131165323;
        public static final int ic_outline_info_24 = 2131165341;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_advertiser = 2131296328;
        public static final int ad_app_icon = 2131296329;
        public static final int ad_area = 2131296330;
        public static final int ad_body = 2131296331;
        public static final int ad_call_to_action = 2131296332;
        public static final int ad_headline = 2131296333;
        public static final int ad_layout = 2131296334;
        public static final int ad_media = 2131296335;
        public static final int ad_price = 2131296336;
        public static final int ad_stars = 2131296337;
        public static final int ad_store = 2131296338;
        public static final int ads_area_empty = 2131296342;
        public static final int advertiestCard = 2131296343;
        public static final int advertiestCardSmall = 2131296344;
        public static final int fl_adplaceholder = 2131296521;
        public static final int natve_ad_top = 2131296645;

        private id() {
        }
    }

    public static final class layout {
        public static final int ad_unified_black = 2131492899;
        public static final int ad_unified_black_small = 2131492900;
        public static final int ad_unified_white = 2131492901;
        public static final int ad_unified_white_small = 2131492902;
        public static final int admob_native_frame_black = 2131492904;
        public static final int admob_native_frame_small_black = 2131492905;
        public static final int admob_native_frame_small_white = 2131492906;
        public static final int admob_native_frame_white = 2131492907;
        public static final int ads_area_black_layout = 2131492908;
        public static final int ads_area_layout_black_small = 2131492909;
        public static final int ads_area_layout_white_small = 2131492910;
        public static final int ads_area_white_layout = 2131492911;
        public static final int banner_ad_layout = 2131492914;

        private layout() {
        }
    }

    public static final class string {
        public static final int ads_lib_app_name = 2131623963;
        public static final int ads_lib_base_url = 2131623964;
        public static final int ads_lib_sdk_key = 2131623965;
        public static final int close = 2131623976;
        public static final int install = 2131624005;

        private string() {
        }
    }

    public static final class style {
        public static final int PauseDialog = 2131689778;
        public static final int PauseDialogAnimation = 2131689779;
        public static final int RatingBar = 2131689796;

        private style() {
        }
    }
}
