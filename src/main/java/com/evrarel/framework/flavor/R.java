package com.evrarel.framework.flavor;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int num_appicon_slot = 2130837520;

    }

    public static final class string {
        private string() {}

        public static int app_name = 2131296287;
         public static int flavor = 2131296297;
    }
}
