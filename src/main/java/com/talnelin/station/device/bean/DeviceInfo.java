/*
 * Holds camera and device identity strings (a camera number and model, a face camera number and
 * model, and a device model) as a mutable bean. It has getters, setters and a toString that prints
 * every field in declaration order.
 */
package com.talnelin.station.device.bean;

public class DeviceInfo {

    private String camN0;

    private String camModel;

    private String facecamNo;

    private String facecamModel;

    private String deviceModel;

    public String getCamModel() {
        return camModel;
    }

    public String getCamN0() {
        return camN0;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getFacecamModel() {
        return facecamModel;
    }

    public String getFacecamNo() {
        return facecamNo;
    }

    public void setCamModel(String camModel) {
        this.camModel = camModel;
    }

    public void setCamN0(String camN0) {
        this.camN0 = camN0;
    }

    /**
     * Writes the same camN0 field as setCamN0, so a caller or mapper using either setter name
     * fills it; the value is read back only through getCamN0.
     */
    public void setCamNo(String camNo) {
        this.camN0 = camNo;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setFacecamModel(String facecamModel) {
        this.facecamModel = facecamModel;
    }

    public void setFacecamNo(String facecamNo) {
        this.facecamNo = facecamNo;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside its quotes.
        return "DeviceInfo{" +
                "camN0='" + camN0 + '\'' +
                ", camModel='" + camModel + '\'' +
                ", facecamNo='" + facecamNo + '\'' +
                ", facecamModel='" + facecamModel + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                '}';
    }
}
