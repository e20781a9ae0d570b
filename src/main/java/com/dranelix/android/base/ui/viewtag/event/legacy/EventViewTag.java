/*
 * Binds one Event to a list cell: an image plus up to two text labels inside a wrapper. populate
 * first sizes the image slot from the screen width and the configured column count. It then passes
 * that width to getImageSphereUrl, which may replace the image URL with a width- and
 * quality-specific one. Finally it shows or hides each label and the wrapper according to which
 * titles are present.
 */
package com.dranelix.android.base.ui.viewtag.event.legacy;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.api.client.event.pojo.Event;
import com.dranelix.api.client.event.pojo.PromotionType;

public class EventViewTag extends PojoViewTag<Event>
{
	private static final String BASE_URL = "https://cache.store.example/content/homepage/";
	public static final String PICTURE_WIDTH = "/w";
	public static final String PICTURE_QUALITY = "_q80.";
	public static final int MAX_WIDTH = 1500;

	/**
	 * The four child views are looked up once in the constructor and reused on every populate
	 * call.
	 */
	private ImageView image;
	private View labelWrapper;
	private TextView labelTitle;
	private TextView labelTitle2;

	protected EventViewTag(final Context context)
	{
		super(context);
		image = (ImageView) getView(R.id.event_item_image_view);
		labelWrapper = getView(R.id.event_item_label_wrapper);
		labelTitle = (TextView) getView(R.id.event_item_label_title);
		labelTitle2 = (TextView) getView(R.id.event_item_label_title2);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.viewtag_event_item_old;
	}

	private String getImageSphereUrl(String imageUrl, PromotionType type, int imageWidth)
	{
		// Only PROMO events have their URL rewritten; every other type returns imageUrl unchanged.
		if(type == PromotionType.PROMO)
		{
			String[] urlParts = imageUrl.split("/");
			// The last path segment is split on dots; tokens[0] is the part before the first dot,
			// and the last token is taken as the extension. For a name with no dot, both are the
			// whole segment.
			String imagePart = urlParts[urlParts.length - 1];
			String[] tokens = imagePart.split("\\.");
			String extension = tokens[tokens.length - 1];

			// GIF names are left as they are, so animated images keep their original URL.
			if(!"GIF".equalsIgnoreCase(extension))
			{
				String outputImageFormat = extension;
				if("jpeg".equalsIgnoreCase(outputImageFormat))
					outputImageFormat = "jpg";

				// The width is rounded up to a whole hundred so the image is never smaller than the
				// slot. For example, 540 gives 5.4, then 6, then 600.
				int roundToNearest100 = (int) Math.ceil(imageWidth / 100.0) * 100;

				// Any rounded width above 1400 is replaced by MAX_WIDTH, so 1800 becomes 1500.
				// Widths up to 1400 keep their rounded value.
				if (roundToNearest100 > 1400)
				{
					roundToNearest100 = MAX_WIDTH;
				}

				// With a 540 px slot, "abc.jpeg" becomes BASE_URL + "abc/w600_q80.jpg".
				imageUrl = BASE_URL  + tokens[0] + PICTURE_WIDTH + roundToNearest100 + PICTURE_QUALITY + outputImageFormat ;
			}

		}
		return imageUrl;
	}

	@Override
	public void populate(Event event)
	{
		String imagePath = event.getImagePath();
		// The slot width is the screen width divided by the column count, for example 1080 / 2 =
		// 540, which the URL step then rounds to 600.
		int LIST_WIDTH = ViewUtils.getScreenWidth() / context.getResources().getInteger(R.integer.promo_list_columns);
		imagePath = getImageSphereUrl(imagePath, event.getType(), LIST_WIDTH);
		ImageUtils.loadInto(image, imagePath, ImageView.ScaleType.CENTER_CROP);

		final String labelTitleValue = event.getLabelTitle();
		final String labelTitle2Value = event.getLabelTitle2();

		if(StringUtils.isNotNullOrEmpty(labelTitleValue))
		{
			labelTitle.setText(labelTitleValue);
			labelTitle.setVisibility(View.VISIBLE);
		}
		else
		{
			labelTitle.setVisibility(View.GONE);
		}

		if(StringUtils.isNotNullOrEmpty(labelTitle2Value))
		{
			labelTitle2.setText(labelTitle2Value);
			labelTitle2.setVisibility(View.VISIBLE);
			// When a second title is shown, the first title switches to the large text size;
			// otherwise it uses the medium size. Both sizes are resolved as pixel dimensions.
			labelTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, NapApplication.getInstance().getResources().getDimension(R.dimen.large_text_size));
		}
		else
		{
			labelTitle2.setVisibility(View.GONE);
			labelTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, NapApplication.getInstance().getResources().getDimension(R.dimen.medium_text_size));
		}

		// The wrapper is hidden only when both titles are null or empty, so a single title keeps
		// it visible.
		if(StringUtils.isNullOrEmpty(labelTitleValue) && StringUtils.isNullOrEmpty(labelTitle2Value))
		{
			labelWrapper.setVisibility(View.GONE);
		}
		else
		{
			labelWrapper.setVisibility(View.VISIBLE);
		}
	}
}
