/*
 * Holds a single constant that names a metric event.
 */
package com.quasanex.app.huov7.constant;

public enum MetricEventEnum {
    NEW_USER_WELFARE_OPEN_COUNT
}
