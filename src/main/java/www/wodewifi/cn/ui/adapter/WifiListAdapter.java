/*
 * Fills each item_wifi row from a list of WiFi entries: the row gets the network name and a signal
 * icon chosen by encryption type and by the magnitude of getLevel(). Clicks on a row go to an
 * optional OnItemClickListener, which receives the row position. Both the list and the listener
 * are read at the moment they are used, so the listener can be set before or after the rows are
 * bound.
 */
package www.wodewifi.cn.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import www.wodewifi.cn.R;
import www.wodewifi.cn.ui.entity.WiFi;
import www.wodewifi.cn.util.WifiUtils;

public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.ViewHolder> {

    private final Context context;
    /**
     * The list is kept as passed in; getItemCount treats a null list as empty.
     */
    private ArrayList<WiFi> wiFiList;
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private OnItemClickListener itemClickListener;

    public WifiListAdapter(Context context, ArrayList<WiFi> wiFiList) {
        this.context = context;
        this.wiFiList = wiFiList;
    }

    @NonNull
    @Override
    public WifiListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // The parent is passed so the row gets its layout params, and attachToRoot is false
        // because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_wifi, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WifiListAdapter.ViewHolder viewHolder, int pos) {

        WiFi wifi = wiFiList.get(pos);
        viewHolder.mWifiName.setText(wifi.getWifiName());

        // Open networks use the no_pwd icon set and every other type uses the pwd set, with the
        // same strength bands in both.
        if (wifi.getType() == WifiUtils.TYPE_OPEN) { // 无加密
            // Bands use the absolute level, so a larger magnitude means a weaker signal. For
            // example, -105 gives icon 1, -90 and -75 both give icon 2, -65 and -55 both give icon
            // 3, and -45 gives icon 4.
            if (Math.abs(wifi.getLevel()) > 100) {

                viewHolder.mWifiStrength.setImageResource(R.drawable.icon_wifi_no_pwd_1);
            } else if (Math.abs(wifi.getLevel()) > 80) {
                viewHolder.mWifiStrength.setImageResource(R.drawable.icon_wifi_no_pwd_2);
            } else if (Math.abs(wifi.getLevel()) > 70) {
                viewHolder.mWifiStrength.setImageResource(R.drawable.icon_wifi_no_pwd_2);
            } else if (Math.abs(wifi.getLevel()) > 60) {
                viewHolder.mWifiStrength.setImageResource(R.drawable.icon_wifi_no_pwd_3);
            } else if (Math.abs(wifi.getLevel()) > 50) {
                viewHolder.mWifiStrength.setImageResource(R.drawable.icon_wifi_no_pwd_3);
            } else {
                viewHolder.mWifiStrength.setImageResource(R.drawable.icon_wifi_no_pwd_4);
            }
        } else {
            // Same bands as the open branch, mapped to the pwd icons.
            if (Math.abs(wifi.getLevel()) > 100) {
                viewHolder.mWifiStrength.setImageResource(R.drawable.icon_wifi_pwd_1);
            } else if (Math.abs(wifi.getLevel()) > 80) {
                viewHolder.mWifiStrength.setImageResource(R.drawable.icon_wifi_pwd_2);
            } else if (Math.abs(wifi.getLevel()) > 70) {
                viewHolder.mWifiStrength.setImageResource(R.drawable.icon_wifi_pwd_2);
            } else if (Math.abs(wifi.getLevel()) > 60) {
                viewHolder.mWifiStrength.setImageResource(R.drawable.icon_wifi_pwd_3);
            } else if (Math.abs(wifi.getLevel()) > 50) {
                viewHolder.mWifiStrength.setImageResource(R.drawable.icon_wifi_pwd_3);
            } else {
                viewHolder.mWifiStrength.setImageResource(R.drawable.icon_wifi_pwd_4);
            }
        }


        // Each bind replaces the row's click listener, so a recycled row reports its newest
        // position. itemClickListener is checked at click time rather than at bind time.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (null != itemClickListener) {
                    itemClickListener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero items for a null list, so no bind happens in that case.
        return wiFiList == null ? 0 : wiFiList.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mWifiName;
        private final ImageView mWifiStrength;
        private final ImageView mWifiSetting;
        private final View view;

        public ViewHolder(@NonNull View view) {
            super(view);

            this.view = view;
            mWifiName = view.findViewById(R.id.tv_wifi_name);
            mWifiStrength = view.findViewById(R.id.iv_wifi_strength);
            mWifiSetting = view.findViewById(R.id.iv_wifi_setting);
        }
    }

    /**
     * Can be called at any time, because each click reads the field afresh.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(int pos);
    }
}
