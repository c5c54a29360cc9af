/*
 * Supplies the VIP banner's pages: each createHolder call returns a new VipImageHolderView built
 * by createView.
 */
package com.quasanex.app.huov7.vip.ui

import com.quasanex.app.huov7.vip.adapter.VipImageHolderView
import com.liang530.views.convenientbanner.holder.CBViewHolderCreator

object VipImageHolderCreator:CBViewHolderCreator<Any>{
    override fun createHolder(): Any {
        return createView()
    }

    /**
     * 构建视图
     */
    fun createView():VipImageHolderView{
        return VipImageHolderView()
    }
}
