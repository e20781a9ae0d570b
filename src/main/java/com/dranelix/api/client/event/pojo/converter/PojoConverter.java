/*
 * Converts internal promotion responses into lists of public Event objects, through three entry
 * points for InternalEvent feeds and one for a list of InternalCMSEvent items. Each entry point
 * skips items not aimed at Android, builds one Event per remaining item, and copies dates, ids,
 * names, versions and labels onto it. Shared static helpers normalise values along the way: image
 * URLs are rewritten to https, list paths become absolute http URLs, and idiom lists collapse to a
 * single PromotionIdiom. All members are static and keep no mutable state between calls; the only
 * field is a constant.
 */
package com.dranelix.api.client.event.pojo.converter;

import com.dranelix.api.client.event.pojo.CalendarEvent;
import com.dranelix.api.client.event.pojo.DesignerPreRegDetails;
import com.dranelix.api.client.event.pojo.Event;
import com.dranelix.api.client.event.pojo.InternalDesignerPreRegBackground;
import com.dranelix.api.client.event.pojo.InternalDesignerPreRegDetails;
import com.dranelix.api.client.event.pojo.InternalDesignerPreRegMedia;
import com.dranelix.api.client.event.pojo.InternalDesignerPreRegSubHeading;
import com.dranelix.api.client.event.pojo.InternalEvent;
import com.dranelix.api.client.event.pojo.InternalEventAdditionalCopy;
import com.dranelix.api.client.event.pojo.InternalEventBannerMain;
import com.dranelix.api.client.event.pojo.InternalEventItem;
import com.dranelix.api.client.event.pojo.InternalPromotionLabel;
import com.dranelix.api.client.event.pojo.PromotionIdiom;
import com.dranelix.api.client.event.pojo.PromotionPlatform;
import com.dranelix.api.client.event.pojo.PromotionSize;
import com.dranelix.api.client.event.pojo.PromotionType;
import com.dranelix.api.client.event.pojo.newcms.InternalCMSDesignerPreRegDetails;
import com.dranelix.api.client.event.pojo.newcms.InternalCMSEvent;
import com.dranelix.api.client.event.pojo.newcms.InternalImage;
import com.dranelix.api.client.event.pojo.newcms.InternalImageType;
import com.dranelix.api.client.event.pojo.newcms.InternalSubHeading;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A converter between internal promotions model objects and public model objects
 */
public class PojoConverter {

    /**
     * Device name matched case-insensitively by containsImage and getAppImagePath to pick the
     * image meant for the app.
     */
    private static final String APP = "app";

    /**
     * Builds the optional CalendarEvent for a feed item, or returns null when all eight reminder
     * and calendar fields are null.
     */
    private static CalendarEvent constructCalendarEvent(InternalEventItem internalPromotion) {
        //Get reminder fields from response
        String reminderTitle = internalPromotion.getReminderTitle();
        String reminderSuccessMessage = internalPromotion.getReminderSuccessMessage();
        String reminderURLString = internalPromotion.getReminderURLString();
        String reminderNotes = internalPromotion.getReminderNotes();

        //Get calendar fields from response
        String calendarEventTitle = internalPromotion.getCalendarEventTitle();
        String calendarEventSuccessMessage = internalPromotion.getCalendarEventSuccessMessage();
        String calendarEventURLString = internalPromotion.getCalendarEventURLString();
        String calendarEventNotes = internalPromotion.getCalendarEventNotes();

        CalendarEvent calendarEvent;
        //Check if either reminder or calendar event is to be used.
        if (reminderTitle != null || reminderSuccessMessage != null || reminderURLString != null
                || reminderNotes != null) {
            //Populate Reminder fields
            calendarEvent = new CalendarEvent();
            calendarEvent.setTitle(reminderTitle);
            calendarEvent.setSuccessMessage(reminderSuccessMessage);
            calendarEvent.setUrl(reminderURLString);
            calendarEvent.setNotes(reminderNotes);
            calendarEvent.setCalendarEventType(CalendarEvent.CalendarEventType.REMINDER_EVENT);
        } else if (calendarEventTitle != null || calendarEventSuccessMessage != null
                || calendarEventURLString != null || calendarEventNotes != null) {
            //Populate calendar fields
            calendarEvent = new CalendarEvent();
            calendarEvent.setTitle(calendarEventTitle);
            calendarEvent.setSuccessMessage(calendarEventSuccessMessage);
            calendarEvent.setUrl(calendarEventURLString);
            calendarEvent.setNotes(calendarEventNotes);
            calendarEvent.setCalendarEventType(CalendarEvent.CalendarEventType.CALENDAR_EVENT);
        } else {
            //Return as null as no calendar event
            calendarEvent = null;
        }
        return calendarEvent;
    }

    /**
     * Returns true as soon as any type of any image has the device "app" in any letter case. Both
     * the list and each image's type list must be non-null, and an empty list gives false.
     */
    private static boolean containsImage(List<InternalImage> images) {
        // Assume this is not valid until we find an image for 'app'
        for (InternalImage image : images) {
            for (InternalImageType type : image.getTypes()) {
                if (APP.equalsIgnoreCase(type.getDevice())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reduces an idiom list to one value. Null or empty gives BOTH, and a single entry is returned
     * unchanged, even OTHER. Longer lists give BOTH only when they hold both PHONE and TABLET. For
     * example, [PHONE, TABLET] gives BOTH, while [PHONE, PHONE] gives OTHER.
     */
    private static PromotionIdiom convertPromotionIdiom(List<PromotionIdiom> idioms) {
        // Null, empty and 'phone and tablet' scenarios mean the promotion is valid for all idiom types.
        if (idioms == null || idioms.isEmpty()) {
            return PromotionIdiom.BOTH;
        }
        if (idioms.size() == 1) {
            return idioms.get(0);
        }
        if (idioms.contains(PromotionIdiom.PHONE) && idioms.contains(PromotionIdiom.TABLET)) {
            return PromotionIdiom.BOTH;
        }
        return PromotionIdiom.OTHER;
    }

    private static String fixImageUrl(String imageUrl, boolean isNewCMS) {
        return fixImageUrl(imageUrl, null, isNewCMS);
    }

    /**
     * Turns a list path into an absolute URL, or returns null for a null path. brand and
     * domainAbbreviation must be non-null.
     */
    private static String fixListPathUrl(String listPath, String brand, String domainAbbreviation) {
        String path = listPath;
        if (path == null) {
            return null;
        }

        if (path.startsWith(domainAbbreviation)) {
            return path.replaceFirst(domainAbbreviation, "http");
        }

        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }

        if (!path.startsWith("/")) {
            path = "/" + path;
        }

        if (!path.contains(brand)) {
            path = brand.concat(path);
        }

        if (!path.contains("www.")) {
            path = "www.".concat(path);
        }

        return "http://".concat(path);
    }

    /**
     * Maps numbered labels onto the four label fields of the promotion. Every label's position
     * must be non-null, because it is unboxed for the comparisons.
     */
    private static void fromInternalLabels(List<InternalPromotionLabel> promotionLabels,
                                           Event promotion) {
        String title = null;
        String title2 = null;
        String body = null;
        String cta = null;

        Integer position;
        String text;

        for (InternalPromotionLabel label : promotionLabels) {
            position = label.getPosition();
            text = label.getText();

            // Positions 7 to 9 set the title, 10 to 12 the second title, 13 to 15 the body, and 16
            // to 18 the call to action. Any other position is ignored. When several labels fall in
            // the same band, the last one in list order wins.
            if (position > 6 && position < 10) {
                title = text;
            } else if (position > 9 && position < 13) {
                title2 = text;
            } else if (position > 12 && position < 16) {
                body = text;
            } else if (position > 15 && position < 19) {
                cta = text;
            }
        }

        // All four setters always run, so a band with no label sets that field to null.
        promotion.setLabelTitle(title);
        promotion.setLabelTitle2(title2);
        promotion.setLabelBody(body);
        promotion.setLabelCTA(cta);
    }

    /**
     * Converts an InternalEvent feed without localisation and returns an empty list when the event
     * or its data is null. Every Android item needs a non-empty banners map and a non-null
     * platform list.
     */
    public static List<Event> fromInternalMrpEvent(InternalEvent internalEvent) {
        if (internalEvent == null || internalEvent.getData() == null) {
            return new ArrayList<>();
        }

        int size = internalEvent.getData().size();

        List<Event> promotions = new ArrayList<>(size);

        Event promotion;

        for (int i = 0; i < size; i++) {
            InternalEventItem internalPromotion = internalEvent.getData().get(i);

            if (!isForAndroid(internalPromotion.getPlatform())) {
                continue;
            }
            promotion = new Event();

            // Get image path from the first banner
            Map.Entry<String, InternalEventBannerMain> entry
                    = internalPromotion.getBanners().entrySet().iterator().next();
            String imagePath = entry.getValue().getImagePath();

            promotion.setEndDate(internalPromotion.getEndDate_iso8601());
            promotion.setStartDate(internalPromotion.getStartDate_iso8601());
            promotion.setEventId(internalPromotion.getEventId());
            promotion.setListPath(fixListPathUrl(internalPromotion.getListPath(), "menswear-store.example", "mrp"));
            promotion.setEventName(internalPromotion.getName());
            promotion.setSize(PromotionSize.MEDIUM);
            // The type must be set before the image path, because fixImageUrl reads
            // promotion.getType() to choose the "_regular@2x" or "@2x" suffix.
            promotion.setType(internalPromotion.getType());
            promotion.setImagePath(fixImageUrl(imagePath, promotion.getType(), false));
            promotion.setMaximumAppVersion(internalPromotion.getMaximumAppVersion());
            promotion.setMinimumAppVersion(internalPromotion.getMinimumAppVersion());
            promotion.setIdiom(convertPromotionIdiom(internalPromotion.getIdiom()));

            InternalEventAdditionalCopy internalAnnouncement = internalPromotion.getEventAdditionalCopy();
            // The additional copy maps top to the title, main to the body and bottom to the call
            // to action. The second title is never set here.
            if(internalAnnouncement != null ){
                promotion.setLabelTitle(internalAnnouncement.getTop());
                promotion.setLabelBody(internalAnnouncement.getMain());
                promotion.setLabelCTA(internalAnnouncement.getBottom());
            }

            promotions.add(promotion);
        }

        return promotions;
    }

    /**
     * Converts an InternalEvent feed, using languageCode to pick localised alt text and designer
     * pre-registration copy. A null event or null data gives an empty list.
     */
    public static List<Event> fromInternalNapEvent(InternalEvent internalEvent, String languageCode) {
        if (internalEvent == null || internalEvent.getData() == null) {
            return new ArrayList<>();
        } else {
            List<Event> promotions = new ArrayList<>(internalEvent.getData().size());
            for (InternalEventItem internalPromotion : internalEvent.getData()) {
                if (!isForAndroid(internalPromotion.getPlatform())) {
                    continue;
                }
                Event promotion = new Event();

                Map.Entry<String, InternalEventBannerMain> entry = internalPromotion.getBanners().entrySet().iterator().next();
                InternalEventBannerMain pushContent = entry.getValue();
                String imagePath = pushContent.getImagePath();

                promotion.setImagePath(fixImageUrl(imagePath, false));
                // The localised alt text is preferred and the banner's plain text is the fallback.
                // If both are null or empty, no label title is set.
                if (pushContent.getAltText(languageCode) != null && !pushContent.getAltText(languageCode).isEmpty()) {
                    promotion.setLabelTitle(pushContent.getAltText(languageCode));
                } else if (pushContent.getText() != null && !pushContent.getText().isEmpty()) {
                    promotion.setLabelTitle(pushContent.getText());
                }
                promotion.setEndDate(internalPromotion.getEndDate_iso8601());
                promotion.setStartDate(internalPromotion.getStartDate_iso8601());
                promotion.setEventId(internalPromotion.getEventId());
                promotion.setListPath(fixListPathUrl(internalPromotion.getListPath(), "fashion-store.example", "nap"));
                promotion.setEventName(internalPromotion.getName());
                promotion.setSize(PromotionSize.MEDIUM);
                promotion.setType(internalPromotion.getType());
                promotion.setIdiom(convertPromotionIdiom(internalPromotion.getIdiom()));
                promotion.setMaximumAppVersion(internalPromotion.getMaximumAppVersion());
                promotion.setMinimumAppVersion(internalPromotion.getMinimumAppVersion());

                InternalDesignerPreRegDetails details = internalPromotion.getDesignerPreRegDetails();
                // Copies designer pre-registration details into a new public object. The
                // background, sub-heading and media parts are copied only when present, so their
                // fields stay unset otherwise.
                if (internalPromotion.getDesignerPreRegDetails() != null) {
                    DesignerPreRegDetails designerPreRegDetails = new DesignerPreRegDetails();
                    designerPreRegDetails.setBrandUrlKey(details.getBrandUrlKey());
                    designerPreRegDetails.setBrandDescription(details.getBrandDescription(languageCode));

                    InternalDesignerPreRegBackground internalBackgroundImage = details.getBackgroundImage();
                    if (internalBackgroundImage != null) {
                        designerPreRegDetails.setBackgroundImageRepeatable(internalBackgroundImage.getRepeatable());
                        designerPreRegDetails.setBackgroundImageUrl(internalBackgroundImage.getUrl());
                    }
                    designerPreRegDetails.setLogoImageUrl(details.getLogoImageUrl());

                    InternalDesignerPreRegSubHeading additionalHeading = details.getSubHeading();
                    if (additionalHeading != null) {
                        designerPreRegDetails.setSubHeadingPreText(additionalHeading.getPreText(languageCode));
                        designerPreRegDetails.setSubHeadingPostText(additionalHeading.getPostText(languageCode));
                        designerPreRegDetails.setSubHeadingShowLogo(additionalHeading.getShowLogo());
                    }

                    InternalDesignerPreRegMedia internalDesignerPreRegMedia = details.getMedia();
                    if (internalDesignerPreRegMedia != null) {
                        designerPreRegDetails.setMediaType(internalDesignerPreRegMedia.getType());
                        designerPreRegDetails.setMediaUrl(internalDesignerPreRegMedia.getUrl());
                    }

                    designerPreRegDetails.setShareUrl(details.getShareUrl());
                    designerPreRegDetails.setShareCopy(details.getShareCopy(languageCode));

                    promotion.setDesignerPreRegDetails(designerPreRegDetails);
                }
                promotions.add(promotion);
            }
            return promotions;
        }
    }

    /**
     * Converts an InternalEvent feed with labels, promo size, editorial type, tap and browser
     * flags, and calendar events. A null event or null data gives an empty list.
     */
    public static List<Event> fromInternalTonEvent(InternalEvent internalEvent) {

        if (internalEvent == null || internalEvent.getData() == null) {
            return new ArrayList<>();
        }

        int size = internalEvent.getData().size();

        List<Event> promotions = new ArrayList<>(size);

        Event promotion;

        for (int i = 0; i < size; i++) {

            InternalEventItem internalPromotion = internalEvent.getData().get(i);

            if (!isForAndroid(internalPromotion.getPlatform())) {
                continue;
            }

            promotion = new Event();

            // Get image path from the first banner
            promotion.setImagePath(internalPromotion.getBanners().entrySet().iterator().next().getValue().getImagePath());

            //Get label content from response
            if (internalPromotion.getLabels() != null) {
                fromInternalLabels(internalPromotion.getLabels(), promotion);
            }

            promotion.setEndDate(internalPromotion.getEndDate_iso8601());
            promotion.setStartDate(internalPromotion.getStartDate_iso8601());
            promotion.setEventId(internalPromotion.getEventId());
            promotion.setListPath(fixListPathUrl(internalPromotion.getListPath(), "outlet-store.example", "ton"));
            promotion.setEventName(internalPromotion.getName());
            // Falls back to MEDIUM only when the item has no promo size.
            promotion.setSize(internalPromotion.getPromoSize() != null ?
                    internalPromotion.getPromoSize() : PromotionSize.MEDIUM);

            // The editorial type overrides the plain type unless it is null or UNKNOWN.
            if (internalPromotion.getEditorialType() != null && internalPromotion.getEditorialType() != PromotionType.UNKNOWN) {
                promotion.setType(internalPromotion.getEditorialType());
            } else {
                promotion.setType(internalPromotion.getType());
            }

            // These flags are true only when the integer equals 1. Null or any other value gives
            // false.
            promotion.setNoOnClick(internalPromotion.getNonTappableEvent() != null &&
                    internalPromotion.getNonTappableEvent() == 1);
            promotion.setOpenInBrowser(internalPromotion.getOpenInSafari() != null &&
                    internalPromotion.getOpenInSafari() == 1);
            promotion.setOpenInBrowserMessage(internalPromotion.getOpenInSafariMessage());

            //Construct CalendarEvent if needed
            promotion.setCalendarEvent(constructCalendarEvent(internalPromotion));
            promotion.setMaximumAppVersion(internalPromotion.getMaximumAppVersion());
            promotion.setMinimumAppVersion(internalPromotion.getMinimumAppVersion());

            // getRestrictToIdiom must not return null, because switching on a null String throws.
            // "ipad" items get TABLET and are left out of the result. "iphone" and every other
            // value get BOTH and are added.
            switch (internalPromotion.getRestrictToIdiom()) {
                case "ipad": //Tablet-only items are marked but not added to the list.
                    promotion.setIdiom(PromotionIdiom.TABLET);
                    break;
                case "iphone":
                default:
                    promotion.setIdiom(PromotionIdiom.BOTH);
                    promotions.add(promotion);
                    break;
            }
        }
        return promotions;
    }

    /**
     * Converts CMS events and returns an empty list for null or empty input. Items are skipped
     * unless they target Android and have an "app" image. Because containsImage passed,
     * getAppImagePath returns a real URL here and not its empty fallback.
     */
    public static List<Event> fromNewInternalEvents(List<InternalCMSEvent> internalEvents) {
        if (internalEvents == null || internalEvents.size() <= 0) {
            return new ArrayList<>();
        } else {
            List<Event> promotions = new ArrayList<>();
            for (InternalCMSEvent internalEvent : internalEvents) {
                // A null or empty platform list becomes [BOTH] in getPlatform, so such events pass
                // the Android check.
                if (!isForAndroid(getPlatform(internalEvent.getPlatform())) || !containsImage(internalEvent.getImages())) {
                    continue;
                }

                Event promotion = new Event();
                // With the CMS flag set, fixImageUrl only normalises the scheme and adds no "@2x"
                // suffix.
                promotion.setImagePath(fixImageUrl(getAppImagePath(internalEvent.getImages()), true));
                // The title fills both the label title and the event name.
                promotion.setLabelTitle(internalEvent.getTitle());
                promotion.setLabelTitle2(internalEvent.getSubtitle());
                promotion.setStartDate(internalEvent.getStartDate());
                promotion.setEndDate(internalEvent.getEndDate());
                promotion.setListPath(fixListPathUrl(internalEvent.getLink(), "fashion-store.example", "nap"));
                promotion.setEventName(internalEvent.getTitle());
                promotion.setSize(PromotionSize.MEDIUM);
                promotion.setType(PromotionType.from(internalEvent.getType()));
                // An empty idiom list becomes [BOTH] in getIdiom, and convertPromotionIdiom then
                // returns that single BOTH.
                promotion.setIdiom(convertPromotionIdiom(getIdiom(internalEvent.getIdiom())));
                promotion.setMaximumAppVersion(internalEvent.getMaximumAppVersion());
                promotion.setMinimumAppVersion(internalEvent.getMinimumAppVersion());

                InternalCMSDesignerPreRegDetails details = internalEvent.getDesignerPreRegDetails();
                // Same copy as in fromInternalNapEvent, but the CMS getters take no language code.
                if (details != null) {
                    DesignerPreRegDetails designerPreRegDetails = new DesignerPreRegDetails();
                    designerPreRegDetails.setBrandUrlKey(details.getBrandUrlKey());
                    designerPreRegDetails.setBrandDescription(details.getBrandDescription());

                    InternalDesignerPreRegBackground internalBackgroundImage = details.getBackgroundImage();
                    if (internalBackgroundImage != null) {
                        designerPreRegDetails.setBackgroundImageRepeatable(internalBackgroundImage.getRepeatable());
                        designerPreRegDetails.setBackgroundImageUrl(internalBackgroundImage.getUrl());
                    }
                    designerPreRegDetails.setLogoImageUrl(details.getLogoImageUrl());

                    InternalSubHeading additionalHeading = details.getSubHeading();
                    if (additionalHeading != null) {
                        designerPreRegDetails.setSubHeadingPreText(additionalHeading.getPreText());
                        designerPreRegDetails.setSubHeadingPostText(additionalHeading.getPostText());
                        designerPreRegDetails.setSubHeadingShowLogo(additionalHeading.getShowLogo());
                    }

                    InternalDesignerPreRegMedia internalDesignerPreRegMedia = details.getMedia();
                    if (internalDesignerPreRegMedia != null) {
                        designerPreRegDetails.setMediaType(internalDesignerPreRegMedia.getType());
                        designerPreRegDetails.setMediaUrl(internalDesignerPreRegMedia.getUrl());
                    }

                    designerPreRegDetails.setShareUrl(details.getShareUrl());
                    designerPreRegDetails.setShareCopy(details.getShareCopy());

                    promotion.setDesignerPreRegDetails(designerPreRegDetails);
                }
                promotion.setWebContentUrl(internalEvent.getWebContentUrl());

                promotions.add(promotion);
            }
            return promotions;
        }
    }

    /**
     * Returns the URL of the first type, in image order and then type order, whose device is "app"
     * ignoring case. It falls back to an empty string if none matches.
     */
    private static String getAppImagePath(List<InternalImage> images) {
        for (InternalImage image : images) {
            for (InternalImageType type : image.getTypes()) {
                if (APP.equalsIgnoreCase(type.getDevice())) {
                    return type.getUrl();
                }
            }
        }
        return "";
    }

    /**
     * Maps each string through PromotionIdiom.from. A null or empty list yields [BOTH], so the
     * result always has at least one entry.
     */
    private static List<PromotionIdiom> getIdiom(List<String> item) {
        List<PromotionIdiom> idioms = new ArrayList<>();
        if (item != null && !item.isEmpty()) {
            for (String s : item) {
                idioms.add(PromotionIdiom.from(s));
            }
        } else {
            idioms.add(PromotionIdiom.BOTH);
        }
        return idioms;
    }

    /**
     * Same mapping for platforms. A null or empty list yields [BOTH], so isForAndroid accepts it.
     */
    private static List<PromotionPlatform> getPlatform(List<String> item) {
        List<PromotionPlatform> platforms = new ArrayList<>();
        if (item != null && !item.isEmpty()) {
            for (String s : item) {
                platforms.add(PromotionPlatform.from(s));
            }
        } else {
            platforms.add(PromotionPlatform.BOTH);
        }
        return platforms;
    }

    /**
     * True when the list holds ANDROID or BOTH. The list must be non-null.
     */
    private static boolean isForAndroid(List<PromotionPlatform> platform) {
        return platform.contains(PromotionPlatform.ANDROID) || platform.contains(PromotionPlatform.BOTH);
    }

    /**
     * Normalises an image URL, returning null for null.
     */
    private static String fixImageUrl(String imageUrl, PromotionType eventType, boolean isNewCMSInterface) {
        if (imageUrl == null) {
            return null;
        }

        if (!isNewCMSInterface) {
            int index = imageUrl.lastIndexOf('.');
            // Insert the size suffix before the file extension
            if(eventType == PromotionType.ADVERTISING) {
                imageUrl = imageUrl.substring(0, index) + "_regular@2x" + imageUrl.substring(index);
            } else {
                imageUrl = imageUrl.substring(0, index) + "@2x" + imageUrl.substring(index);
            }
        }
        if (imageUrl.startsWith("//")) {
            imageUrl = imageUrl.substring(2, imageUrl.length());
        }
        if (!imageUrl.startsWith("http")) {
            imageUrl = "http://" + imageUrl;
        }

        final String httpUri = "http://";
        final String httpsUri = "https://";
        return imageUrl.replace(httpUri, httpsUri);
    }

}
