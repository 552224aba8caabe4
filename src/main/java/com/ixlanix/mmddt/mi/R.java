package com.ixlanix.mmddt.mi;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg_announceview=0x7f020000;
        public static final int btn_back_normal_nor=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int setting_notice=0x7f020003;
    }
    public static final class id {
        public static final int announce_web=0x7f060002;
        public static final int btn_announce_back=0x7f060001;
        public static final int button_layout=0x7f060000;
    }
    public static final class layout {
        public static final int announce_webview=0x7f030000;
    }
    public static final class string {
        public static final int ad_tracking_sdk_appid=0x7f040001;
        public static final int ad_tracking_sdk_channelid=0x7f040002;
        public static final int app_name=0x7f040000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
        public static final int Theme_dialog=0x7f050002;
    }
}
