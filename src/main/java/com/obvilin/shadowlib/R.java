package com.obvilin.shadowlib;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int hl_bottomShow = 2130969347;
        public static final int hl_cardCornerRadius = 2130969348;
        public static final int hl_leftShow = 2130969349;
        public static final int hl_rightShow = 2130969350;
        public static final int hl_shadowColor = 2130969351;
        public static final int hl_shadowRadius = 2130969352;
        public static final int hl_shadowSolidColor = 2130969353;
        public static final int hl_topShow = 2130969354;
        private attr() {
        }
    }

    public static final class string {

        public static final int app_name = 2131755065;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] ShadowLayout = new int[]{R.attr.hl_bottomShow, R.attr.hl_cardCornerRadius, R.attr.hl_leftShow, R.attr.hl_rightShow, R.attr.hl_shadowColor, R.attr.hl_shadowRadius, R.attr.hl_shadowSolidColor, R.attr.hl_topShow};

        public static final int ShadowLayout_hl_bottomShow = 0;
        public static final int ShadowLayout_hl_cardCornerRadius = 1;
        public static final int ShadowLayout_hl_leftShow = 2;
        public static final int ShadowLayout_hl_rightShow = 3;
        public static final int ShadowLayout_hl_shadowColor = 4;
        public static final int ShadowLayout_hl_shadowRadius = 5;
        public static final int ShadowLayout_hl_shadowSolidColor = 6;
        public static final int ShadowLayout_hl_topShow = 7;
        private styleable() {
        }
    }
}
