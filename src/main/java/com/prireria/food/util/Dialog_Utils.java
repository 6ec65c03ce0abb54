package com.prireria.food.util;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.prireria.food.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.Locale;

public class Dialog_Utils {

    /**
     * A loading dialog, already shown; the caller dismisses it.
     */
    public static ProgressDialog getProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static void showDialog(Context context, String msg) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * City list from R.array.city_list. The chosen city is posted as a FirstEvent on the main
     * thread.
     */
    public static void getCity(Context context) {
        final String[] cities = context.getResources().getStringArray(R.array.city_list);
        new AlertDialog.Builder(context)
                .setTitle("请选择所在城市")
                .setItems(cities, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus.getDefault().post(new FirstEvent(cities[which]));
                    }
                })
                .show();
    }

    /**
     * Date picker starting at today. The chosen date is posted as a FirstEvent "yyyy-MM-dd" on the
     * main thread.
     */
    public static void getDateDialog(Context context) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                EventBus.getDefault().post(new FirstEvent(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
