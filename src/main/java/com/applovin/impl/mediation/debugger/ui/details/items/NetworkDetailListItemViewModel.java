package com.applovin.impl.mediation.debugger.ui.details.items;

import android.text.SpannedString;

import com.applovin.impl.mediation.debugger.model.ListItemViewModel;
import com.applovin.impl.mediation.debugger.ui.details.NetworkDetails;

/**
 * Immutable row model for a network detail list; every value is copied from a Builder, and each
 * network detail row is created through builder(network).
 */
public class NetworkDetailListItemViewModel
    extends ListItemViewModel
{

    final int detailColor;
    final String detailText;
    final boolean enabled;
    final NetworkDetails.Network network;
    final int textColor;

    /**
     * Fields not set on the builder keep the builder's defaults: opaque black colors, type DETAIL,
     * and disabled.
     */
    private NetworkDetailListItemViewModel(Builder builder)
    {
        super(builder.detailType);
        network = builder.network;
        text = builder.text;
        detail = builder.detailSpannedText;
        detailText = builder.detailString;
        defaultColor = builder.unusedColor;
        backgroundColor = builder.backgroundColor;
        textColor = builder.textColorValue;
        detailColor = builder.detailColorValue;
        enabled = builder.enabled;
    }


    /**
     * The network is fixed at creation and cannot be changed later through the builder.
     */
    public static Builder builder(NetworkDetails.Network network)
    {
        return new Builder(network);
    }

    public NetworkDetails.Network getNetwork()
    {
        return network;
    }

    public String getDetailText()
    {
        return detailText;
    }

    /**
     * Rows are disabled unless the builder explicitly enabled them.
     */
    @Override
    public boolean isEnabled()
    {
        return enabled;
    }

    @Override
    public int getTextColor()
    {
        return textColor;
    }

    @Override
    public int getDetailColor()
    {
        return detailColor;
    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append("NetworkDetailListItemViewModel{text=").append(text).append(", detailText=").append(detailText).append("}").toString();
    }

    public static class Builder
    {

        int backgroundColor;
        String detailString;
        int detailColorValue;
        ListItemViewModel.Type detailType;
        SpannedString detailSpannedText;
        boolean enabled;
        NetworkDetails.Network network;
        SpannedString text;
        int textColorValue;
        int unusedColor;

        public Builder setDetailColor(int i)
        {
            detailColorValue = i;
            return this;
        }

        public Builder setDetailText(String s)
        {
            detailString = s;
            return this;
        }

        public Builder setBackgroundColor(int i)
        {
            backgroundColor = i;
            return this;
        }

        public Builder setDetailType(ListItemViewModel.Type type)
        {
            detailType = type;
            return this;
        }

        /**
         * Wraps the plain string as a SpannedString, so a null argument is handed straight to that
         * constructor.
         */
        public Builder setDetailSpannedText(String s)
        {
            detailSpannedText = new SpannedString(s);
            return this;
        }

        public Builder setEnabled(boolean flag)
        {
            enabled = flag;
            return this;
        }

        public NetworkDetailListItemViewModel build()
        {
            return new NetworkDetailListItemViewModel(this);
        }

        public Builder setTextColor(int i)
        {
            textColorValue = i;
            return this;
        }

        /**
         * Convenience overload that wraps a plain string and delegates, so both setters fill the
         * same field.
         */
        public Builder setText(String s)
        {
            return setSpannedText(new SpannedString(s));
        }

        public Builder setSpannedText(SpannedString spannedstring)
        {
            text = spannedstring;
            return this;
        }

        /**
         * 0xff000000 is opaque black, with alpha 0xff and zero for red, green and blue.
         */
        public Builder(NetworkDetails.Network network)
        {
            unusedColor = 0xff000000;
            backgroundColor = 0xff000000;
            this.network = network;
            detailType = ListItemViewModel.Type.DETAIL;
            enabled = false;
        }
    }

}
