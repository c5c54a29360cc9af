/*
 * Supplies the top item for its list: it inflates a fixed layout and binds nothing, so the
 * SmallAccountRecycleTop data never changes what appears.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import android.support.v7.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.smallaccountrecycle.model.SmallAccountRecycleTop

import me.drakeet.multitype.ItemViewProvider

/**
 * SmallAccountRecycleTop的provider
 */
class SmallAccountRecycleTopProvider : ItemViewProvider<SmallAccountRecycleTop, SmallAccountRecycleTopProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.small_account_recycle_top_layout, parent, false))
    }

    /**
     * The body is empty, so a recycled holder keeps its inflated layout unchanged.
     */
    override fun onBindViewHolder(holder: ViewHolder, recycleTop: SmallAccountRecycleTop) {

    }

    /**
     * No view references are kept because nothing is bound.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
