package com.garbelio.departments;

public final class R {

    private R() {}

    public static final class attr {

        private attr() {}
    }

    public static final class drawable {

        public static final int drawableResId = 0x7f080129;

        private drawable() {}
    }

    public static final class string {

        public static final int firstStringResId = 0x7f120109;

        public static final int secondStringResId = 0x7f120133;

        private string() {}
    }

    public static final class styleable {

        public static final int[] styleableAttrs = { 0x7f04042b };

        private styleable() {}
    }
}
