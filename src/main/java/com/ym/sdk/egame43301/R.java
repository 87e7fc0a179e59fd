package com.ym.sdk.egame43301;

public final class R {
	public static final class color {
		public static final int colorAccent = 0x7f090000;
		public static final int colorPrimary = 0x7f090001;
		public static final int colorPrimaryDark = 0x7f090002;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f070007;
		public static final int activity_vertical_margin = 0x7f070009;
	}

	public static final class drawable {
		public static final int ic_launcher = 0x7f020016;
	}

	public static final class string {
		public static final int APP_PROXY_NAME = 0x7f0a0000;
		public static final int PAY_PLUGINS = 0x7f0a0001;
		public static final int SDK_EXIT = 0x7f0a0002;
		public static final int SDK_EXITWITHJIDI = 0x7f0a0003;
		public static final int USER_PLUGINS = 0x7f0a0004;
		public static final int app_name = 0x7f0a000d;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f080000;
		public static final int AppTheme = 0x7f080001;
	}
}
