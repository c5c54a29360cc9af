package com.quasanex.app.huov7.ui.fragment;

import com.quasanex.app.huov7.model.GiftBeanList;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;

/**
 * Callback for the gift list request. It fills the owning fragment's gift fields and views.
 */
class WelfareFragment$2 extends HttpJsonCallBackDialog<GiftBeanList> {
    WelfareFragment this$0;

    WelfareFragment$2(WelfareFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onDataSuccess(GiftBeanList giftBeanList) {
        // obj is non-null only when the whole chain down to the list exists.
        Object obj = (giftBeanList == null || giftBeanList.getData() == null || giftBeanList.getData().getList() == null) ? null : 1;
        if (obj != null) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            this.this$0.divider_view.setVisibility(0);
            this.this$0.ll_gift_title_container.setVisibility(0);
            this.this$0.giftItems = giftBeanList.getData().getList();
            // At most three gifts show at first, and the show-all button appears only when more
            // remain. For example, 5 gifts gives 3 shown and the button visible.
            if (this.this$0.giftItems.size() <= 3) {
                this.this$0.visibleGifts.addAll(this.this$0.giftItems);
                this.this$0.iv_show_all_gift.setVisibility(8);
            } else {
                this.this$0.visibleGifts.add(this.this$0.giftItems.get(0));
                this.this$0.visibleGifts.add(this.this$0.giftItems.get(1));
                this.this$0.visibleGifts.add(this.this$0.giftItems.get(2));
                this.this$0.iv_show_all_gift.setVisibility(0);
            }
        } else {
            this.this$0.divider_view.setVisibility(8);
            this.this$0.ll_gift_title_container.setVisibility(8);
        }
        this.this$0.giftAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int errorNo, String strMsg, String detailMsg) {
    }

    @Override
    public void onJsonSuccess(int t, String strMsg, String detailMsg) {
    }
}
