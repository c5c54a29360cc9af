/*
 * Shows a fixed list of GreetGiftCoupon values as RecyclerView rows. Each row displays the coupon
 * amount and a usage-condition label built from the coupon's withAmount.
 */
package com.quasanex.app.huov7.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.support.v7.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.GreetGiftCoupon

class GreetGiftCouponAdapter(private var coupons: List<GreetGiftCoupon>) : RecyclerView.Adapter<GreetGiftCouponAdapter.ViewHolder>() {

    override fun getItemCount(): Int = coupons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_greetgift_coupon, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val coupon = coupons[position]
        // The container is made visible again on every bind, so a recycled row never keeps an
        // earlier visibility state.
        holder.couponContainer.visibility = View.VISIBLE
        holder.amountView.text = coupon.amount.toString()
        // Wraps withAmount in fixed Chinese text to form the condition label; for example,
        // withAmount 100 reads as spend-100-to-use.
        holder.conditionView.text = "满" + coupon.withAmount + "可用"
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val couponContainer: View = itemView.findViewById(R.id.rl_coupon_container)
        val amountView: TextView = itemView.findViewById(R.id.tv_amount)
        val conditionView: TextView = itemView.findViewById(R.id.tv_condition)
    }
}
