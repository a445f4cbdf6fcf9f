// Stand-in for the Tencent analytics SDK's com.tencent.stat.event.EventType (the SDK is not served by
// any registry here): the kinds of event, with the number that a report carries as "et".
package com.tencent.stat.event;

public enum EventType {
    SESSION_ENV(1), CUSTOM(2), ADDITION(3), ONCE(4), CUSTOM_PROPERTY(5);

    private final int value;

    EventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
