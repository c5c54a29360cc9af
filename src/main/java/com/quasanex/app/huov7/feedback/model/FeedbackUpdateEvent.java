/*
 * Has no fields, so only its type carries meaning.
 */
package com.quasanex.app.huov7.feedback.model;

public class FeedbackUpdateEvent {
}
