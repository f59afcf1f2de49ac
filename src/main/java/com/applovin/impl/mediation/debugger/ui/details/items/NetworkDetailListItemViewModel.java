/*
 * View model for one row in the network details list, built through the nested Builder, which
 * collects the network, row type, text, two forms of detail text, colors and an enabled flag.
 * build() passes the builder to the private constructor, which copies its values into this class's
 * final fields and into fields inherited from ListItemViewModel (text, detail, defaultColor,
 * backgroundColor). The list UI then reads the row through the getters.
 */
package com.applovin.impl.mediation.debugger.ui.details.items;

import android.graphics.Color;
import android.text.SpannedString;

import com.applovin.impl.mediation.debugger.model.ListItemViewModel;
import com.applovin.impl.mediation.debugger.ui.details.NetworkDetails;

public class NetworkDetailListItemViewModel
    extends ListItemViewModel
{

    final int detailColor;
    final String detailText;
    final boolean enabled;
    final NetworkDetails.Network network;
    final int textColor;

    /**
     * Values the caller never set keep the Builder's defaults: row type DETAIL, enabled false,
     * default and background colors black, and text and detail colors 0, the int default.
     */
    private NetworkDetailListItemViewModel(Builder builder)
    {
        super(builder.detailType);
        network = builder.network;
        text = builder.text;
        // The spanned detail and the plain detailText are separate fields filled by different
        // setters, so a caller must fill the one the row's reader uses.
        detail = builder.detailSpannedText;
        detailText = builder.detailString;
        defaultColor = builder.defaultColor;
        backgroundColor = builder.backgroundColor;
        textColor = builder.textColorValue;
        detailColor = builder.detailColorValue;
        enabled = builder.enabled;
    }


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
        // Only text and detailText appear in the output; colors, network and flags are left out.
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
        int defaultColor;

        public Builder setDetailColor(int color)
        {
            detailColorValue = color;
            return this;
        }

        public Builder setDetailText(String detailText)
        {
            detailString = detailText;
            return this;
        }

        public Builder setBackgroundColor(int color)
        {
            backgroundColor = color;
            return this;
        }

        public Builder setDetailType(ListItemViewModel.Type type)
        {
            detailType = type;
            return this;
        }

        /**
         * Wraps the plain String without adding styling spans; it fills the spanned detail, not
         * detailString.
         */
        public Builder setDetailSpannedText(String detailText)
        {
            detailSpannedText = new SpannedString(detailText);
            return this;
        }

        public Builder setEnabled(boolean enabled)
        {
            this.enabled = enabled;
            return this;
        }

        /**
         * Each call creates a new model from the builder's current values, so one builder can
         * produce several rows.
         */
        public NetworkDetailListItemViewModel build()
        {
            return new NetworkDetailListItemViewModel(this);
        }

        public Builder setTextColor(int color)
        {
            textColorValue = color;
            return this;
        }

        /**
         * Delegates so that both text setters end up in the same spanned field.
         */
        public Builder setText(String text)
        {
            return setSpannedText(new SpannedString(text));
        }

        public Builder setSpannedText(SpannedString text)
        {
            this.text = text;
            return this;
        }

        /**
         * With enabled false by default, a row reports itself disabled unless setEnabled(true) is
         * called.
         */
        public Builder(NetworkDetails.Network network)
        {
            defaultColor = Color.BLACK;
            backgroundColor = Color.BLACK;
            this.network = network;
            detailType = ListItemViewModel.Type.DETAIL;
            enabled = false;
        }
    }

}
