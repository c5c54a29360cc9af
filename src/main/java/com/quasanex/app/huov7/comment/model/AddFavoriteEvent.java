/*
 * Has no fields, so only its type carries meaning.
 */
package com.quasanex.app.huov7.comment.model;

public class AddFavoriteEvent {
}
