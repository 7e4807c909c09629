/*
 * Event wrapper pairing an integer code with an optional payload of any type. It has no setters,
 * and the one-argument constructor leaves the payload null.
 */
package com.lorvorio.entity;

/**
 * 事件传递
 */
public class EventCenter<T> {
    /**
     * The -1 default is always replaced, since every constructor sets the code.
     */
    private int eventCode = -1;
    private T data;

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public T getData() {
        return data;
    }

    public int getEventCode() {
        return eventCode;
    }


    @Override
    public String toString() {
        return "EventCenter{" +
                "data=" + data +
                ", eventCode=" + eventCode +
                '}';
    }
}
