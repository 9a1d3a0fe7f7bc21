package tech.veldetor.meeting.somosdk;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int toast_bg_normal = 0x7f080272;
        public static final int toast_bg_warn = 0x7f080273;
    }
}
