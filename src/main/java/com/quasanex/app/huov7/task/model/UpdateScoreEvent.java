/*
 * Empty event type; ScoreMallNewActivity reloads the user's score from the server each time one is
 * posted.
 */
package com.quasanex.app.huov7.task.model;

public class UpdateScoreEvent {
}
