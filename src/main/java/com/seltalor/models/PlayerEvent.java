/*
 * Message object that the sound services post on the EventBus. eventType holds a name such as
 * ISoundService.EVENT_PLAY_PAUSE or EVENT_STOP_PLAYER, and the other fields carry an optional
 * media id and loading flag.
 */
package com.seltalor.models;

public class PlayerEvent {
    public String eventType = "";
    public String media_id = "";
    public boolean isLoading = false;

    /**
     * Each constructor sets only its own fields and leaves the rest at the empty string and false.
     */
    public PlayerEvent(String eventType, String media_id) {
        this.eventType = eventType;
        this.media_id = media_id;
    }

    public PlayerEvent(String eventType) {
        this.eventType = eventType;
    }

    public PlayerEvent(String eventType, boolean isLoading) {
        this.eventType = eventType;
        this.isLoading = isLoading;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}
