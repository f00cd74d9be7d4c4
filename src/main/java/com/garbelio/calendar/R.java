package com.garbelio.calendar;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int calendarStringId1;
        public static final int calendarStringId2;
        public static final int calendarStringId3;
        public static final int calendarStringId4;

        static {
            calendarStringId1 = 2131886182;
            calendarStringId2 = 2131886183;
            calendarStringId3 = 2131886205;
            calendarStringId4 = 2131886939;
        }

        private string() {
        }
    }
}
