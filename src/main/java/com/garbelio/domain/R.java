package com.garbelio.domain;

public final class R {
  private R() {
  }

  public static final class raw {
    public static final int default_configuration = 0x7f110000;

    private raw() {
    }
  }

  public static final class string {
    public static final int airship_debug_key = 0x7f120040;

    public static final int airship_debug_secret = 0x7f120041;

    public static final int airship_release_key = 0x7f120042;

    public static final int airship_release_secret = 0x7f120043;

    public static final int app_name = 0x7f120045;

    public static final int app_scheme = 0x7f120046;

    public static final int brand_a_z = 0x7f120063;

    public static final int check_eligibility = 0x7f120077;

    public static final int choice_of_ways = 0x7f120079;

    public static final int close_menu_description = 0x7f120082;

    public static final int config_url = 0x7f120099;

    public static final int consent_id = 0x7f1200a2;

    public static final int constructor_key = 0x7f1200a4;

    public static final int constructor_service_url = 0x7f1200a7;

    public static final int copied_to_clipboard = 0x7f12010e;

    public static final int credit_provider_message = 0x7f120114;

    public static final int criteo_partner_id = 0x7f120116;

    public static final int default_base_config = 0x7f120127;

    public static final int default_base_cui = 0x7f120128;

    public static final int default_config = 0x7f120129;

    public static final int default_cui_path = 0x7f12012a;

    public static final int default_firebase_config = 0x7f12012d;

    public static final int default_host = 0x7f12012e;

    public static final int default_scheme = 0x7f120131;

    public static final int error_content_failed_to_load = 0x7f12014f;

    public static final int error_generic_server_error = 0x7f120150;

    public static final int error_generic_splash_error = 0x7f120151;

    public static final int error_generic_title = 0x7f120152;

    public static final int error_icon_description = 0x7f120154;

    public static final int error_network_error = 0x7f120156;

    public static final int error_network_retry = 0x7f120157;

    public static final int error_try_again = 0x7f120158;

    public static final int fb_client_token = 0x7f1201a1;

    public static final int fb_id = 0x7f1201a2;

    public static final int find_more_title = 0x7f1201ab;

    public static final int fullscreen_description = 0x7f1201c3;

    public static final int highest_rated = 0x7f1201f7;

    public static final int ios_app_id = 0x7f120207;

    public static final int most_relevant = 0x7f120271;

    public static final int new_customer = 0x7f1202b4;

    public static final int new_in = 0x7f1202b5;

    public static final int pause_description = 0x7f120305;

    public static final int play_description = 0x7f120307;

    public static final int price_high_to_low = 0x7f12030e;

    public static final int price_low_to_high = 0x7f12030f;

    public static final int prod_base_config = 0x7f120310;

    public static final int prod_default_config = 0x7f120311;

    public static final int prod_host = 0x7f120312;

    public static final int prod_secret_key = 0x7f120313;

    public static final int rewind_description = 0x7f120325;

    public static final int secret_key = 0x7f120339;

    public static final int taggstar_experience_id = 0x7f120378;

    public static final int taggstar_site_key = 0x7f120379;

    public static final int thumbnail = 0x7f120381;

    public static final int update_force_text = 0x7f1203d8;

    public static final int user_agent_name = 0x7f1203e0;

    public static final int video_preview_description = 0x7f1203e5;

    public static final int you_can_pay_later = 0x7f1203f0;

    private string() {
    }
  }
}
