package com.garbelio.analytics;

public final class R {
    private R() {}
    public static final class string {
        private string() {}

        public static final int app_name = 2131886149;
        public static final int apps_flyer_sdk_key = 2131886153;
        public static final int collectionUrl = 2131886212;
        public static final int csaName = 2131886359;
    }
}
