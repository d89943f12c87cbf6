package com.talnelin.station.device;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int sd_fade_in = 2130772038;
    public static final int sd_fade_out = 2130772039;
  }

  public static final class color {
    private color() {}

    public static final int webview_colorPrimary = 2131100367;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_icon_friends = 2131230881;
    public static final int ic_icon_save_photos = 2131230883;
    public static final int ic_icon_wechat = 2131230886;
    public static final int sd_bg_company_back = 2131231037;
    public static final int ytsd_qrcode = 2131231153;
    public static final int yz_image_selector_action_btn = 2131231171;
    public static final int yz_image_selector_default_image = 2131231172;
    public static final int yz_image_selector_folder_checked = 2131231173;
    public static final int yz_image_selector_folder_select_indicator = 2131231174;
    public static final int yz_image_selector_ic_arrow_back_white_24dp = 2131231175;
    public static final int yz_image_selector_ic_photo_camera_white_48dp = 2131231176;
    public static final int yz_image_selector_image_selected = 2131231177;
    public static final int yz_image_selector_image_unselected = 2131231178;
    public static final int yz_image_selector_popup_background = 2131231179;
  }

  public static final class id {
    private id() {}

    public static final int fl_web_container = 2131296608;
    public static final int iv_download = 2131296682;
    public static final int iv_pengyou = 2131296687;
    public static final int iv_pengyouquan = 2131296688;
    public static final int iv_share_image = 2131296699;
    public static final int selector_button_confirm = 2131296958;
    public static final int tv_close = 2131297207;
    public static final int tv_content = 2131297211;
    public static final int tv_download = 2131297215;
    public static final int tv_hint = 2131297222;
    public static final int tv_share_type_title = 2131297238;
    public static final int tv_time = 2131297245;
    public static final int tv_title = 2131297248;
    public static final int v_line = 2131297279;
  }

  public static final class layout {
    private layout() {}

    public static final int dialog_coupon_share = 2131492938;
    public static final int sd_activity_yz_web = 2131493068;
    public static final int sd_image_selector_action = 2131493069;
    public static final int sd_item_choose = 2131493070;
    public static final int sd_item_express_list = 2131493071;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int app_logo = 2131558400;
    public static final int bt_scan_light = 2131558401;
    public static final int qr_code_new = 2131558468;
  }

  public static final class string {
    private string() {}

    public static final int camera_temp_file_error = 2131755075;
    public static final int msg_no_camera = 2131755223;
    public static final int selector_action_done = 2131755281;
    public static final int selector_caption = 2131755282;
    public static final int selector_folder_all = 2131755283;
    public static final int selector_permission_error = 2131755284;
    public static final int selector_preview = 2131755285;
    public static final int selector_reach_max_image_hint = 2131755286;
    public static final int tip_take_photo = 2131755317;
  }

  public static final class style {
    private style() {}

    public static final int AnimationPreview = 2131820552;
  }
}
