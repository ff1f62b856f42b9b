/*
 * On each tap, toggles one row's entry id in the adapter's selectedIds and swaps the tapped view's
 * background to the checked or unchecked drawable, matching what CollectAdapter.getView draws on
 * the next bind.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.view.View;

import com.solteto.wozaijinan.R;

class CollectItemClickListener  implements View.OnClickListener {
	
	final  CollectAdapter ca;
	final  int position;
	
	
	public CollectItemClickListener(CollectAdapter ca,int position){
		this.ca=ca;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		//点击时判断该项是否已被选中
		if(ca.selectedIds.contains(ca.items.get(position).getId()))
		//已选中则更新状态并取消选中
		{

			v.setBackgroundResource(R.drawable.btn_xuanze2);
			ca.selectedIds.remove(ca.items.get(position).getId());
		}else
		//未选中则更新状态并加入选中
		{
			v.setBackgroundResource(R.drawable.btn_xuanze1);
			ca.selectedIds.add(ca.items.get(position).getId());
		}
		
	}

}
