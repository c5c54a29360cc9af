/*
 * Shows a gift offer as one list item: the welfare amount and the formatted claim count go into
 * text views, the bean's coupons fill a nested horizontal list, and taps on the claim button go to
 * a listener supplied by the host. The listener is lateinit, so it must be assigned before any
 * bound button is tapped, or the click throws. The ViewHolder sets up the nested list's layout and
 * spacing once, and each bind swaps in fresh content.
 */
package com.quasanex.app.huov7.provider

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.adapter.GreetGiftCouponAdapter
import com.quasanex.app.huov7.model.GreetGiftBean
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.app.huov7.base.BaseAppUtil

import me.drakeet.multitype.ItemViewProvider

class GreetGiftProvider : ItemViewProvider<GreetGiftBean,GreetGiftProvider.ViewHolder>() {

    lateinit var onGetGreetGiftClickListener: OnGetGreetGiftClickListener

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_greet_gift, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: GreetGiftBean) {
        // The click handler ignores the bean, so every item fires the same parameterless callback.
        holder.giftButton.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
               onGetGreetGiftClickListener.onGetClick()
            }
        })
        holder.tipView.text = "价值"+bean.welfareAmount+"元新手大礼包"
        holder.countView.text = CommonUtil.formatCount(bean.count)+"人已领取"
        // A new adapter on every bind ensures a recycled holder shows this bean's coupons, not the
        // previous bean's.
        holder.couponList.adapter = GreetGiftCouponAdapter(bean.list)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tipView:TextView = itemView.findViewById(R.id.tv_greet_gift_tip)
        val giftButton:TextView = itemView.findViewById(R.id.tv_get_greet_gift)
        val countView:TextView = itemView.findViewById(R.id.tv_get_count)
        val couponList:RecyclerView = itemView.findViewById(R.id.rclv_greet_gift)
        // 横向的linearlayoutmanager
        init {
            val layoutManager = MyLinearLayoutManager(itemView.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            couponList.layoutManager = layoutManager
            // The decoration is added once here because RecyclerView keeps every added decoration,
            // and adding it on each bind would stack the offsets.
            couponList.addItemDecoration(object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val defaultMargins = BaseAppUtil.dip2px(view.context, 15f)
                    // The first coupon gets 15 (dip2px) on both sides and later ones only 10 on
                    // the right, so the row starts with a 15 margin, the first gap is 15 and the
                    // others are 10.
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.left = defaultMargins
                        outRect.right = defaultMargins
                    } else {
                        outRect.right = BaseAppUtil.dip2px(view.context, 10f)
                    }
                }
            })
        }
    }

    interface OnGetGreetGiftClickListener {
        fun onGetClick()
    }
}
