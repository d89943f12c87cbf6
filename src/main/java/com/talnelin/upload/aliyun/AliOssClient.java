/*
 * Uploads a file path or byte array to OSS, either blocking (upload) or through RxJava
 * (asyncUpload), and renews OSS authorization on demand. Both paths check the input, then reuse
 * the current OSS client only if it was built for the same op code and that code's cached auth
 * result is not expired. Otherwise initOssClient fetches a new token from the STS server, caches
 * it in the shared AliConfig and replaces the client. Each path then builds a PutObjectRequest
 * with a timestamp-based object key, attaches callback parameters when a callback URL is set, and
 * returns the object key on success. build must run before any upload, and an OSS service error
 * zeroes the cached auth time so the next upload re-authorizes.
 */
package com.talnelin.upload.aliyun;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.talnelin.log.YtoLog;
import com.talnelin.upload.Config;
import com.talnelin.upload.UploadAuthRequest;
import com.talnelin.upload.UploadClient;
import com.talnelin.upload.UploadInfo;
import com.talnelin.upload.listener.OssUploadListener;
import com.talnelin.upload.listener.UploadProgressListener;
import com.talnelin.upload.util.UploadHttpUtil;
import com.talnelin.upload.util.UploadUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 阿里云OSS上传实现类
 */
public class AliOssClient implements UploadClient {

    private Context context;
    private UploadHttpUtil httpUtil;
    private AliConfig config;
    /**
     * Client and the op code it was authorized for; the pair is replaced together at the end of
     * initOssClient and decides whether the next upload can reuse the client. Switching between op
     * codes therefore re-authorizes on every switch.
     */
    private OSS oss;
    private String ossAuthCode;
    /**
     * One listener per client, fed by both the sync and the async progress callbacks.
     */
    private UploadProgressListener progressListener;


    public AliOssClient(Context context) {
        this.context = context;
    }

    /**
     * 初始化阿里云OSS客户端
     */
    private String initOssClient(UploadAuthRequest authRequest) throws Exception {
        OSSCredentialProvider credentialProvider;
        // Requests credentials for this op code from the configured STS server and caches them in
        // the config first, so the cache is updated even if building the client below fails.
        OssAuthResult authResult = httpUtil.ossAuthorizeToken(config.getStsServer(), authRequest);
        config.addAuthResult(authResult);
        credentialProvider = new YtoOSSAuthCredentialsProvider(authResult);
        // The returned token is not kept here; the provider rebuilds it from authResult each time
        // it is called.
        credentialProvider.getFederationToken();

        //配置阿里云客户端
        ClientConfiguration ossConfig = new ClientConfiguration();
        ossConfig.setConnectionTimeout(config.getConnectionTimeout());//默认15秒
        ossConfig.setSocketTimeout(config.getSocketTimeout());//默认15秒
        ossConfig.setMaxConcurrentRequest(config.getMaxConcurrentRequest());//默认5个
        ossConfig.setMaxErrorRetry(config.getMaxErrorRetry());//默认2次
        // Built against the endpoint from the STS response, and the bucket returned below comes
        // from the same response.
        OSS newOss = new OSSClient(context, authResult.getEndPoint(), credentialProvider, ossConfig);
        // Turns on SDK logging globally; a later config with logging off does not turn it back off
        // here.
        if (config.isEnableLog()) {
            OSSLog.enableLog();
        }
        // Op code and client are set only after every step above succeeded, so an exception leaves
        // the previous client in place.
        ossAuthCode = authRequest.getAuthOpCode();
        oss = newOss;
        return authResult.getBucketName();
    }

    @Override
    public UploadClient build(Config config) {
        // The cast requires an AliConfig; any other Config subtype throws ClassCastException.
        // Until this runs, config is null and every upload fails with the init message.
        this.config = (AliConfig) config;
        httpUtil = new UploadHttpUtil();
        return this;
    }



    @Override
    public void asyncUpload(final UploadInfo info) {
        // The cast picks the listener overload, since a bare null would match both the listener
        // and the Observer overloads; a null listener means results are dropped.
        asyncUpload(info,null,(OssUploadListener)null);
    }

    @Override
    public void asyncUpload(UploadInfo info, HashMap<String, String> vars) {
        asyncUpload(info,vars,(OssUploadListener)null);
    }
    @Override
    public void asyncUpload(final UploadInfo info, final OssUploadListener uploadListener) {
        // Adapts the listener to an Observer: subscription reports start, the single emitted
        // object key reports success, and an error reports its message. Validation errors are sent
        // straight to onError, so onFail can arrive without onStart.
        asyncUpload(info,null,new Observer<String>(){
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                if(uploadListener != null){
                    uploadListener.onStart();
                }
            }

            @Override
            public void onNext(@NonNull String result) {
                if(uploadListener != null){
                    uploadListener.onSuccess(result);

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if(uploadListener != null){
                    uploadListener.onFail(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }
    @Override
    public void asyncUpload(final UploadInfo info,HashMap<String,String> vars, final OssUploadListener uploadListener) {
        // Same adapter as above, but the caller's callback vars are passed through instead of
        // null.
        asyncUpload(info,vars,new Observer<String>(){
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                if(uploadListener != null){
                    uploadListener.onStart();
                }
            }

            @Override
            public void onNext(@NonNull String result) {
                if(uploadListener != null){
                    uploadListener.onSuccess(result);

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if(uploadListener != null){
                    uploadListener.onFail(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }
    @Override
    public void asyncUpload(final UploadInfo info, final Observer<String> observer) {
        asyncUpload(info,null,observer);
    }
    @Override
    public void asyncUpload(final UploadInfo info,HashMap<String,String> vars, final Observer<String> observer) {
        // Validation failures call observer.onError directly on the caller's thread before
        // anything is subscribed, so the observer must not be null.
        if (info == null) {
            observer.onError(new Exception("upload info can not be null"));
            return;
        }
        YtoLog.d(info.toString());
        final String authCode = info.getAuthOpCode();
        if (TextUtils.isEmpty(authCode)) {
            observer.onError(new Exception("auth op code can not be null"));
            return;
        }
        if (config == null) {
            YtoLog.e("config is null");
            observer.onError(new Exception("need call upload client init() first"));
            return;
        }

         // just() evaluates getAuthResult() at call time. ensureAuthorized (including a blocking
         // STS request) runs on an IO thread; only results move to the main thread. Exceptions
         // from authorization reach observer.onError.
         Observable
                .just(config.getAuthResult(authCode))
                .subscribeOn(Schedulers.io())
                .map(ossAuthResult ->ensureAuthorized(info,ossAuthResult))
                .flatMap(bucketName -> asyncUpload(info,vars,bucketName))
                 .observeOn(AndroidSchedulers.mainThread())        .subscribe(observer);
    }
    /**
     * Bridges the flatMap to the object-key builder; the bucket comes from ensureAuthorized,
     * either cached or from a fresh authorization.
     */
    private ObservableSource<String> asyncUpload(final UploadInfo info, final HashMap<String, String> vars, final String bucketName) throws Exception {
        return asyncUploadRxJava(bucketName,info,vars);
    }
    private Observable<String> asyncUploadRxJava(final String bucketName, final UploadInfo info, final HashMap<String, String> vars) {
        final String objectKey ;
        // Object key is the current millis followed by the waybill number, or by a generated code
        // when there is none; for example millis 123 and waybill "W9" give "123W9".
        if(TextUtils.isEmpty(info.getWaybillNo())){
            //无单号时使用时间戳加生成的编码
            objectKey = System.currentTimeMillis() + UploadUtils.generateCode();
        }else{
            objectKey = System.currentTimeMillis() + info.getWaybillNo();
        }
        final PutObjectRequest request;
        // A non-empty path wins; otherwise the bytes are uploaded, so the path must be null or
        // empty for a byte upload.
        if(info.getPath() != null && !info.getPath().equals("")){
            //路径上传
            request = new PutObjectRequest(bucketName,objectKey,info.getPath());
        }else{
            //字节上传
            request = new PutObjectRequest(bucketName,objectKey,info.getBytes());
        }
        //业务参数
        HashMap<String,String> callbackVars = vars;
        // Null vars fall back to the config's defaults built from the upload info; an empty map
        // from the caller is kept as is.
        if(vars == null){
            callbackVars = config.getDefaultCallbackVar(info);
        }
        YtoLog.d(callbackVars.toString());
        // The returned Observable does nothing until subscribed, so the upload starts inside the
        // flatMap on the IO thread.
        return createUploadObservable(info.getAuthOpCode(),request, callbackVars);

    }


    @Override
    public UploadResult upload(final UploadInfo info) {
        // Blocks the calling thread through both authorization and the upload itself.
        return upload(info, null);
    }

    @Override
    public UploadResult upload(final UploadInfo info,HashMap<String,String> vars) {
        // Failures are returned in the result rather than thrown; data holds the object key only
        // on success.
        UploadResult result = new UploadResult();
        if (info == null) {
            result.setFail("upload info can not be null");
            return result;
        }
        final String authCode = info.getAuthOpCode();
        if (TextUtils.isEmpty(authCode)) {
            result.setFail("auth op code can not be null");
            return result;
        }
        if (config == null) {
            YtoLog.e("config is null");
            result.setFail("need call upload client init() first");
            return result;
        }

        // Re-authorize when no client exists yet, the client was built for another op code, or
        // this op code's token is past the expiry window. An unknown op code always counts as
        // expired.
        OssAuthResult ossAuthResult = config.getAuthResult(authCode);
        String bucketName;
        //自动处理授权续签逻辑
        if (oss == null || !authCode.equals(ossAuthCode) || ossAuthResult.isExpired()) {
            //需要重新授权
            UploadAuthRequest authRequest = config.getAuthRequest(info.getAuthOpCode());
            // Without a registered request for this op code there is nothing to authorize with, so
            // the upload stops here.
            if (authRequest == null) {
                result.setFail("need auth result info.authOpCode:" + info.getAuthOpCode());
                return result;
            } else {
                YtoLog.d("start auth.authOpCode:" + authRequest.getAuthOpCode());
                try {
                    // Any authorization failure becomes a failed result carrying the exception
                    // message.
                    bucketName = initOssClient(authRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                    result.setFail(e.getMessage());
                    return result;
                }
            }
        } else {
            // Reused client: the bucket comes from the cached auth result.
            bucketName = ossAuthResult.getBucketName();
        }
        return buildSyncUpload(authCode,bucketName,info,vars);
    }

    /**
     * 确保已授权
     */
    private String ensureAuthorized(UploadInfo info, OssAuthResult ossAuthResult) throws Exception {
        // Returns the bucket to upload to, from a fresh authorization when one is needed and
        // otherwise from the cached result; a missing registered request throws instead.
        if (oss == null || !info.getAuthOpCode().equals(ossAuthCode) || ossAuthResult.isExpired()) {
            UploadAuthRequest authRequest = config.getAuthRequest(info.getAuthOpCode());
            if (authRequest == null) {
                throw new Exception("need auth result info.authOpCode:" + info.getAuthOpCode());
            } else {
                YtoLog.d("start auth.authOpCode:" + authRequest.getAuthOpCode());
                return initOssClient(authRequest);
            }
        }
        return ossAuthResult.getBucketName();
    }

    /**
     * 进度监听
     */
    private void onSyncProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
        // The multiplication is done in long before the division, so 512 of 2048 bytes gives
        // 100*512/2048 = 25. Byte counts are reported first, then the percentage.
        int progressSize = (int) (100 *currentSize / totalSize);
        if(progressListener != null){
            progressListener.onProgress(currentSize,totalSize);
            progressListener.onProgress(progressSize);
        }
    }

    private void onAsyncProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
        // Same computation as the sync path; the SDK calls it directly, so it does not pass
        // through the observeOn switch to the main thread.
        int progressSize = (int) (100 *currentSize / totalSize);
        if(progressListener != null){
            progressListener.onProgress(currentSize,totalSize);
            progressListener.onProgress(progressSize);
        }
    }

    /**
     * 同步上传
     * @param authCode 授权OP
     * @param request 上传请求
     */
    private UploadResult doSyncUpload(final String authCode, final PutObjectRequest request) {
        OSSLog.logDebug("upload start");
        //监听进度
        request.setProgressCallback((putObjectRequest, currentSize, totalSize) -> onSyncProgress(putObjectRequest, currentSize, totalSize));

        OSSLog.logDebug(" asyncPutObject ");
        UploadResult uploadResult = new UploadResult();
        try {
            //同步上传
            PutObjectResult result =  oss.putObject(request);
            OSSLog.logDebug("UploadSuccess.request:" + result.getRequestId());
            OSSLog.logDebug("UploadSuccess");
            uploadResult.setSuccess();
            uploadResult.setRequestId(result.getRequestId());
            // The result data is the object key built earlier, which the caller needs to locate
            // the uploaded file.
            uploadResult.setData(request.getObjectKey());
        } catch (ClientException e) {
            e.printStackTrace();
            // 请求异常
            e.printStackTrace();
            OSSLog.logError("oss upload client error:" + e.getMessage());
            // Client errors such as network failures do not touch the cached auth time, so the
            // next upload may reuse the same client.
            uploadResult.setFail(e.getMessage());
        } catch (ServiceException e) {
            e.printStackTrace();
            // 服务异常
            OSSLog.logError("ErrorCode:" + e.getErrorCode());
            OSSLog.logError("RequestId:" + e.getRequestId());
            OSSLog.logError("HostId:" + e.getHostId());
            OSSLog.logError("RawMessage:" + e.getRawMessage());
            // Error code and message are joined with an ampersand, e.g. code "X" and message "y"
            // give "X&y"; the check below looks for a fixed phrase in that text.
            String msg = e.getErrorCode() + "&" + e.getMessage();
            uploadResult.setFail(msg);
            if (msg.contains("The callback var is not expecten json")) {
                YtoLog.e("oss upload fail.callbackVars:" + config.printCallbackVars(request.getCallbackVars()));
            }
            //重置授权时间，下次上传时重新鉴权
            if (config != null) {
                OssAuthResult ossAuthResult = config.getAuthResult(authCode);
                if (ossAuthResult != null) {
                    YtoLog.e(ossAuthResult.toString());
                    // An auth time of 0 makes isExpired true, so the next upload with this op code
                    // fetches a new token and client.
                    ossAuthResult.setLastAuthTime(0);
                }
            }
        }
        return uploadResult;
    }
    /**
     * 构建上传请求
     * @param authCode 授权OP
     * @param bucketName Bucket名称
     * @param info 上传请求信息
     * @param callbackVars 业务参数
     * @return 上传结果
     */
    private UploadResult  buildSyncUpload(final String authCode, final String bucketName, final UploadInfo info, HashMap<String,String> callbackVars) {
        // Same key and source selection as asyncUploadRxJava; the two must be kept in step so sync
        // and async uploads name objects alike.
        final String objectKey ;
        if(TextUtils.isEmpty(info.getWaybillNo())){
            //无单号时使用时间戳加生成的编码
            objectKey = System.currentTimeMillis() + UploadUtils.generateCode();
        }else{
            objectKey = System.currentTimeMillis() + info.getWaybillNo();
        }
        final PutObjectRequest request;
        if(info.getPath() != null && !info.getPath().equals("")){
            //路径上传
            request = new PutObjectRequest(bucketName,objectKey,info.getPath());
        }else{
            //字节上传
            request = new PutObjectRequest(bucketName,objectKey,info.getBytes());
        }
        //业务参数
        if(callbackVars == null){
            // callbackVars is replaced here only when the caller passed null.
            callbackVars = config.getDefaultCallbackVar(info);
        }
        YtoLog.d(callbackVars.toString());
        return  prepareSyncUpload(authCode,request,callbackVars);
    }
    /**
     *  准备同步上传请求
     */
    private UploadResult prepareSyncUpload(final String authCode, final PutObjectRequest request, HashMap<String,String> callbackVars) {
        OSSLog.logDebug("create PutObjectRequest .bucket:" + request.getBucketName());
        // Asks the SDK to verify the upload with a CRC64 checksum.
        request.setCRC64(OSSRequest.CRC64Config.YES);
        //设置上传回调
        if (config.getCallbackUrl() != null) {
            {
                // Callback parameters and vars are attached only when a callback URL is set;
                // without one, any vars are ignored. The callback body, when present, is sent with
                // a JSON body type.
                request.setCallbackParam(new HashMap<String, String>() {
                    {
                        put("callbackUrl", config.getCallbackUrl());
                        put("callbackBodyType", "application/json");
                        if(config.getCallbackBody() != null){
                            put("callbackBody", config.getCallbackBody());
                        }
                    }
                });
            }
            if (callbackVars != null) {
                YtoLog.d("waybillNo:" + callbackVars.get("x:waybillNo") + ",opcode:" + callbackVars.get("x:opCode"));
                request.setCallbackVars(callbackVars);
            } else {
                YtoLog.e("startUploadSync.vars is null");
            }
        }
        return doSyncUpload(authCode,request);
    }



    @Override
    public AliConfig getConfig() {
        // Null until build has run.
        return config;
    }



    private Observable<String> createUploadObservable(String authOpCode, PutObjectRequest request, HashMap<String, String> vars) {
        // create defers runAsyncUpload until subscription, which in the chain happens on the IO
        // thread; an exception it throws becomes onError.
        return Observable.create(emitter -> runAsyncUpload(request, vars,authOpCode, emitter));
    }
    private void runAsyncUpload(PutObjectRequest request, HashMap<String, String> callbackVars, String authCode, @NonNull ObservableEmitter<String> emitter) throws Exception {
        OSSLog.logDebug("create PutObjectRequest .bucket:" + request.getBucketName());
        // Request setup matches prepareSyncUpload; only the upload call and the way results are
        // reported differ.
        request.setCRC64(OSSRequest.CRC64Config.YES);
        //设置上传回调
        if (config.getCallbackUrl() != null) {
            {
                request.setCallbackParam(new HashMap<String, String>() {
                    {
                        put("callbackUrl", config.getCallbackUrl());
                        put("callbackBodyType", "application/json");
                        if(config.getCallbackBody() != null){
                            put("callbackBody", config.getCallbackBody());
                        }
                    }
                });
            }
            if (callbackVars != null) {
                YtoLog.d("waybillNo:" + callbackVars.get("x:waybillNo") + ",opcode:" + callbackVars.get("x:opCode"));
                request.setCallbackVars(callbackVars);
            } else {
                YtoLog.e("startUploadAsync.vars is null");
            }
        }
        //该方法不抛出异常
        putObjectAsync(authCode, request, emitter);
    }

    /**
     * 异步上传
     */
    private void putObjectAsync(final String authCode,final PutObjectRequest request,ObservableEmitter<String> emitter) {
        OSSLog.logDebug("upload start");
        //监听进度
        request.setProgressCallback((putObjectRequest, currentSize, totalSize) -> onAsyncProgress(putObjectRequest, currentSize, totalSize));

        OSSLog.logDebug(" asyncPutObject ");
        //上传结果回调
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                OSSLog.logDebug("UploadSuccess.request:" + result.getRequestId());
                OSSLog.logDebug("UploadSuccess");
                //返回请求的Data 为OBJECTKEY
                emitter.onNext(request.getObjectKey());
                //上传完成
                emitter.onComplete();

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    YtoLog.e("oss fail.local exception:" + clientException.getMessage());
                    // Client and service failures each report through onError; only a service
                    // failure also resets the cached auth time below.
                    emitter.onError(clientException);
                }
                if (serviceException != null) {
                    // 服务异常
                    YtoLog.e("ErrorCode", serviceException.getErrorCode());
                    YtoLog.e("RequestId", serviceException.getRequestId());
                    YtoLog.e("HostId", serviceException.getHostId());
                    YtoLog.e("RawMessage", serviceException.getRawMessage());
                    emitter.onError(serviceException);
                    String msg = serviceException.getErrorCode() + "&" + serviceException.getMessage();
                    if (msg.contains("The callback var is not expecten json")) {
                        YtoLog.e("oss upload fail.callbackVars:" + config.printCallbackVars(request.getCallbackVars()));
                    }
                    //重置授权时间，下次上传时重新鉴权
                    if (config != null) {
                        OssAuthResult ossAuthResult = config.getAuthResult(authCode);
                        if (ossAuthResult != null) {
                            YtoLog.e(ossAuthResult.toString());
                            // Same reset as the sync path, forcing re-authorization on the next
                            // upload with this op code.
                            ossAuthResult.setLastAuthTime(0);
                        }
                    }
                }
            }
        });

    }
    /**
     * 释放资源
     */
    @Override
    public void release() {
        //无需代码释放资源
    }

    @Override
    public void setProgressListener(UploadProgressListener progressListener) {
        // The field is read on every progress callback, so a new listener also receives progress
        // for uploads already running.
        this.progressListener = progressListener;
    }
}
