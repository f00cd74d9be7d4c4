package com.garbelio.platform;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int decelerate_interpolator = 2130771992;
        public static final int slide_in_up = 2130772018;
        public static final int slide_out_down = 2130772019;
        public static final int trim_end_interpolator = 2130772021;
        public static final int trim_start_interpolator = 2130772022;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131099686;
        public static final int primary = 2131100507;
        public static final int primary_ripple = 2131100514;
        public static final int splash_screen_background = 2131100536;
        public static final int white = 2131100554;

        private color() {
        }
    }

    public static final class dimen {
        public static final int button_min_height = 2131165273;
        public static final int cta_button_animation_size = 2131165294;
        public static final int divider_height = 2131165347;
        public static final int divider_left_inset = 2131165348;
        public static final int empty_padding = 2131165349;
        public static final int extra_large_padding = 2131165385;
        public static final int fab_margin = 2131165386;
        public static final int half_padding = 2131165391;
        public static final int large_padding = 2131165402;
        public static final int pressed_shrink_size = 2131166185;
        public static final int review_star = 2131166186;
        public static final int review_star_spacing = 2131166187;
        public static final int std_padding = 2131166198;

        private dimen() {
        }
    }

    public static final class integer {
        public static final int hint_view_standard_delay = 2131427348;
        public static final int hint_view_standard_display_time = 2131427349;
        public static final int pressed_anim_time = 2131427410;
        public static final int zero = 2131427416;

        private integer() {
        }
    }

    public static final class string {
        public static final int close_menu_description = 2131886210;
        public static final int consent_id = 2131886242;
        public static final int copied_to_clipboard = 2131886350;
        public static final int criteo_partner_id = 2131886358;
        public static final int default_host = 2131886382;
        public static final int default_scheme = 2131886385;
        public static final int error_generic_server_error = 2131886416;
        public static final int error_generic_title = 2131886418;
        public static final int error_icon_description = 2131886420;
        public static final int error_network_error = 2131886422;
        public static final int error_try_again = 2131886424;
        public static final int fullscreen_description = 2131886531;
        public static final int pause_description = 2131886853;
        public static final int play_description = 2131886855;
        public static final int rewind_description = 2131886885;
        public static final int thumbnail = 2131886977;
        public static final int update_force_text = 2131887064;
        public static final int video_preview_description = 2131887077;

        private string() {
        }
    }
}
