package com.quasanex.app.huov7.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.TestWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeizuPushReceiverTest {

    @Test
    public void pushMessageShowsNotification() {
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent("com.meizu.flyme.push.intent.MESSAGE")
                .putExtra("title", "新游上线").putExtra("text", "今日开服，快来领礼包"));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        TestWait.until(() -> shadowOf(manager).size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("新游上线", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("今日开服，快来领礼包", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
