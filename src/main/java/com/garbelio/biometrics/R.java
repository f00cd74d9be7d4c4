package com.garbelio.biometrics;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int biometricsStringId1;
        public static final int biometricsStringId2;
        public static final int biometricsStringId3;

        static {
            biometricsStringId1 = 2131886161;
            biometricsStringId2 = 2131886490;
            biometricsStringId3 = 2131886518;
        }

        private string() {
        }
    }
}
