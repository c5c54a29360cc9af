/*
 * Fills a ViewFlipper with one text line per advert and lets it cycle through them. Each bind
 * first stops the flipper and removes the old lines, so a recycled holder never shows lines from
 * an earlier bean or keeps flipping them. A tap on a line hands that advert's id, target type and
 * target URL to TargetOpener.open, with sign-in not required.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.TjAdText;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The news ticker: the adverts' titles shown one at a time, moving on every 3 seconds. A tap on
 * a line opens its target.
 */
public class TjAdTextViewProvider extends ItemViewProvider<TjAdText, TjAdTextViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_tj_ad_text, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjAdText tjAdText) {
        holder.vfText.stopFlipping();
        holder.vfText.removeAllViews();
        // A null list leaves the flipper empty and stopped.
        if (tjAdText.getList() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
        for (final AdImage adImage : tjAdText.getList()) {
            // Inflated against the flipper with attachToRoot false, so the line gets the flipper's
            // layout params before addView adds it.
            TextView tvText = (TextView) inflater.inflate(R.layout.item_tj_ad_text_line, holder.vfText, false);
            tvText.setText(adImage.getTitle());
            tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TargetOpener.open(v.getContext(), String.valueOf(adImage.getId()), false,
                            adImage.getTarget_url_type(), adImage.getTarget_url());
                }
            });
            holder.vfText.addView(tvText);
        }
        // With one line there is nothing to flip to, so flipping starts only for two or more
        // lines; each line stays shown for 3000 ms.
        if (tjAdText.getList().size() > 1) {
            holder.vfText.setFlipInterval(3000);
            holder.vfText.startFlipping();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewFlipper vfText;

        ViewHolder(View itemView) {
            super(itemView);
            vfText = itemView.findViewById(R.id.vf_text);
        }
    }
}
