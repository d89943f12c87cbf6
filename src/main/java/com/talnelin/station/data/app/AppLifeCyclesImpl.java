/*
 * Startup hook that configures the upload library once, in onCreate. It builds two authorization
 * requests, one for the out-stage and one for the in-stage, each filled with an app id, a key and
 * an image source read through StationAppUtils. It then passes both requests, together with the
 * callback and STS server addresses, to an OSS-backed uploader and initializes it globally.
 * attachBaseContext and onTerminate do nothing.
 */
package com.talnelin.station.data.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talnelin.mvp.app.AppLifecycles;
import com.talnelin.station.sdk.utils.StationAppUtils;
import com.talnelin.upload.UploadAuthRequest;
import com.talnelin.upload.YTOUpload;

/**
 * @description 供用于application中初始化方法的回调
 */
public class AppLifeCyclesImpl implements AppLifecycles {

  /**
   * 主application的实现
   * @param application 主application
   */
  @Override
  public void onCreate(@NonNull Application application) {
    UploadAuthRequest requestOut = new UploadAuthRequest();
    requestOut.setAuthOpCode("745");
    requestOut.setAppId(StationAppUtils.getOssOutStageAppId(application));
    requestOut.setKey(StationAppUtils.getOssOutStageKey(application));
    requestOut.setImageSource(StationAppUtils.getOssOutStageImageSource(application));

    // This request differs from the one above only in its op code and in which StationAppUtils
    // getters supply its values.
    UploadAuthRequest requestIn = new UploadAuthRequest();
    requestIn.setAuthOpCode("751");
    requestIn.setAppId(StationAppUtils.getOssInStageAppId(application));
    requestIn.setKey(StationAppUtils.getOssInStageKey(application));
    requestIn.setImageSource(StationAppUtils.getOssInStageImageSource(application));

    // setAuthInfo receives the out-stage request first and the in-stage request second. All
    // configuration values are read from the application at this moment, so later changes to them
    // are not picked up.
    YTOUpload.initialize(
        YTOUpload.withAliOss(application)
            .setCallbackUrl(StationAppUtils.getOssCallback(application))
            .setStsServer(StationAppUtils.getOssStsUrl(application))
            .setAuthInfo(requestOut, requestIn)
            .setSnNumber("驿站+")
            .build());
  }

  /**
   * @param application 主application
   * @param base        base
   */
  @Override
  public void attachBaseContext(@NonNull Application application, @NonNull Context base) {

  }

  /**
   * 结束回调
   *
   * @param application 主application
   */
  @Override
  public void onTerminate(@NonNull Application application) {

  }
}
