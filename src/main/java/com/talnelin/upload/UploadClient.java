package com.talnelin.upload;

import com.talnelin.upload.aliyun.UploadResult;
import com.talnelin.upload.listener.OssUploadListener;
import com.talnelin.upload.listener.UploadProgressListener;

import io.reactivex.Observer;

import java.util.HashMap;

/**
 * Upload backend. The overloads differ only in how the result is delivered: upload blocks and
 * returns it, while asyncUpload reports through an OssUploadListener, an Rx Observer<String>, or
 * not at all. The customCallbackVar variants take a callback variable map built by the caller.
 */
public interface UploadClient {

    /**
     * @param uploadInfo 上传的信息
     * @return 上传的结果
     */
    UploadResult upload(final UploadInfo uploadInfo);

    /**
     * 上传文件
     *
     * @param uploadInfo 上传的信息
     * @return 上传的结果
     */
    UploadResult upload(final UploadInfo uploadInfo, final HashMap<String, String> customCallbackVar);

    /**
     * 上传输入流
     *
     * @param uploadInfo     上传信息
     * @param uploadListener 上传监听回调
     */
    void asyncUpload(final UploadInfo uploadInfo, final OssUploadListener uploadListener);

    /**
     * @param uploadInfo     自定义参数
     * @param uploadListener 上传流API
     */
    void asyncUpload(final UploadInfo uploadInfo, final HashMap<String, String> customCallbackVar, final OssUploadListener uploadListener);

    /**
     * @param uploadInfo 参数
     * @param observer   上传文件RxAPI
     */
    void asyncUpload(final UploadInfo uploadInfo, final Observer<String> observer);

    /**
     * @param uploadInfo     自定义参数
     * @param customCallbackVar   上传流自定义回调参数
     * @param uploadObservable 上传流RXApI
     */
    void asyncUpload(final UploadInfo uploadInfo, final HashMap<String, String> customCallbackVar, final Observer<String> uploadObservable);

    /**
     * @param uploadInfo 上传参数
     */
    void asyncUpload(final UploadInfo uploadInfo);

    /**
     * @param uploadInfo       上传信息
     * @param customCallbackVar 自定义回调参数
     */
    void asyncUpload(final UploadInfo uploadInfo, final HashMap<String, String> customCallbackVar);

    /**
     * 设置进度监听
     *
     * @param progressListener 进度监听回调
     */
    void setProgressListener(final UploadProgressListener progressListener);

    /**
     * 获取客户端配置
     *
     * @return 客户端配置
     */
    Config getConfig();

    /**
     * 构建和装载客户端配置
     *
     * @param config 客户端配置
     * @return 上传客户端
     */
    UploadClient build(final Config config);

    /**
     * 释放客户端
     */
    void release();
}
