package com.talnelin.station.sdk;

public final class R {

	private R() {
	}

	public static final class raw {

		/**
		 * Private constructor to prevent instantiation.
		 */
		private raw() {
		}

		public static final int door_has_open = 2131689482;
        public static final int led_blue = 2131689491;
        public static final int led_green = 2131689492;
        public static final int led_red = 2131689493;
        public static final int music_enter = 2131689495;
        public static final int music_key = 2131689496;
        public static final int no_packege = 2131689498;
        public static final int open_out_ware = 2131689501;
        public static final int open_success = 2131689502;
        public static final int start_door_system = 2131689519;
        public static final int stop_door_system = 2131689523;
    }
	
}
