/*
 * A ListView adapter that shows the goods of a settlement cart from a list supplied at
 * construction. getView reuses the recycled row if one is given and otherwise inflates the
 * category goods row layout. It then fills in name, price and a Glide image, and hides that
 * layout's add button. The adapter keeps a reference to the caller's list, so changes to it appear
 * only after the caller notifies the adapter.
 */
package com.prireria.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prireria.food.R;
import com.prireria.food.bean.Settlement_bean;

import java.util.ArrayList;

public class Adapter_List extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context context;
	ArrayList<Settlement_bean.CartGoodsBean> cartGoodsBeanArrayList;

	public Adapter_List(Context context, ArrayList<Settlement_bean.CartGoodsBean> cartGoodsBeanArrayList) {
		mInflater = LayoutInflater.from(context);
		this.context = context;
		this.cartGoodsBeanArrayList = cartGoodsBeanArrayList;
	}

	@Override
	public int getCount() {
		return cartGoodsBeanArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// This reuses the category goods row layout, whose add button is hidden further down.
			convertView = mInflater.inflate(R.layout.right_category_item, null);
		}
		// Bind on every call so recycled views show the current item
		Settlement_bean.CartGoodsBean cartGoodsBean = cartGoodsBeanArrayList.get(position);
		ImageView image_photo = (ImageView)convertView.findViewById(R.id.right_item_iv_img);
		TextView title = (TextView) convertView.findViewById(R.id.right_item_text_title);
		TextView price = (TextView) convertView.findViewById(R.id.right_item_text_price);
		ImageButton add = (ImageButton) convertView.findViewById(R.id.right_item_btn_add);
		title.setText(cartGoodsBean.getGoods_name());
		price.setText(cartGoodsBean.getGoods_price());
		// GONE removes the button from layout, so it takes no space in the row.
		add.setVisibility(View.GONE);
		Glide.with(context).load("http://www.shop-images.example/" + cartGoodsBean.getGoods_thumb())
				.crossFade().into(image_photo);
		return convertView;
	}
}
