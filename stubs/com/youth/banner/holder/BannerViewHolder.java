// Stand-in for the youth Banner library's BannerViewHolder (com.youth.banner, not served by Maven Central):
// makes the view of one banner page and fills it with that page's item.
package com.youth.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
