// Stand-in for com.alibaba.idst.nui.KwsResult of the Alibaba Cloud NUI speech SDK (keyword spotting result;
// the app reads nothing from it, the stand-in never spots keywords and passes null).
package com.alibaba.idst.nui;

public class KwsResult {
}
