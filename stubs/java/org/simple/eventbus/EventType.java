// Stand-in for org.simple.eventbus (AndroidEventBus library), written from the app's callers.
package org.simple.eventbus;

/**
 * An event key: the event's class and its tag.
 */
public final class EventType {
    /** The tag of post(event) and of a @Subscriber without a tag. */
    public static final String DEFAULT_TAG = "default_tag";

    final Class<?> paramClass;
    final String tag;

    EventType(Class<?> paramClass, String tag) {
        this.paramClass = paramClass;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EventType)) {
            return false;
        }
        EventType other = (EventType) o;
        return paramClass == other.paramClass && tag.equals(other.tag);
    }

    @Override
    public int hashCode() {
        return paramClass.hashCode() * 31 + tag.hashCode();
    }
}
