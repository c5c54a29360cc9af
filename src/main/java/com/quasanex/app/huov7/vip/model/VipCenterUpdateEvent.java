/*
 * Holds no data; only its type tells a receiver anything.
 */
package com.quasanex.app.huov7.vip.model;

public class VipCenterUpdateEvent {
}
