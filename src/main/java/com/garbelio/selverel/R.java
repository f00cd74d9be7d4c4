package com.garbelio.selverel;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        public static final int camera_outline = 2131230858;
        public static final int selverel_access_required = 2131231197;
        public static final int selverel_permission_photo = 2131231198;
        public static final int outline_expand = 2131231284;
    }

    public static final class string {
        private string() {}
        public static final int back_button = 2131886158;
        public static final int camera_access_required = 2131886192;
        public static final int camera_permission_path = 2131886193;
        public static final int get_ready_to_pose = 2131886572;
        public static final int image_not_compatible = 2131886589;
        public static final int makeup_try_on_example = 2131886681;
        public static final int open_settings = 2131886792;
        public static final int photo_not_saved = 2131886854;
        public static final int select_a_shade = 2131886909;
        public static final int start_now = 2131886940;
        public static final int take_photo = 2131886970;
        public static final int to_try_on_this_item = 2131886984;
        public static final int unable_to_save_photo = 2131887061;
        public static final int very_needs_access = 2131887075;
        public static final int very_will_need_access = 2131887076;
        public static final int whoops_we_had_a_problem = 2131887084;
    }
}
