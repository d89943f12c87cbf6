/*
 * Defines the string keys that name event types, such as the type held by MainEvent, with a few
 * top-level keys and the rest grouped into nested interfaces by area. Every field is implicitly
 * public static final because it sits in an interface, so each value is a compile-time constant
 * that is copied into the code using it, and changing a value means rebuilding its users. The
 * group is not reliably encoded in the text (Main.TYPE_HOME_REFRESH is "home_refresh"), so refer
 * to the constant rather than the literal.
 */
package com.talnelin.station.sdk.event;

/**
 * @explain : eventBus事件类型常量
 */
public interface EventType {

    /**
     * Keys are told apart only by their text, so a new key must use a value that no other field
     * here, nested or top-level, already holds.
     */
    String TYPE_FINISH_ALL = "finish_all";

    String TYPE_LAZY_LOAD_RESET = "lazy_load_reset";

    String TYPE_LOGOUT = "logout";

    /**
     * 推出卸车操作页面
     */
    String TYPE_OP_OUT = "op_out";

    /**
     * 1. MainActivity 相关
     */
    interface Main {
        /**
         * 微信登录成功
         */
        String TYPE_WX_LOGIN_SUCCESS = "main_wx_login_success";

        /**
         * 切换站点
         */
        String TYPE_SWITCH_STATION = "main_switch_station";

        /**
         * 触发完成请求集合
         */
        String TYPE_MAIN_ORDER = "main_order";

        /**
         * 触发数据数量
         */
        String TYPE_MAIN_COUNT = "main_count";

        /**
         * 完结消费者智能问答学习
         */
        String TYPE_MAIN_CONSUME_QA_STUDY = "main_finish_consume_qa_study";

        /**
         * 完结学习
         */
        String TYPE_MAIN_EXIT_STUDY = "main_finish_study";

        /**
         * 订单揽收
         */
        String TYPE_ORDER_PICK_UP = "main_order_pick_up";


        /**
         * 主页数量同步
         */
        String TYPE_HOME_REFRESH = "home_refresh";

        /**
         * 子包裹类型tab刷新
         */
        String TYPE_TAB_PACK_TYPE = "main_tab_pack_type";

        /**
         * 包裹管理二级refresh
         */
        String TYPE_TAB_PARCEL = "main_tab_parcel";
    }

    /**
     * 2.数据下载
     */
    interface DataDownload {
        /**
         * 异常小件数据下载
         */
        String TYPE_BIG_SMALL_PROBLEM = "type_big_small_problem";

        /**
         * 违禁品数据下载
         */
        String TYPE_CONTRABAND = "type_contraband";

        /**
         * 快递数据下载
         */
        String TYPE_EXPRESS = "type_express";
    }


    /**
     * 3.包裹模块
     */
    interface Parcel {
        /**
         *  接收到预分拣新包裹
         */
        String TYPE_NEW_ORDER = "TYPE_NEW_ORDER";
    }


    /**
     * 4.数据上传
     */
    interface DataUpload {
        /**
         * 数据自动上传
         */
        String TYPE_AUTO_UPLOAD = "auto_upload";
    }


    /**
     * 5.包裹管理模块
     */
    interface Pack {
        /**
         * 保存问题件扫描的包裹数量记录
         */
        String TYPE_PACKAGE_PROBLEM_REPORT = "3001";

        /**
         * 更新问题件扫描的包裹数量记录
         */
        String TYPE_PACKAGE_PROBLEM_REPORT_INFO = "report_info";

        /**
         * 包裹管理刷新
         */
        String TYPE_PACKAGE_REFRESH = "package_refresh";

        /**
         * 包裹剩余时长刷新
         */
        String TYPE_PACK_REMAIN = "pack_remain";
    }

    /**
     * 6.异常投诉资源的信息
     */
    interface Complain {
        /**
         * 重新加载投诉List
         */
        public static final String TYPE_REFESH = "TYPE_REFESH";
    }

    /**
     * 7.上传图片模块
     */
    interface Image {
        /**
         * 上传现场图片
         */
        public static final String TYPE_IMAGE_UPLOAD = "image_upload";

        /**
         * 停止图片上传
         */
        public static final String STOP = "image_stop";
    }


    /**
     * 8.扫描问题件
     */
    interface Problem {
        /**
         * 问题件扫描结果
         */
        String TYPE_PROBLEM_RESULT = "problem_scan_result";
    }


    /**
     * 9.支付
     */
    interface Pay {
        /**
         * 微信-支付结果
         */
        String TYPE_WX_PAY_RESULT = "wx_pay_result";
    }


    /**
     * 10.视频
     */
    interface Video {
        /**
         * 设置默认上传时间
         */
        String TYPE_VIDEO_SETTING_TIME = "type_video_setting_time";
    }


    /**
     * 11.消息
     */
    interface Op {
        /**
         * 推送异常扫描结果到扫描页面做展示
         */
        String TYPE_SHOW_RESULT = "type_show_result";

        /**
         * 异常快件大批量调用
         */
        String TYPE_OUT_AB_NORMAL_BATCH = "op_out_ab_normal_batch";

        /**
         * 装车弹窗信息回调
         */
        String TYPE_SHOW_DIALOG = "op_show_dialog_to_put";

        /**
         * Most Op values start with op_, but TYPE_SHOW_RESULT and TYPE_SCAN_PHONE start with
         * type_, so the prefix cannot tell which group a value belongs to.
         */
        String TYPE_FLASH_OCR_MODE = "op_flash_ocr_mode";

        String TYPE_FLASH_STATUS = "op_flash_status";

        String TYPE_CAMERA_STATUS = "op_camera_status";

        String TYPE_SCAN_PHONE = "type_scan_phone";

        /**
         * Op.TYPE_IMAGE_UPLOAD ("op_image_upload") and Image.TYPE_IMAGE_UPLOAD ("image_upload")
         * share a field name but not a value, so importing the wrong group quietly yields the
         * other event key.
         */
        String TYPE_OP_GUIDE_STATUS = "op_guide_status";

        /* 图像识别 入门 开始自动上传*/
        String TYPE_IMAGE_IN_AUTO_UPLOAD = "op_image_in_auto_upload";
        /* 图像识别 入门 认证自动上传成功*/
        String TYPE_IMAGE_IN_AUTO_AUTH = "op_image_in_auto_auth";
        /* 图像识别 出门 开始自动上传*/
        String TYPE_IMAGE_OUT_AUTO_UPLOAD = "op_image_out_auto_upload";
        /* 图像识别 出门 认证自动上传成功*/
        String TYPE_IMAGE_OUT_AUTO_AUTH = "op_image_out_auto_auth";
        /* 上传现场图片 */
        String TYPE_IMAGE_UPLOAD = "op_image_upload";

        /* 上传现场图片成功 */
        String TYPE_IMAGE_UPLOAD_SUCCESS = "op_image_upload_success";

    }
}
