package com.talnelin.pda.login;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int spinnerOptionTime = 2130903041;

        private array() {
        }
    }

    public static final class color {
        public static final int black10 = 2131099685;
        public static final int black20 = 2131099686;
        public static final int black25 = 2131099687;
        public static final int black30 = 2131099688;
        public static final int black40 = 2131099689;
        public static final int black50 = 2131099691;
        public static final int black60 = 2131099692;
        public static final int black70 = 2131099693;
        public static final int black75 = 2131099694;
        public static final int black80 = 2131099695;
        public static final int black90 = 2131099696;
        public static final int btn_gray_ab = 2131099705;
        public static final int color_offline = 2131099733;
        public static final int color_online = 2131099734;
        public static final int color_warning = 2131099738;
        public static final int green = 2131099800;
        public static final int red = 2131100313;
        public static final int yellow = 2131100386;
        public static final int yto_page_bg = 2131100387;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_corner_white_8 = 2131230817;
        public static final int button_selector = 2131230844;
        public static final int color_keyboard_text_cleck = 2131230850;
        public static final int color_led_time_tag_text_check = 2131230851;
        public static final int edit_selector = 2131230859;
        public static final int ic_arrow = 2131230870;
        public static final int icon_apply_dimiss = 2131230905;
        public static final int icon_applying = 2131230906;
        public static final int icon_check_update = 2131230909;
        public static final int icon_close_led_power = 2131230910;
        public static final int icon_confirm_device = 2131230911;
        public static final int icon_edit = 2131230912;
        public static final int icon_history_query_waill_item_stroke_gb = 2131230913;
        public static final int icon_keyboard_all_same_bg = 2131230917;
        public static final int icon_keyboard_del_svg = 2131230918;
        public static final int icon_layer_keyboard_del_svg = 2131230919;
        public static final int icon_layer_retry_open_led_svg = 2131230920;
        public static final int icon_loading_qr_svg = 2131230921;
        public static final int icon_login_station_bg_svg = 2131230922;
        public static final int icon_net_check = 2131230923;
        public static final int icon_net_test_logo = 2131230924;
        public static final int icon_op_tip = 2131230925;
        public static final int icon_open_led_power = 2131230926;
        public static final int icon_query_wail_num_bg = 2131230927;
        public static final int icon_query_waill_item_stroke_gb = 2131230928;
        public static final int icon_retry_open_led_svg = 2131230930;
        public static final int icon_search_go_back = 2131230931;
        public static final int icon_setting = 2131230932;
        public static final int icon_stage_normal = 2131230933;
        public static final int icon_stage_press = 2131230934;
        public static final int icon_submit_normal = 2131230935;
        public static final int icon_submit_press = 2131230936;
        public static final int icon_to_arrow_left = 2131230939;
        public static final int icon_to_arrow_right = 2131230940;
        public static final int icon_to_setting = 2131230941;
        public static final int icon_yikaitong = 2131230942;
        public static final int image_guide_verify = 2131230943;
        public static final int image_keyboard = 2131230944;
        public static final int img_fou = 2131230946;
        public static final int img_shi = 2131230951;
        public static final int img_wurenzhishou = 2131230952;
        public static final int layer_list_check_update = 2131230954;
        public static final int layer_list_net_check = 2131230955;
        public static final int layer_search_go_back = 2131230958;
        public static final int login_bg_down = 2131230959;
        public static final int login_common_border_shape = 2131230960;
        public static final int selector_theme_gray_bg = 2131231046;
        public static final int shape_apply_bg = 2131231048;
        public static final int shape_bg_f2f3f4_round_6dp = 2131231049;
        public static final int shape_fetch_code_help_bg = 2131231060;
        public static final int shape_line_nor = 2131231061;
        public static final int shape_line_press = 2131231062;
        public static final int shape_logtin_btn = 2131231063;
        public static final int shape_net_test_yellow_btn = 2131231064;
        public static final int shape_query_waybill_big_tips_bg = 2131231067;
        public static final int shape_query_waybill_big_tips_no_find_bg = 2131231068;
        public static final int shape_query_waybill_item_top_bg = 2131231069;
        public static final int shape_query_waybill_item_top_gray_bg = 2131231070;
        public static final int shape_rect_white_layout = 2131231071;
        public static final int shape_round_apply = 2131231072;
        public static final int shape_round_gray_keyboard = 2131231078;
        public static final int shape_round_gray_keyboard_all_state = 2131231079;
        public static final int shape_round_gray_keyboard_enter_all_state = 2131231080;
        public static final int shape_round_gray_keyboard_enter_select = 2131231081;
        public static final int shape_round_gray_keyboard_enter_un_select = 2131231082;
        public static final int shape_round_gray_keyboard_select = 2131231083;
        public static final int shape_round_gray_keyboard_un_select = 2131231084;
        public static final int shape_round_gray_solid_stroke = 2131231088;
        public static final int shape_round_gray_solid_stroke_search = 2131231089;
        public static final int shape_round_gray_solid_tag = 2131231090;
        public static final int shape_round_gray_stroke = 2131231091;
        public static final int shape_round_gray_stroke_4 = 2131231092;
        public static final int shape_round_gray_stroke_search_tag = 2131231093;
        public static final int shape_round_orange_stroke = 2131231096;
        public static final int shape_round_red_stroke = 2131231098;
        public static final int shape_round_stroke_query_waybill_bg = 2131231099;
        public static final int shape_round_stroke_query_waybill_close_led_bg = 2131231100;
        public static final int shape_round_stroke_query_waybill_open_led_bg = 2131231101;
        public static final int shape_round_white_solid = 2131231105;
        public static final int shape_round_white_solid_8dp = 2131231106;
        public static final int shape_round_white_solid_stroke = 2131231107;
        public static final int shape_setting_gray_btn = 2131231108;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btnExpressManager = 2131296409;
        public static final int btnLanguage = 2131296410;
        public static final int btnNoBodySet = 2131296411;
        public static final int btnQueryHistory = 2131296412;
        public static final int btn_about = 2131296414;
        public static final int btn_add = 2131296415;
        public static final int btn_back = 2131296416;
        public static final int btn_core_setting = 2131296417;
        public static final int btn_exception = 2131296418;
        public static final int btn_led_setting = 2131296419;
        public static final int btn_re_submit_apply = 2131296422;
        public static final int btn_reduce = 2131296423;
        public static final int btn_setting = 2131296427;
        public static final int button_light = 2131296431;
        public static final int button_light_second = 2131296432;
        public static final int button_second = 2131296433;
        public static final int clBigTipsGroup = 2131296467;
        public static final int common_recycler = 2131296478;
        public static final int etEndTime = 2131296579;
        public static final int etStartTime = 2131296580;
        public static final int etText = 2131296581;
        public static final int et_apply_content = 2131296582;
        public static final int et_nv_error_content = 2131296584;
        public static final int et_station_code = 2131296586;
        public static final int evContent = 2131296587;
        public static final int evNumberShow = 2131296588;
        public static final int evTest = 2131296589;
        public static final int flHelpTips = 2131296605;
        public static final int fragmentContainer = 2131296612;
        public static final int guide_first = 2131296625;
        public static final int guide_second = 2131296626;
        public static final int im_gate = 2131296645;
        public static final int imgBack = 2131296647;
        public static final int imgCent = 2131296648;
        public static final int imgNo = 2131296650;
        public static final int imgYes = 2131296651;
        public static final int img_context = 2131296652;
        public static final int img_logo_title = 2131296656;
        public static final int img_qr_code = 2131296657;
        public static final int ivExpressType = 2131296672;
        public static final int ivMore = 2131296673;
        public static final int ivMoreClose = 2131296674;
        public static final int ivQRCode = 2131296675;
        public static final int ivQRLoading = 2131296676;
        public static final int iv_apply_arrow = 2131296677;
        public static final int iv_apply_icon = 2131296678;
        public static final int iv_icon = 2131296683;
        public static final int iv_name_icon = 2131296686;
        public static final int keyboard_view = 2131296702;
        public static final int lg_other_bottom = 2131296714;
        public static final int listView = 2131296722;
        public static final int ll = 2131296724;
        public static final int llConnectComplete = 2131296725;
        public static final int llContent = 2131296726;
        public static final int llExpressNum = 2131296727;
        public static final int llRoot = 2131296728;
        public static final int llTestDelayClose = 2131296729;
        public static final int llUserInfo = 2131296730;
        public static final int llVoiceLanguage = 2131296731;
        public static final int ll_key_board = 2131296739;
        public static final int ll_light_test = 2131296740;
        public static final int ll_light_time = 2131296741;
        public static final int ll_station = 2131296747;
        public static final int lvLedControl = 2131296756;
        public static final int lvLedControlTwo = 2131296757;
        public static final int netTestResult = 2131296840;
        public static final int rlEditGroup = 2131296915;
        public static final int root = 2131296916;
        public static final int rootView = 2131296917;
        public static final int ryTag = 2131296923;
        public static final int second_10 = 2131296946;
        public static final int second_120 = 2131296947;
        public static final int second_15 = 2131296948;
        public static final int second_20 = 2131296949;
        public static final int second_30 = 2131296950;
        public static final int second_60 = 2131296951;
        public static final int selectChinese = 2131296952;
        public static final int selectEnglish = 2131296953;
        public static final int selectMix = 2131296954;
        public static final int spOpTime = 2131296976;
        public static final int status_view = 2131297006;
        public static final int switch_btn = 2131297017;
        public static final int tbOpenNobodyFun = 2131297034;
        public static final int tb_light_set = 2131297035;
        public static final int test_result = 2131297040;
        public static final int topColor = 2131297071;
        public static final int tvAllCount = 2131297083;
        public static final int tvBaseStation = 2131297084;
        public static final int tvBatteryValue = 2131297085;
        public static final int tvBottomTips = 2131297086;
        public static final int tvCancel = 2131297087;
        public static final int tvCheckUpdate = 2131297088;
        public static final int tvCimStatus = 2131297089;
        public static final int tvClean = 2131297090;
        public static final int tvCloseDelayClose = 2131297091;
        public static final int tvCloseLed = 2131297092;
        public static final int tvComplete = 2131297093;
        public static final int tvContext = 2131297095;
        public static final int tvDPK = 2131297096;
        public static final int tvDeviceStateValue = 2131297097;
        public static final int tvDoLightTime = 2131297098;
        public static final int tvDoorStateValue = 2131297099;
        public static final int tvDoorStatus = 2131297100;
        public static final int tvDoorVersion = 2131297101;
        public static final int tvExistApp = 2131297103;
        public static final int tvExistWarehouse = 2131297104;
        public static final int tvExit = 2131297105;
        public static final int tvExpressNum = 2131297106;
        public static final int tvExpressTakeCode = 2131297107;
        public static final int tvExpressTime = 2131297108;
        public static final int tvExpressType = 2131297109;
        public static final int tvIcp = 2131297110;
        public static final int tvIpAddress = 2131297111;
        public static final int tvJD = 2131297112;
        public static final int tvJDV = 2131297113;
        public static final int tvJT = 2131297114;
        public static final int tvJump = 2131297115;
        public static final int tvLEDCode = 2131297116;
        public static final int tvLedColorValue = 2131297117;
        public static final int tvLedFunTips = 2131297118;
        public static final int tvLinkName = 2131297119;
        public static final int tvNetTestCountResultName = 2131297123;
        public static final int tvNetTips = 2131297124;
        public static final int tvNetWorkTest = 2131297125;
        public static final int tvNotifyCloseLed = 2131297126;
        public static final int tvNotifyFailTitle = 2131297127;
        public static final int tvNotifyOpenLed = 2131297128;
        public static final int tvNum0 = 2131297129;
        public static final int tvNum1 = 2131297130;
        public static final int tvNum2 = 2131297131;
        public static final int tvNum3 = 2131297132;
        public static final int tvNum4 = 2131297133;
        public static final int tvNum5 = 2131297134;
        public static final int tvNum6 = 2131297135;
        public static final int tvNum7 = 2131297136;
        public static final int tvNum8 = 2131297137;
        public static final int tvNum9 = 2131297138;
        public static final int tvNumClean = 2131297139;
        public static final int tvNumDel = 2131297140;
        public static final int tvNumEnd = 2131297141;
        public static final int tvNumLine = 2131297142;
        public static final int tvOK = 2131297143;
        public static final int tvOpenLed = 2131297144;
        public static final int tvOpenLedTime = 2131297145;
        public static final int tvOutLogin = 2131297146;
        public static final int tvPhone = 2131297147;
        public static final int tvPickCode = 2131297148;
        public static final int tvQueryContent = 2131297149;
        public static final int tvQueryLedCode = 2131297150;
        public static final int tvQueryPower = 2131297151;
        public static final int tvQueryRecordTips = 2131297152;
        public static final int tvQueryResult = 2131297153;
        public static final int tvQueryTime = 2131297154;
        public static final int tvQueryTimeTips = 2131297155;
        public static final int tvQueryWaybillNum = 2131297156;
        public static final int tvReScan = 2131297157;
        public static final int tvResetSearch = 2131297158;
        public static final int tvRetryLed = 2131297159;
        public static final int tvSF = 2131297160;
        public static final int tvSNNumber = 2131297161;
        public static final int tvSearch = 2131297162;
        public static final int tvSetting = 2131297163;
        public static final int tvSignalStatus = 2131297164;
        public static final int tvSmokeStateValue = 2131297165;
        public static final int tvSmokeStatus = 2131297166;
        public static final int tvStartTips = 2131297167;
        public static final int tvStartUse = 2131297168;
        public static final int tvStationName = 2131297169;
        public static final int tvStationStateValue = 2131297170;
        public static final int tvTackCode = 2131297171;
        public static final int tvTag = 2131297172;
        public static final int tvTakeType = 2131297173;
        public static final int tvTestDelayClose = 2131297174;
        public static final int tvTimeoutTitle = 2131297175;
        public static final int tvTips1 = 2131297176;
        public static final int tvTips2 = 2131297177;
        public static final int tvTop = 2131297179;
        public static final int tvTopTips = 2131297180;
        public static final int tvUrgentStateValue = 2131297181;
        public static final int tvUrgentStatus = 2131297182;
        public static final int tvUserName = 2131297183;
        public static final int tvUserPhone = 2131297184;
        public static final int tvUserPhoneLast = 2131297185;
        public static final int tvVersionCodeStr = 2131297186;
        public static final int tvVersionName = 2131297187;
        public static final int tvWaybillNumber = 2131297188;
        public static final int tvWaybillNumberValue = 2131297189;
        public static final int tvYT = 2131297190;
        public static final int tvYTG = 2131297191;
        public static final int tv_all_close = 2131297192;
        public static final int tv_all_light = 2131297193;
        public static final int tv_app_code = 2131297194;
        public static final int tv_apply_edit_title = 2131297195;
        public static final int tv_apply_fail_msg = 2131297196;
        public static final int tv_apply_msg_title = 2131297197;
        public static final int tv_apply_text_content = 2131297198;
        public static final int tv_apply_text_title = 2131297199;
        public static final int tv_apply_title1 = 2131297200;
        public static final int tv_apply_title2 = 2131297201;
        public static final int tv_check_update = 2131297206;
        public static final int tv_connect = 2131297209;
        public static final int tv_connect_status = 2131297210;
        public static final int tv_device_no = 2131297214;
        public static final int tv_error = 2131297219;
        public static final int tv_group_left = 2131297220;
        public static final int tv_group_right = 2131297221;
        public static final int tv_latest_no = 2131297224;
        public static final int tv_light = 2131297225;
        public static final int tv_light_ip = 2131297226;
        public static final int tv_light_second = 2131297227;
        public static final int tv_speed = 2131297240;
        public static final int tv_station_code = 2131297241;
        public static final int tv_submit = 2131297242;
        public static final int tv_text = 2131297243;
        public static final int tv_text2 = 2131297244;
        public static final int tv_tip = 2131297246;
        public static final int tv_tip_right = 2131297247;
        public static final int tv_use_tips = 2131297249;
        public static final int vCenterLine = 2131297270;
        public static final int vEmptyV = 2131297271;
        public static final int vLeftBg = 2131297272;
        public static final int vLine = 2131297273;
        public static final int vLineOne = 2131297274;
        public static final int vLineTwo = 2131297275;
        public static final int vPointBOne = 2131297276;
        public static final int vPointOne = 2131297277;
        public static final int vPointTwo = 2131297278;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_door_dialog = 2131492894;
        public static final int activity_guide_first = 2131492895;
        public static final int activity_guide_setting = 2131492896;
        public static final int activity_home_query_code_box = 2131492897;
        public static final int activity_home_query_code_led_pad = 2131492898;
        public static final int activity_home_query_code_pad = 2131492899;
        public static final int activity_net_speed = 2131492900;
        public static final int activity_q_r_code_login = 2131492901;
        public static final int activity_query_waybill_number = 2131492902;
        public static final int activity_setting = 2131492903;
        public static final int activity_splash = 2131492904;
        public static final int activity_test_key_board = 2131492905;
        public static final int content_main = 2131492918;
        public static final int dialog_change_light_mode_tip = 2131492935;
        public static final int dialog_common_tip = 2131492937;
        public static final int dialog_nobody_pairing_devices_qr_code = 2131492941;
        public static final int dialog_verify = 2131492943;
        public static final int fragment_about = 2131492945;
        public static final int fragment_exception = 2131492947;
        public static final int fragment_express_manager = 2131492948;
        public static final int fragment_help = 2131492949;
        public static final int fragment_hyco = 2131492950;
        public static final int fragment_led_setting = 2131492951;
        public static final int fragment_net_test = 2131492952;
        public static final int fragment_nobody_setting = 2131492953;
        public static final int fragment_query_history = 2131492954;
        public static final int include_connect_complete = 2131492955;
        public static final int include_edit_ui_s = 2131492956;
        public static final int include_guide_first = 2131492957;
        public static final int include_guide_second = 2131492958;
        public static final int item_fetch_code_card_box = 2131492963;
        public static final int item_fetch_code_card_led_box = 2131492964;
        public static final int item_fetch_code_card_pad = 2131492965;
        public static final int item_fetch_code_card_pad_new = 2131492966;
        public static final int item_fetch_code_card_title_time_pad = 2131492967;
        public static final int item_op_net_speed = 2131492968;
        public static final int item_tag_query_history_pad = 2131492969;
        public static final int item_time_spinner = 2131492970;
        public static final int layout_item_apply_edit = 2131492987;
        public static final int layout_item_apply_text = 2131492988;
        public static final int layout_item_apply_title1 = 2131492989;
        public static final int layout_item_apply_title2 = 2131492990;
        public static final int layout_submit_apply_fail2 = 2131492992;
        public static final int layout_submit_applying = 2131492993;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int btn_normal = 2131558402;
        public static final int btn_pressed = 2131558403;
        public static final int edit_editable_false = 2131558411;
        public static final int edit_focused = 2131558412;
        public static final int edit_normal = 2131558413;
        public static final int ic_apply_down_arrow = 2131558414;
        public static final int ic_del = 2131558418;
        public static final int icon_keyboard_tips = 2131558437;
        public static final int icon_qc = 2131558442;
        public static final int icon_splash_bg = 2131558446;
        public static final int icon_station_logo_login = 2131558447;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int about = 2131755035;
        public static final int access_deny = 2131755036;
        public static final int applying_fail_tip = 2131755067;
        public static final int applying_tip = 2131755068;
        public static final int auditing = 2131755069;
        public static final int auto_device_apply = 2131755070;
        public static final int confirm_tip = 2131755135;
        public static final int connect = 2131755136;
        public static final int connect_failed = 2131755137;
        public static final int connecting = 2131755139;
        public static final int device_model = 2131755151;
        public static final int disconnect = 2131755154;
        public static final int error_username = 2131755158;
        public static final int has_connected = 2131755163;
        public static final int has_scanned_tip = 2131755164;
        public static final int hint_password = 2131755167;
        public static final int hint_valCode = 2131755168;
        public static final int hit_username = 2131755169;
        public static final int last_step = 2131755175;
        public static final int login = 2131755182;
        public static final int logining = 2131755186;
        public static final int null_username_pwd = 2131755261;
        public static final int null_verify_code = 2131755262;
        public static final int re_connect = 2131755278;
        public static final int stop_connect = 2131755309;
        public static final int version = 2131755324;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131820553;
        public static final int CommonButton = 2131820823;
        public static final int CommonEdit = 2131820824;
        public static final int CommonText = 2131820825;
        public static final int HorizontalLineStyle = 2131820840;
        public static final int SplashStyle = 2131820953;
        public static final int VerticalLineStyle = 2131821295;
        public static final int keypadText = 2131821656;
        public static final int life_spinner_style = 2131821657;
        public static final int main_text_button_Style = 2131821658;
        public static final int setting_item_content_Style = 2131821668;
        public static final int setting_line_hor_Style = 2131821669;
        public static final int setting_text_button_Style = 2131821670;
        public static final int setting_text_button_Style_led_time = 2131821671;
        public static final int setting_text_normal_Style = 2131821672;
        public static final int setting_text_title_Style = 2131821673;

        private style() {
        }
    }
}
