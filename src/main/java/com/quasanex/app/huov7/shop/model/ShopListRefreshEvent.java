/*
 * Has no fields or methods, so an instance carries only its type.
 */
package com.quasanex.app.huov7.shop.model;

public class ShopListRefreshEvent {
}
