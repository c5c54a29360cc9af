/*
 * Binds one income record into a row of a multitype list: the holder finds the title, time and
 * amount views once, and each bind fills all three from the record.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.shop.model.IncomeRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.drakeet.multitype.ItemViewProvider;

/**
 * An income record: what it was for, when, and the amount.
 */
public class IncomeRecordItemViewProvider extends ItemViewProvider<IncomeRecordBean.DataBean, IncomeRecordItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_income_record, parent, false));
    }

    /**
     * Date expects milliseconds, so the stored seconds are multiplied by 1000 (e.g. 120 becomes
     * 120000) and shown as year-month-day hour:minute. Every view is set on each bind because
     * holders are recycled.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IncomeRecordBean.DataBean record) {
        holder.tvTitle.setText(record.getTitle());
        // create_time is in seconds
        holder.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(record.getCreate_time() * 1000)));
        // %+.2f always writes a sign and two decimals, e.g. 5 gives +5.00 and -3.456 gives -3.46.
        holder.tvAmount.setText(String.format(Locale.CHINA, "%+.2f", record.getAmount()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvAmount;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvAmount = itemView.findViewById(R.id.tv_amount);
        }
    }
}
