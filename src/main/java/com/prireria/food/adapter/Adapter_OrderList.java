/*
 * Lists orders in a RecyclerView; each row shows the order number, the total, a pay button for
 * unpaid orders and a nested list of that order's goods. Row taps and pay-button taps go to one
 * ItemClickListener. That listener is held in a static field together with the fg tag, so
 * setItemClickListener on any instance affects every instance. Tapping any goods line in the
 * nested list opens the order details screen for the outer order.
 */
package com.prireria.food.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prireria.food.R;
import com.prireria.food.activity.Activity_Order_details;
import com.prireria.food.bean.Order_bean;
import com.prireria.food.util.ItemClickListener;

import java.util.List;

public class Adapter_OrderList extends RecyclerView.Adapter<Adapter_OrderList.ViewHolder> {
    private Context context;
    /**
     * These are static, so the values are shared by all instances; fg is passed back unchanged
     * with every row click.
     */
    private static String fg, flag;
    private static ItemClickListener mItemClickListener;
    List<Order_bean.OrdersBean> ordersBeanArrayList;

    public Adapter_OrderList(Context context, List<Order_bean.OrdersBean> ordersBeanArrayList) {
        this.context = context;
        this.ordersBeanArrayList = ordersBeanArrayList;
    }

    @Override
    public Adapter_OrderList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_order, null);
        return new Adapter_OrderList.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.title.setText("订单编号" + ordersBeanArrayList.get(position).getOrder_sn());
        holder.price.setText("合计" + ordersBeanArrayList.get(position).getTotal_fee());
        // The pay button shows only when the status text contains 未付款 (unpaid). The else branch
        // resets it so that a recycled row from an unpaid order does not keep the button visible.
        if (ordersBeanArrayList.get(position).getOrder_status().contains("未付款")) {
            holder.gopay.setVisibility(View.VISIBLE);
        } else {
            holder.gopay.setVisibility(View.GONE);
        }
        // A fresh listener is set on each bind and captures this bind's position, which is what
        // onItemSubViewClick receives.
        holder.gopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mItemClickListener!=null){
                    mItemClickListener.onItemSubViewClick(holder.gopay,position);

                }
            }
        });
        // A new nested adapter and layout manager are created on every bind. An order with no goods
        // list clears the nested list, which may still hold a recycled row's goods.
        if (ordersBeanArrayList.get(position).getGoods_list() != null) {

            Adapter_Order_list adapter_order_list = new Adapter_Order_list(R.layout.item_orderdetails,
                    ordersBeanArrayList.get(position).getGoods_list());
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerView.setAdapter(adapter_order_list);
            // itemPosition is ignored: whichever goods line is tapped, the outer order's order_id
            // is passed to the details screen.
            adapter_order_list.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                    context.startActivity(new Intent(context, Activity_Order_details.class)
                            .putExtra("order_id", ordersBeanArrayList.get(position).getOrder_id()));
                }
            });
        } else {
            holder.recyclerView.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return ordersBeanArrayList.size();
    }

    /**
     * Writes both static fields, so the last call wins for every adapter instance; fg is the tag
     * passed back in onItemClick.
     */
    public void setItemClickListener(ItemClickListener mItemClickListener, String fg) {
        Adapter_OrderList.fg = fg;
        Adapter_OrderList.mItemClickListener = mItemClickListener;
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView price;
        public Button gopay;
        public RecyclerView recyclerView;

        public ViewHolder(final View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_order_code);
            price = (TextView) itemView.findViewById(R.id.item_order_code_hj);
            gopay = (Button) itemView.findViewById(R.id.item_order_gopay);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.item_order_recyclerView);
            // 单击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // getAdapterPosition is read at click time, so it reflects the row's
                        // current position; it can be RecyclerView.NO_POSITION (-1) while the row
                        // is being removed or rebound.
                        mItemClickListener.onItemClick(itemView, getAdapterPosition(), fg);

                    }
                }
            });

        }
    }
}
