package com.ixvatro.android.common;

import com.ixvatro.android.circle.common.InteractionFlag;

/**
 * EventBus payload. Events are told apart either by key or by type (an InteractionFlag.Event
 * ordinal). Each constructor fills both from the one it is given, so an event never carries a
 * type of 0 or a null key that belongs to another constant.
 */
public class BaseEventData<T> {

    public InteractionFlag.Event key;
    public int type;
    public T value;

    public BaseEventData(InteractionFlag.Event key) {
        this(key, null);
    }

    public BaseEventData(InteractionFlag.Event key, T value) {
        this.key = key;
        this.type = key.ordinal();
        this.value = value;
    }

    public BaseEventData(int type) {
        this(type, null);
    }

    public BaseEventData(int type, T value) {
        InteractionFlag.Event[] events = InteractionFlag.Event.values();
        this.type = type;
        this.key = type >= 0 && type < events.length ? events[type] : null;
        this.value = value;
    }
}
