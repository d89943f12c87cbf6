package com.talnelin.station.data.bean;

/**
 * 用户菜单项（UserInfo.menus 的元素，仅随登录信息存取）
 */
public class MenuItem {
}
