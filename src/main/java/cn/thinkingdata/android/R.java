package cn.thinkingdata.android;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131165200;
    }

    public static final class id {
        private id() {
        }

        public static final int thinking_analytics_tag_view_value = 2130968834;
        public static final int thinking_analytics_tag_view_fragment_name = 2130968829;
        public static final int thinking_analytics_tag_view_id = 2130968830;
        public static final int thinking_analytics_tag_view_ignored = 2130968831;
        public static final int thinking_analytics_tag_view_onclick_timestamp = 2130968832;
        public static final int thinking_analytics_tag_view_properties = 2130968833;
    }
}
