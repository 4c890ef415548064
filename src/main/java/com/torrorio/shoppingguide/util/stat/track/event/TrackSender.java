/*
 * Records an event only as one info log line built from its type, its name and the properties'
 * toString form.
 */
package com.torrorio.shoppingguide.util.stat.track.event;

import android.content.Context;

import com.torrorio.shoppingguide.util.common.LogUtil;

import java.util.Properties;

/**
 * 埋点发送：记入日志（本地替身，不上报统计服务）
 */
public class TrackSender {

    public static void send(Context context, String type, String event, Properties properties) {
        LogUtil.log("TrackSender--" + type + "-->" + event + " " + properties);
    }
}
