/*
 * Declares an empty class with no fields or methods, so only its type carries meaning.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model;

public class RecycleSmallAccountEvent {
}
