/*
 * Turns a tapped service entry into a ShopInfo by copying its id, name, address, phone, intro and
 * coordinates. It then opens the route plan screen with that object under "data" and isService set
 * to true.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.data.ServiceItem;
import com.solteto.wozaijinan.data.ShopInfo;

class ServicesTypeItemClickListener implements AdapterView.OnItemClickListener {

    final ServicesTypeActivity activity;


    ServicesTypeItemClickListener(ServicesTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id, not the position, indexes dataList. Negative ids, which ListView reports for
        // header and footer rows, are ignored.
        if ((int) id >= 0) {
            // The cast keeps only the low 32 bits of the long id, so ids must fit in an int.
            ServiceItem serviceItemBean = activity.dataList.get((int) id);
            ShopInfo item = new ShopInfo();
            item.setShopId(serviceItemBean.getId());
            item.setShopName(serviceItemBean.getName());
            item.setAddress(serviceItemBean.getAddress());
            item.setTelephone(serviceItemBean.getTelephone());
            item.setIntro(serviceItemBean.getIntro());
            item.setLatitude(serviceItemBean.getLatitude());
            item.setLongitude(serviceItemBean.getLongitude());
            Intent intent = new Intent(activity, RoutePlanActivity.class);
            intent.putExtra("data", item);
            intent.putExtra("isService", true);
            activity.startActivity(intent);
        }
    }
}
