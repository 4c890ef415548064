/*
 * Turns a camel-case event name into a lowercase code. Only a lowercase letter followed by an
 * uppercase one gets an underscore, so HTTPError gives httperror.
 */
package com.torrorio.shoppingguide.util.stat.track.event;

/**
 * 事件名转事件编号：CmsAppSign -> cms_app_sign
 */
public class TrackEventConverter {

    public static String convert(String name) {
        return name.replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
    }
}
