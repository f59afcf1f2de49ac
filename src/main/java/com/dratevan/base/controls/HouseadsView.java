/*
 * Shows one randomly picked cross-promotion entry as an image, a title and an action button, and
 * clicking the entry opens a link for it. The constructor inflates the layout into the view itself
 * and keeps its three children; showRandomHousead must be called afterwards to fill them. The pick
 * comes from a string array of item names, minus this app's own short package name and any name in
 * a comma-separated disabled parameter, plus a company entry at index 0. The chosen index selects
 * from parallel image, title and action arrays. The click listener first tries a market URL and
 * falls back to a web URL.
 */
package com.dratevan.base.controls;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratevan.base.activities.ExtendedActivity;
import com.dratevan.base.util.BitmapUtils;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.ViewUtils;
import com.dratevan.photofunfree2.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class HouseadsView extends RelativeLayout {

    private final ImageView imageView;
    private final TextView titleView;
    private final Button actionButton;

    public HouseadsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The lookups below expect the inflated layout to hold these three ids under this view.
        ViewUtils.inflateSafely(context, R.layout.houseads, this);

        imageView = (ImageView) findViewById(R.id.houseads_image);
        titleView = (TextView) findViewById(R.id.houseads_title);
        actionButton = (Button) findViewById(R.id.houseads_button);

        initButtonArrow(context);
    }

    private void initButtonArrow(Context context) {
        Resources resources = context.getResources();
        // Renders the right-pointing triangle character in white at size 10 into a bitmap and sets
        // it as the button's right-side drawable, so the arrow needs no image resource.
        Bitmap renderedText = BitmapUtils.renderText(context, "\u25B6", 10, Color.WHITE);
        actionButton.setCompoundDrawablesWithIntrinsicBounds(null, null, new BitmapDrawable(resources, renderedText), null);
        if (isInEditMode()) {

        }
    }

    public void showRandomHousead() {
        final Context context = getContext();
        final Resources resources = context.getResources();
        final String packageName = context.getPackageName();
        // Keeps the last segment of the package name, e.g. "a.b.app" gives "app"; with no dot,
        // lastIndexOf returns -1 and the whole name is kept.
        final String simpleName = packageName.substring(packageName.lastIndexOf('.') + 1);

        Random random = new Random();
        random.setSeed(System.currentTimeMillis());

        // The disabled list is one comma-separated string resource and entries are compared
        // exactly, so spaces around commas stop a match.
        final String[] disabledItemsArray = resources.getString(R.string.param_houseads_disabled).split(",");
        final String[] houseadsItemsArray = resources.getStringArray(R.array.houseads_items);

        final List<String> allItems = new ArrayList<String>();
        // Keeps, in array order, each item that is neither this app's own short name nor a
        // disabled entry.
        for (final String item : houseadsItemsArray) {
            if (!simpleName.equals(item)) {
                boolean isDisabledItem = false;
                for (String disabledItem : disabledItemsArray) {
                    if (disabledItem.equals(item)) {
                        isDisabledItem = true;
                        break;
                    }
                }
                if (!isDisabledItem) {
                    allItems.add(item);
                }
            }
        }

        // index 0 stands for the company entry, the others for the listed items
        final int randomIndex = random.nextInt(allItems.size() + 1);
        // With nextInt(size + 1) the company entry has the same odds as each remaining item, and
        // an empty list always yields index 0.
        final String randomHouseadsItem = randomIndex > 0 ? allItems.get(randomIndex - 1) : null;
        // Maps the pick back to its position in the full items array plus one, because the image,
        // title and action arrays hold the company entry at 0. Example: items [x, y, z], own name
        // y, none disabled: allItems is [x, z], index 2 picks z, indexOf gives 2, so selectedItem
        // is 3.
        final int selectedItem = randomIndex > 0 ? (Arrays.asList(houseadsItemsArray).indexOf(randomHouseadsItem) + 1) : 0;

        TypedArray houseadsImages = resources.obtainTypedArray(R.array.houseads_images);
        imageView.setImageDrawable(houseadsImages.getDrawable(selectedItem));
        // Each TypedArray is recycled as soon as its value has been read, returning it to the
        // resources pool.
        houseadsImages.recycle();

        TypedArray houseadsTitles = resources.obtainTypedArray(R.array.houseads_titles);
        imageView.setContentDescription(houseadsTitles.getString(selectedItem));
        titleView.setText(houseadsTitles.getString(selectedItem));
        houseadsTitles.recycle();

        TypedArray houseadsActions = resources.obtainTypedArray(R.array.houseads_actions);
        actionButton.setText(houseadsActions.getString(selectedItem));
        houseadsActions.recycle();

        final View.OnClickListener win = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context1 = context;
                // Opening a link needs ExtendedActivity.openUrl; with any other context the click
                // only logs an error and does nothing.
                if (!(context1 instanceof ExtendedActivity)) {
                    LogUtils.logError("HA", "context is not ExtendedActivity");
                    return;
                }
                final Resources localeResources = context1.getResources();
                // Any Throwable from building or opening the market URL falls through to the web
                // URL built from the parallel web templates.
                try {
                    String url = buildUrl(R.string.param_url_house_company_market, R.string.param_url_house_item_market, selectedItem, localeResources, packageName, simpleName);
                    ((ExtendedActivity) context).openUrl(url);
                    return;
                } catch (Throwable e) {
                }
                String url = buildUrl(R.string.param_url_house_company_web, R.string.param_url_house_item_web, selectedItem, localeResources, packageName, simpleName);
                ((ExtendedActivity) context).openUrl(url);
            }

            // Index 0 formats the company template with this package and its short name. Any other
            // index formats the item template with the item's package, built as "com.dratevan."
            // plus the item name.
            private String buildUrl(int rMarketCompanyUrl, int rItemTemplateUrl, int itemIndex, Resources localeResources, String packageName, String simpleName) {
                return itemIndex == 0 ? localeResources.getString(rMarketCompanyUrl, packageName, simpleName) :
                        localeResources.getString(rItemTemplateUrl, "com.dratevan." + randomHouseadsItem, simpleName);
            }
        };
        // One listener serves both the button and the image, so both open the same link; a later
        // call replaces both with a listener for the new pick.
        actionButton.setOnClickListener(win);
        imageView.setOnClickListener(win);

        // Requests a new layout because the new title and button text can change the children's
        // sizes.
        requestLayout();
    }

}
