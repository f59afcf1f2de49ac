/*
 * Activity that shows the mediation debugger's network list. The adapter comes from outside
 * through setListAdapter, which has to run before onStart, since onStart attaches it and asks
 * whether it is loaded. While it is not loaded, a spinner covers the list, and the DataSetObserver
 * removes it on the adapter's first change notification. A network click registers temporary
 * lifecycle callbacks on the SDK, which hand the clicked NetworkInfo to any NetworkDetailActivity
 * that starts, and then launches the detail activity.
 */
package com.applovin.impl.mediation.debugger.ui.list;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.applovin.impl.adview.LoadingSpinnerView;
import com.applovin.impl.mediation.debugger.model.NetworkInfo;
import com.applovin.impl.mediation.debugger.ui.details.NetworkDetailActivity;
import com.applovin.impl.sdk.CoreSdk;
import com.applovin.impl.sdk.utils.ActivityLifecycleCallbacksAdapter;
import com.applovin.mediation.MaxDebuggerDetailActivity;
import com.applovin.sdk.R;

public class MediationDebuggerListActivity extends Activity
{

    private NetworkListAdapter adapter;
    private DataSetObserver dataSetObserver;
    private LoadingSpinnerView loadingView;
    private ListView listView;
    private FrameLayout rootLayout;

    private void openDetailActivity()
    {
        startActivity(new Intent(this, MaxDebuggerDetailActivity.class));
    }

    /**
     * The null check lets this run when no spinner is shown, as happens on every change
     * notification after the first.
     */
    private void removeLoadingView()
    {
        if(loadingView != null)
        {
            loadingView.hide();
            rootLayout.removeView(loadingView);
            loadingView = null;
        }
    }

    private void showLoadingView()
    {
        // Removing first keeps at most one spinner attached when onStart runs again after the
        // activity returns.
        removeLoadingView();
        loadingView = new LoadingSpinnerView(this, 50, android.R.attr.progressBarStyleLarge);
        loadingView.setColor(Color.LTGRAY);
        // Fills the content frame in both dimensions and is centered, then brought to front so it
        // covers the list.
        rootLayout.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        rootLayout.bringChildToFront(loadingView);
        loadingView.show();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setTitle("MAX Mediation Debugger");
        setContentView(R.layout.mediation_debugger_activity);
        // The content frame holds the inflated layout, so a spinner added to it overlays listView.
        rootLayout = findViewById(android.R.id.content);
        listView = findViewById(R.id.listView);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removes the observer registered in setListAdapter so the adapter no longer calls into
        // this destroyed activity.
        adapter.unregisterDataSetObserver(dataSetObserver);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        listView.setAdapter(adapter);
        // If the data is already loaded, no spinner is added and the observer's later removal does
        // nothing.
        if(!adapter.isLoaded())
        {
            showLoadingView();
        }
    }

    public void setListAdapter(final NetworkListAdapter adapter, final CoreSdk sdk)
    {
        // When the adapter is replaced, the old observer is unregistered so the previous adapter
        // stops reaching this activity.
        if(this.adapter != null && dataSetObserver != null)
        {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        dataSetObserver = new DataSetObserver() {

            @Override
            public void onChanged()
            {
                // Any change notification hides the spinner, whether or not the data is complete.
                removeLoadingView();
            }
        };
        this.adapter.registerDataSetObserver(dataSetObserver);
        this.adapter.setOnNetworkClickListener(new NetworkListAdapter.OnNetworkClickListener() {

            @Override
            public void onNetworkClicked(final NetworkInfo network)
            {
                // Hands the clicked network to the detail activity once it starts, then unregisters itself
                ActivityLifecycleCallbacksAdapter callbacks = new ActivityLifecycleCallbacksAdapter() {

                    @Override
                    public void onActivityDestroyed(Activity activity)
                    {
                        // Each click registers a new callback object, which stays registered until
                        // a NetworkDetailActivity is destroyed.
                        if(activity instanceof NetworkDetailActivity)
                        {
                            sdk.unregisterActivityLifecycleCallbacks(this);
                        }
                    }

                    @Override
                    public void onActivityStarted(Activity activity)
                    {
                        // Runs on every start, so the same network is set again when the detail
                        // activity restarts.
                        if(activity instanceof NetworkDetailActivity)
                        {
                            ((NetworkDetailActivity)activity).setNetwork(network);
                        }
                    }
                };
                // Registered before the activity is launched so that its start event is not
                // missed.
                sdk.registerActivityLifecycleCallbacks(callbacks);
                openDetailActivity();
            }
        });
    }


}
