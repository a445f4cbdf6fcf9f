/*
 * Builds a custom event whose payload is an event id plus either an ordered list of values or a
 * key-value object, serialised under "ei", an optional "du", and either "ar" or "kv". For
 * key-value payloads, common properties looked up by event id are merged in at serialisation time,
 * so addToJson also changes the payload it writes. Payloads compare and hash by their string form.
 */
package com.tencent.stat.event;

import android.content.Context;

import com.tencent.stat.StatServiceImpl;
import com.tencent.stat.StatSpecifyReportedInfo;

import java.util.Map;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomEvent extends BaseEvent
{
    public static class EventPayload
    {
        public String eventId;

        public JSONArray arrayValues;

        public JSONObject keyValues = null;

        @Override
        public String toString()
        {
            StringBuilder buffer = new StringBuilder(32);
            buffer.append(eventId);
            buffer.append(",");
            if (arrayValues != null)
            {
                buffer.append(arrayValues.toString());
            }
            if (keyValues != null)
            {
                buffer.append(keyValues.toString());
            }
            return buffer.toString();
        }

        /**
         * Properties take priority over the array: a non-null keyValues ignores arrayValues
         * entirely, and when both are null an empty object is created so the event serialises as
         * key-value. For example, ("e", {"a","b"}, null) yields arrayValues ["a","b"] and a null
         * keyValues.
         */
        public EventPayload(String eventId, String[] arrayValues, Properties keyValues)
        {
            this.eventId = eventId;
            if (keyValues == null)
            {
                if (arrayValues != null)
                {
                    this.arrayValues = new JSONArray();
                    for (String v : arrayValues)
                    {
                        this.arrayValues.put(v);
                    }
                }
                else
                {
                    this.keyValues = new JSONObject();
                }
            }
            else
            {
                this.keyValues = new JSONObject(keyValues);
            }
        }

        /**
         * Leaves both arrayValues and keyValues null, so callers fill the fields directly, as the
         * outer constructor does with eventId.
         */
        public EventPayload()
        {
        }

        @Override
        public int hashCode()
        {
            // Hashes the same string that equals compares, which keeps the two consistent. For
            // example, id e with array ["a"] hashes the text e,["a"].
            return toString().hashCode();
        }

        @Override
        public boolean equals(Object obj)
        {
            if (obj == null)
            {
                return false;
            }
            else if (this == obj)
            {
                return true;
            }
            else if (obj instanceof EventPayload)
            {
                EventPayload co = (EventPayload)obj;
                return toString().equals(co.toString());
            }
            else
            {
                return false;
            }
        }
    }

    protected EventPayload payload = new EventPayload();

    private double duration = 0.0D;

    public CustomEvent(Context ctx, int id, String eventId, StatSpecifyReportedInfo info)
    {
        super(ctx, id, info);
        payload.eventId = eventId;
    }

    public EventPayload getPayload()
    {
        return payload;
    }

    public void setDuration(double duration)
    {
        this.duration = duration;
    }

    @Override
    public EventType getType()
    {
        return EventType.CUSTOM;
    }

    private void mergeCommonKeyValues()
    {

        // Without an id, no common properties can be looked up, so nothing is merged.
        if (payload.eventId != null)
        {
            Properties props = StatServiceImpl.getCommonKeyValueForKVEvent(payload.eventId);
            if (props != null && props.size() > 0)
            {
                // An absent or empty object is replaced outright. Otherwise each common entry is
                // put into the existing object, overwriting any caller value that shares its key.
                if (payload.keyValues == null || payload.keyValues.length() == 0)
                    payload.keyValues = new JSONObject(props);
                else
                {
                    for (Map.Entry<Object, Object> entry : props.entrySet())
                    {
                        try
                        {
                            payload.keyValues.put(entry.getKey().toString(), entry.getValue());
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean addToJson(JSONObject json) throws JSONException
    {
        json.put("ei", payload.eventId);
        // Zero or negative durations are left out rather than sent.
        if (duration > 0.0D)
        {
            json.put("du", duration);
        }
        if (payload.arrayValues == null)
        {
            mergeCommonKeyValues();
            // With org.json, putting a null value removes the key, so a payload with no values and
            // no common properties omits "kv".
            json.put("kv", payload.keyValues);
        }
        else
        {
            json.put("ar", payload.arrayValues);
        }
        return true;
    }
}
