/*
 * Carries one message over the event bus: subscribers branch on event, and value and custom_object
 * hold optional data. Each constructor sets only the fields it takes and leaves the others null,
 * so a receiver must check for null.
 */
package com.zenvitor.Events;

/**
 * General EventBus event: a name in event, and optionally a string value and an object.
 */
public class NotifyEvent {
    public String event;
    public String value;
    public Object custom_object;

    public NotifyEvent(String event) {
        this.event = event;
    }

    public NotifyEvent(String event, String value) {
        this.event = event;
        this.value = value;
    }

    public NotifyEvent(String event, Object custom_object) {
        this.event = event;
        this.custom_object = custom_object;
    }

    public NotifyEvent(String event, Object custom_object, String value) {
        this.event = event;
        this.custom_object = custom_object;
        this.value = value;
    }
}
