package com.talnelin.pda.h5.remotewebview.jsinterface;

/**
 * 宿主页面提供给网页的 JS 接口对象，以 NAME 注入
 */
public interface IWebViewJSInterface {

    String NAME = "ytoWeb";
}
