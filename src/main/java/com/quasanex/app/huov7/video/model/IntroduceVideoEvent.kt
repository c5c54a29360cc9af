/*
 * Immutable value holding one Boolean pause flag.
 */
package com.quasanex.app.huov7.video.model

/**
 * As a data class, two instances are equal exactly when their isPause values match.
 */
data class IntroduceVideoEvent(val isPause: Boolean)
