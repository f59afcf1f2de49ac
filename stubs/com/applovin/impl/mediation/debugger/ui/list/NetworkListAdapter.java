/*
 * Stand-in for the AppLovin SDK's list of mediated networks: a row with each network's name; it
 * counts as loaded once its networks are set.
 */
package com.applovin.impl.mediation.debugger.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.applovin.impl.mediation.debugger.model.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class NetworkListAdapter extends BaseAdapter {
    private final List<NetworkInfo> networks = new ArrayList<>();
    private boolean loaded;
    private OnNetworkClickListener listener;

    /**
     * Shows the networks the SDK found, and tells the observers.
     */
    public void setNetworks(List<NetworkInfo> networks) {
        this.networks.clear();
        this.networks.addAll(networks);
        loaded = true;
        notifyDataSetChanged();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setOnNetworkClickListener(OnNetworkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return networks.size();
    }

    @Override
    public NetworkInfo getItem(int position) {
        return networks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        final NetworkInfo network = getItem(position);
        row.setText(network.getName());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onNetworkClicked(network);
                }
            }
        });
        return row;
    }

    public interface OnNetworkClickListener {
        void onNetworkClicked(NetworkInfo network);
    }
}
