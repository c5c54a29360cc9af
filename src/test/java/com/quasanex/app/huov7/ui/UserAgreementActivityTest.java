/*
 * Opens the user agreement screen through its start helper from MainActivity. It checks the title,
 * that the body contains the agreement heading, and that the title bar's left icon finishes the
 * screen.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

    @Test
    public void opensWithTheTextAndBackCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserAgreementActivity.start(main);
        // start() only records the intent on the main activity, so the agreement activity is built
        // from it by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class, next).setup().get();
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_titleName)).getText().toString());
        assertTrue(((TextView) agreement.findViewById(R.id.tv_content)).getText().toString().contains("用户协议"));
        agreement.findViewById(R.id.iv_titleLeft).performClick();
        assertTrue(agreement.isFinishing());
    }
}
