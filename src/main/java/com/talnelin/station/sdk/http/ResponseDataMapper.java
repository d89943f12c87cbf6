/*
 * Unwraps a YZNewBaseResponse into its data, or throws OperationException with "code&message"
 * text. The checks run in a fixed order: null response, code 300, code 405, code E0000,
 * non-success, then null data.
 */
package com.talnelin.station.sdk.http;

import com.talnelin.mvp.ex.OperationException;
import com.talnelin.mvp.utils.StringUtils;

import io.reactivex.functions.Function;

 class ResponseDataMapper<D> implements Function<YZNewBaseResponse<D>, D> {
    private String nullDataMsg;

    public ResponseDataMapper(String nullDataMsg) {
        this.nullDataMsg = nullDataMsg;
    }

    @Override
    public D apply(YZNewBaseResponse<D> response) throws Exception {
        if (response != null) {
            if (response.isNoData()) {
                throw new OperationException(response.getCode() + "&" + response.getMessage());
            } else if (YZNewBaseResponse.CODE_405.equals(response.getCode())) {
                throw new OperationException(response.getCode() + "&" + response.getMessage());
            } else if ("E0000".equals(response.getCode())) {
                throw new OperationException(response.getCodeAndMessage());
            }else if (!response.isSuccess()) {
                throw new OperationException(response.getCode() + "&" + response.getMessage());
            } else {
                // Success with null data: for code "201", message "ok" and nullDataMsg null, the
                // text is "201&ok". With nullDataMsg "none" it is "200&none", because
                // CODE_DATA_EMPTY replaces the response code. With neither message set, the
                // HttpConstant fallback follows "200&".
                if (response.getData() == null) {
                    String message;
                    if (StringUtils.isEmpty(nullDataMsg)) {
                        if (StringUtils.isEmpty(response.getMessage())){
                            message = HttpConstant.MSG_DATA_EMPTY;
                        }else {
                            throw new OperationException(response.getCode() + "&" + response.getMessage());
                        }
                    } else {
                        message = nullDataMsg;
                    }
                    throw new OperationException(HttpConstant.CODE_DATA_EMPTY + "&" + message);
                }
                return response.getData();
            }
        }
        throw new OperationException("100405" + "&" + "服务端返回数据异常，请及时反馈!");
    }
}
