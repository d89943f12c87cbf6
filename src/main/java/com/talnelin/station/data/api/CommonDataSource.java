/*
 * Holds injected collaborators for shared data access: the Retrofit API, the MMKV manager and the
 * DAO session. Dagger fills these public fields after the no-argument constructor runs. It also
 * defines an upload size limit of 20 * 1024 * 1024 = 20,971,520 bytes.
 */
package com.talnelin.station.data.api;

import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.station.data.dao.DaoSession;

import javax.inject.Inject;

/**
 * @description 公用的数据源
 */
public class CommonDataSource {
  /**
   * 上传的最大大小
   */
  public static final long MAX_SIZE_OF_FILE = 20 * 1024 * 1024;

  /**
   * retrofit的api接口
   */
  @Inject public CommonApi mApi;
  /**
   * mmkv管理工具
   */
  @Inject public MmkvManager mmkvManager;

  public String getLogisticsName(String packageName){
    return "";
  }
  /**
   * dao管理工具
   */
  @Inject public DaoSession mDaoSession;

  public void markUpload(String callKey, String url, String status) {
  }

  /**
   * 构造
   */
  @Inject
  public CommonDataSource() {
  }
}
