/*
 * Shows a list of contacts with section headers and a side index. bindView fills one row's name,
 * avatar, sex, crown and vip marks, and decides whether the row opens a new header group.
 * getSections walks the list once to build the section labels and two lookup tables.
 * getPositionForSection and getSectionForPosition only read those tables, so getSections must run
 * before either is called. Taps on an avatar go to ContactClickListener, which reaches the context
 * through the package-private field.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.UserInfo;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.Sidebar;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends ArrayAdapter implements SectionIndexer {

	/**
	 * Maps a section index to its first list position and is filled by getSections; a missing key
	 * reads as 0.
	 */
	private SparseIntArray sectionPositions;
	/**
	 * Maps a list position to its section index and is filled by getSections.
	 */
	private SparseIntArray sectionIndexes;
	Context context = null;
	private List<UserInfo> contacts = new ArrayList<UserInfo>();
	private ImageLoaderHelper imageLoader = null;
	private Sidebar sidebar;
	private SwipeMenuListView listView;
	
	 /**
	  * Reads from the contacts field, so it follows whatever setContacts last stored.
	  */
	 @Override
     public Object getItem(int position) {
             return getContact(position);
     }

	public ContactAdapter(Context context, List<UserInfo> contacts, Sidebar sidebar, SwipeMenuListView listView) {
		super(context, R.layout.adapter_contact_item, contacts);
		this.context = context;
		this.contacts = contacts;
		this.sidebar = sidebar;
		this.listView = listView;
		imageLoader = new ImageLoaderHelper(R.drawable.icon);
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override     
    public int getItemViewType(int position) {
        return position==0? 0 : 1; //第一项为类型0，其余为类型1
    }

	@Override
	public int getCount() {
		return contacts.size();
	}
	
	    public UserInfo getContact(int position) {
            return contacts.get(position);
    }

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public void bindView(final int position, View source, ViewGroup parent) {
        ContactViewHolder _holder = (ContactViewHolder)source.getTag();
        UserInfo user = contacts.get(position);
        // Only an empty display name falls back to the nickname; other values are shown as they
        // are.
        String userName = "".equals(user.getDisplayName()) ? user.getNickName() : user.getDisplayName();
        String header = user.getHeader();
        
        //list的索引界面是否显示的逻辑
        if(position == 0 || header != null && !header.equals(getContact(position - 1).getHeader())){  
            // An empty header opens a group without a label and shows the divider instead.
            if("".equals(header)){
                    _holder.header.setVisibility(View.GONE);
                    _holder.divider.setVisibility(View.VISIBLE);
            } else{
                    _holder.header.setVisibility(View.VISIBLE);
                    _holder.divider.setVisibility(View.GONE);
                    _holder.header.setText(header);
            }
        } else{
                _holder.header.setVisibility(View.GONE);
                _holder.divider.setVisibility(View.VISIBLE);
        }
        
        _holder.nameText.setText(userName);
        imageLoader.displayImage(user.getAvatar(), _holder.avatar);
        
        //性别显示
        String cardInfo = user.getSex();;
        // Sex "0" and "1" each pick their own icon; any other value hides the icon.
        if("0".equals(cardInfo)) {
        	_holder.sexIcon.setVisibility(View.VISIBLE);
        	_holder.sexIcon.setImageResource(R.drawable.nanxing1080);
        } else if("1".equals(cardInfo)) {
        	_holder.sexIcon.setVisibility(View.VISIBLE);
        	_holder.sexIcon.setImageResource(R.drawable.nvxing1080);
        } else {
        	_holder.sexIcon.setVisibility(View.GONE);
        }
        
        //皇冠标识显示
        String hhwx = user.getKingLevel();
        // An empty level or "0" hides the crown, while "1" and "2" pick separate icons.
        if("".equals(hhwx) || "0".equals(hhwx)) {
        	_holder.kingIcon.setVisibility(View.GONE);
        } else if("1".equals(hhwx)) {
        	_holder.kingIcon.setVisibility(View.VISIBLE);
        	_holder.kingIcon.setImageResource(R.drawable.vvip);
        } else if("2".equals(hhwx)) {
        	_holder.kingIcon.setVisibility(View.VISIBLE);
        	_holder.kingIcon.setImageResource(R.drawable.lively_vip);
        }
        
        int vip = user.getVipLevel();
        // Levels 1 to 8 map to drawables vip1 to vip8; any other level clears the image, so a
        // recycled row does not keep an old badge.
        switch (vip) {
		case 1:
			_holder.vipIcon.setImageResource(R.drawable.vip1);
			break;
		case 2:
			_holder.vipIcon.setImageResource(R.drawable.vip2);
			break;
		case 3:
			_holder.vipIcon.setImageResource(R.drawable.vip3);
			break;
		case 4:
			_holder.vipIcon.setImageResource(R.drawable.vip4);
			break;
		case 5:
			_holder.vipIcon.setImageResource(R.drawable.vip5);
			break;
		case 6:
			_holder.vipIcon.setImageResource(R.drawable.vip6);
			break;
		case 7:
			_holder.vipIcon.setImageResource(R.drawable.vip7);
			break;
		case 8:
			_holder.vipIcon.setImageResource(R.drawable.vip8);
			break;

		default:
			_holder.vipIcon.setImageDrawable(null);
			break;
		}
        // The text is set for every level, so level 0 shows as "vip0".
        _holder.vipText.setText("vip" + vip);
        
        // A new listener on each bind ties the avatar to this row's user.
        _holder.avatar.setOnClickListener(new ContactClickListener(this,user));
    }
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The row is inflated once, and its child views are kept in a ContactViewHolder through
		// the tag for reuse.
		if (convertView == null) {
			ContactViewHolder holder = new ContactViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_contact_item, null);
			holder.header = (TextView) convertView.findViewById(R.id.header);
			holder.avatar = (ImageView) convertView.findViewById(R.id.contact_head_iv);
			holder.nameText = (TextView) convertView.findViewById(R.id.user_name_tv);
			holder.sexIcon = (ImageView) convertView.findViewById(R.id.user_sex_iv);
			holder.kingIcon = (ImageView) convertView.findViewById(R.id.user_king_iv);
			holder.vipIcon = (ImageView) convertView.findViewById(R.id.user_vip_iv);
			holder.vipText = (TextView) convertView.findViewById(R.id.user_vip_tv);
			holder.divider = convertView.findViewById(R.id.view_divider);
			convertView.setTag(holder);
		} else {
			ContactViewHolder holder = (ContactViewHolder)convertView.getTag();
		}
		return convertView;
	}
	
	static class ContactViewHolder {
		TextView header;
		ImageView avatar;
		ImageView sexIcon;
		TextView nameText;
		ImageView kingIcon;
		ImageView vipIcon;
		TextView vipText;
		TextView extraText;
		View divider;
	}

	@Override
	public int getPositionForSection(int section) {
		return sectionPositions.get(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		return sectionIndexes.get(position);
	}

	public void setContacts(List<UserInfo> contacts) {
		this.contacts = contacts;
	}
	
	public List<UserInfo> getContacts() {
		return this.contacts;
	}
	
	@Override
	public Object[] getSections() {
		// Both tables are rebuilt from scratch on each call, so they match the list as it is now.
		sectionPositions = new SparseIntArray();
		sectionIndexes = new SparseIntArray();
		int count = getCount();
		List<String> list = new ArrayList<String>();

		// Section 0 is the search label and starts at position 0.
		list.add(getContext().getString(R.string.search_header));
		
		sectionPositions.put(0, 0);
		sectionIndexes.put(0, 0);
		for (int i = 0; i < count; i++) {
			String header = getContact(i).getHeader();
			System.err.println("contactadapter getsection getHeader:" + header + " name:" + getContact(i).getName());
			int section = list.size() - 1;
			// A new section starts only when the header differs from the last label, so only
			// adjacent equal headers share a section; a header that returns later gets a second
			// one.
			if (list.get(section) != null && !list.get(section).equals(header)) {
				list.add(header);
				section++;
				sectionPositions.put(section, i);
			}
			// With search label S and headers A, A, B, the sections become S, A, B; sections 0 and
			// 1 map to row 0 and section 2 to row 2, and rows 0, 1 and 2 map to sections 1, 1 and
			// 2, overwriting the 0-to-0 entry put earlier.
			sectionIndexes.put(i, section);
		}
		return list.toArray(new String[list.size()]);
	}

}
