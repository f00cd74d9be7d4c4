package com.garbelio.product;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int firstStringId = 2131886921;
        public static final int secondStringId = 2131886922;

        private string() {
        }
    }
}
