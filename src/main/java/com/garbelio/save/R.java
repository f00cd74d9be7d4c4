package com.garbelio.save;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int firstStringId;

        public static final int secondStringId;

        public static final int thirdStringId;

        private string() {
        }

        static {
            firstStringId = 2131886355;
            secondStringId = 2131886892;
            thirdStringId = 2131887085;
        }
    }
}
