/*
 * Wraps the list of scheduled Events under the "data" key of an events reply. Equality, hashing
 * and toString are handed to the list and, through it, to each Event.
 */
package app.data.model;

import app.data.config.Event;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EventsResponse {

    @SerializedName("data")
    public List<Event> events;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EventsResponse) {
                EventsResponse other = (EventsResponse) o;
                // The comparison is ordered and element by element, so a reordered schedule is not
                // equal.
                if (Intrinsics.areEqual(this.events, other.events)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<Event> events = this.events;
        // Null yields 0, while an empty list yields 1 under the List hash rule.
        return events != null ? events.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("EventsResponse(data=");
        builder.append(this.events);
        builder.append(')');
        return builder.toString();
    }
}
