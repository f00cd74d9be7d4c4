package com.garbelio.basket;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int basketStringResId = 2131886159;
    }
}
