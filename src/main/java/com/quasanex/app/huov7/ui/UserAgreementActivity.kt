/*
 * Shows a user agreement screen: the companion start launches it, and onCreate inflates the
 * layout, makes the title's left image close the screen and lets the content text scroll within
 * its own view.
 */
package com.quasanex.app.huov7.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.util.StatusBarUtils

import kotlin.jvm.JvmStatic

class UserAgreementActivity : ImmerseActivity() {
    override fun initStatusBar() {
        StatusBarUtils.setTranslucentStatus(this)
        StatusBarUtils.setStatusBarLightMode(this, true)
    }

    companion object {
        /**
         * Exposes start as a static method so Java callers can write
         * UserAgreementActivity.start(context).
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, UserAgreementActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_user_agreement)

        findViewById<ImageView>(R.id.iv_titleLeft).setOnClickListener{
            finish()
        }

        findViewById<TextView>(R.id.tv_titleName).text = "用户协议"

        // Without a movement method, a TextView clips long text instead of scrolling it.
        findViewById<TextView>(R.id.tv_content).movementMethod = ScrollingMovementMethod.getInstance()

    }
}
