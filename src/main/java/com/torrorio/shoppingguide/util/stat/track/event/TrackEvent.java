/*
 * A mutable holder for an event's type, name and extra properties, all null until set. Properties
 * is a Hashtable, so it cannot store null keys or values.
 */
package com.torrorio.shoppingguide.util.stat.track.event;

import java.util.Properties;

/**
 * 埋点事件
 */
public class TrackEvent {

    private String type;
    private String name;
    private Properties properties;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
