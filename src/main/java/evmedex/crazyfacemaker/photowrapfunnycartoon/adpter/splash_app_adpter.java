/*
 * Supplies list rows that each show a decoded image and a scrolling name taken from a list of
 * splash_app_module items. The adapter keeps the caller's list by reference, so shuffle reorders
 * that same list in place. shuffle calls no notify method, so a list already on screen only
 * changes order once it is redrawn.
 */
package evmedex.crazyfacemaker.photowrapfunnycartoon.adpter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import evmedex.crazyfacemaker.photowrapfunnycartoon.R;
import evmedex.crazyfacemaker.photowrapfunnycartoon.module.splash_app_module;

public class splash_app_adpter extends BaseAdapter {
    int splsh_app;
    private Context context;
    ArrayList<splash_app_module> splash_apps;
    public splash_app_adpter(Context context, int splsh_app, ArrayList<splash_app_module> splash_apps) {
        this.context=context;
        this.splsh_app=splsh_app;
        this.splash_apps=splash_apps;
    }
    public void shuffle() {
        // Seeding with the current time means calls made in different milliseconds give different
        // orders.
        Random random = new Random(System.currentTimeMillis());
        Collections.shuffle(splash_apps,random);
    }
    @Override
    public int getCount() {
        return splash_apps.size();
    }
    @Override
    public Object getItem(int position) {
        return splash_apps.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow the current order rather than a particular
        // item.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // A recycled row is reused as it is; only a fresh one is inflated, with no parent, so it
        // gets no layout params from the list.
        if(convertView==null){
            convertView= inflater.inflate(R.layout.splash_app, null);
        }
        ImageView logo=convertView.findViewById(R.id.splshimglogo);
        TextView text=convertView.findViewById(R.id.splshtxtname);

        Resources r = context.getResources();
        // The int is taken as a drawable resource id and decoded into a full bitmap on every call,
        // reused rows included.
        Bitmap bitmap = BitmapFactory.decodeResource(r,splash_apps.get(position).getSplsh_app_img());
        text.setText(splash_apps.get(position).getSplsh_app_name());
        logo.setImageBitmap(bitmap);
        //        ........................Text scrolling.........................
        text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        text.setSingleLine(true);
        // A marquee scrolls only while the view is selected, so single-line mode and selection are
        // both set here.
        text.setSelected(true);
        return convertView;
    }
}
