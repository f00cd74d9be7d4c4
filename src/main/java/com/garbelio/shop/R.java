package com.garbelio.shop;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int stringResId = 2131886920;

        private string() {
        }
    }
}
