/*
 * Carries one event as a type string, such as an EventType key, plus an optional payload of any
 * type. The one-argument constructor leaves the payload null, and the setters can replace both
 * fields later.
 */
package com.talnelin.station.sdk.event;

public class MainEvent {

    /**
     * 事件类型
     */
    private String type;
    /**
     * 传递数据对象
     */
    private Object object;

    public MainEvent(String type) {
        this.type = type;
    }

    public MainEvent(String type, Object object) {
        this.type = type;
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public String getType() {
        return type;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setType(String type) {
        this.type = type;
    }
}
