/*
 * Subclasses the Umeng Meizu push receiver unchanged, so it behaves exactly like its parent.
 */
package com.quasanex.app.huov7.receiver;

import com.umeng.message.meizu.UmengMeizuPushReceiver;

public class MeizuPushReceiver extends UmengMeizuPushReceiver {
}
