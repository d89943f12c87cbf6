// Stand-in for com.alibaba.idst.nui.AsrResult of the Alibaba Cloud NUI speech SDK: the result JSON of an event.
package com.alibaba.idst.nui;

public class AsrResult {
    public String asrResult;

    public AsrResult(String asrResult) {
        this.asrResult = asrResult;
    }
}
