package com.talnelin.upload;

import android.content.Context;

import com.talnelin.upload.aliyun.AliOssClient;
import com.talnelin.upload.aliyun.AliOssRequest;
import com.talnelin.upload.aliyun.UploadResult;
import com.talnelin.upload.listener.OssUploadListener;

import io.reactivex.Observer;

import java.util.HashMap;

/**
 * Static entry point over one shared upload instance. initialize must run once before getInstance,
 * which otherwise throws IllegalStateException. A second initialize also throws.
 */
@SuppressWarnings("unused")
public abstract class YTOUpload {

    /**
     * 上传同步API
     *
     * @param uploadInfo info
     * @return 上传结果
     */
    public abstract UploadResult upload(UploadInfo uploadInfo);

    /**
     * 上传同步API
     *
     * @param uploadInfo       info
     * @param customCallbackVar 自定义回调参数
     * @return 上传结果
     */
    public abstract UploadResult upload(UploadInfo uploadInfo, HashMap<String, String> customCallbackVar);

    /**
     * 上传文件异步API
     *
     * @param uploadInfo info
     */
    public abstract void asyncUpload(UploadInfo uploadInfo);

    /**
     * 上传文件异步API
     *
     * @param uploadInfo     info
     * @param uploadListener 上传回调
     */
    public abstract void asyncUpload(UploadInfo uploadInfo, OssUploadListener uploadListener);

    /**
     * 上传文件异步API
     *
     * @param uploadInfo       文件信息
     * @param customCallbackVar 自定义回调参数
     * @param uploadListener   上传文件回调
     */
    public abstract void asyncUpload(UploadInfo uploadInfo, HashMap<String, String> customCallbackVar, OssUploadListener uploadListener);

    /**
     * 上传文件RX异步API
     *
     * @param uploadInfo          info
     * @param uploadObservable RX方式上传
     */
    public abstract void asyncUpload(UploadInfo uploadInfo, Observer<String> uploadObservable);

    /**
     * 上传文件异步API
     *
     * @param uploadInfo       info
     * @param customCallbackVar 自定义回调参数
     */
    public abstract void asyncUpload(UploadInfo uploadInfo, HashMap<String, String> customCallbackVar);


    /**
     * 上传文件RX异步API
     *
     * @param uploadInfo          info
     * @param customCallbackVar    自定义回调参数
     * @param uploadObservable 上传任务
     */
    public abstract void asyncUpload(UploadInfo uploadInfo, HashMap<String, String> customCallbackVar, Observer<String> uploadObservable);


    /**
     * 获取UploadClient
     *
     * @return UploadClient
     */
    public abstract UploadClient getUploadClient();


    /**
     * 获取上传实例
     *
     * @return YTOUpload
     */
    public static YTOUpload getInstance() {
        return YTOUploadImpl.getInstance();
    }

    /**
     * 用上传客户端初始化
     *
     * @param uploadClient 上传客户端
     */
    public static void initialize(UploadClient uploadClient) {
        YTOUploadImpl.initialize(uploadClient);
    }

    /**
     * 初始化阿里云OSS请求
     *
     * @param context context
     * @return UploadRequest
     */
    public static UploadRequest withAliOss(Context context) {
        // Returns a new request on each call and initializes nothing. The client from build()
        // still has to be passed to initialize().
        return new AliOssRequest(new AliOssClient(context));
    }
}
