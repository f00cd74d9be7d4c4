package androidx.fragment;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }
    }

    public static final class animator {
        public static final int a = 2130837513;
        public static final int b = 2130837514;
        public static final int c = 2130837515;
        public static final int d = 2130837516;
        public static final int e = 2130837517;
        public static final int f = 2130837518;

        private animator() {
        }
    }

    public static final class id {
        public static final int a = 2131362296;
        public static final int b = 2131362779;
        public static final int c = 2131363019;

        private id() {
        }
    }

    public static final class styleable {
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;
        public static final int[] a = {16842755, 16842960, 16842961};
        public static final int f = 0;
        public static final int g = 1;
        public static final int[] e = {16842755, 16842961};

        private styleable() {
        }
    }
}
