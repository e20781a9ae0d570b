/*
 * Turns a User's segment data into one list of SelectedSku entries, each pairing a segment name
 * with the UserSegment group it came from, and offers two user status checks. getUserSegments
 * reads four segment lists from the user's CustomerSegments, swaps any missing list for an empty
 * one, maps each through getSegments and joins the results. A null user, or one without
 * CustomerSegments, gives no segments and false from both checks.
 */
package com.dranelix.common.extensions;

import com.dranelix.common.models.user.UserSegment;
import com.obrario.wcs.user.model.CustomerSegment;
import com.obrario.wcs.user.model.CustomerSegments;
import com.obrario.wcs.user.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ArrayUtils;
import unnamed.CollectionUtils;
import unnamed.EmptyListHolder;
import unnamed.SelectedSku;

public final class UserExtensionsKt {
    public static final String SEGMENT_EIP = "EIP";
    public static final String SEGMENT_EIP_PREVIEW = "EIP Preview";
    public static final String SEGMENT_LOS_BRONZE = "LOS_BRONZE";
    public static final String SEGMENT_LOS_SILVER = "LOS_SILVER";
    public static final String SEGMENT_LOS_GOLD = "LOS_GOLD";
    public static final String SEGMENT_LOS_PLATINUM = "LOS_PLATINUM";
    public static final String SEGMENT_LOS_EIP = "LOS_EIP";
    public static final String SEGMENT_LOS_EIP_PLATINUM = "LOS_EIPPLATINUM";
    public static final String SEGMENT_LOS_STAFF = "LOS_STAFF";
    public static final String SEGMENT_ST_STAFF = "ST_STAFF";
    public static final String SEGMENT_STAFF = "STAFF";

    /**
     * Works in two passes: first collect the non-null segment names, dropping entries whose name
     * is null, then wrap each name with the given group. Example: names ["A", null, "B"] give two
     * entries, for A and B, in that order.
     */
    private static final List<SelectedSku> getSegments(List<CustomerSegment> list, UserSegment userSegment) {
        List<String> segmentNames = new ArrayList();
        Iterator<CustomerSegment> iterator = list.iterator();
        while (iterator.hasNext()) {
            String customerSegmentName = iterator.next().getCustomerSegmentName();
            if (customerSegmentName != null) {
                segmentNames.add(customerSegmentName);
            }
        }

        List<SelectedSku> segments = new ArrayList<>(CollectionUtils.sizeOrDefault(segmentNames, 10));
        Iterator<String> namesIterator = segmentNames.iterator();
        while (namesIterator.hasNext()) {
            segments.add(new SelectedSku((String) namesIterator.next(), userSegment));
        }
        return segments;
    }

    public static final List<SelectedSku> getUserSegments(User user) {
        CustomerSegments customerSegments;
        List customerSegmentList = null;
        // Each of the four lists is fetched through its own null-safe chain from user, so a null
        // user or null CustomerSegments falls through to the empty list instead of throwing.
        List customerLevelOfService = (user == null || (customerSegments = user.getCustomerSegments()) == null) ? null : customerSegments.getCustomerLevelOfService();
        if (customerLevelOfService == null) {
            customerLevelOfService = EmptyListHolder.EMPTY;
        }
        List<SelectedSku> segments = getSegments(customerLevelOfService, UserSegment.SEGMENT_LEVEL_OF_SERVICE);
        CustomerSegments customerSegments1 = user != null ? user.getCustomerSegments() : null;
        customerSegmentList = customerSegments1 != null ? customerSegments1.getCustomerSegments() : null;
        if (customerSegmentList == null) {
            customerSegmentList = EmptyListHolder.EMPTY;
        }
        List<SelectedSku> segments1 = getSegments(customerSegmentList, UserSegment.SEGMENT_CUSTOMER);

        CustomerSegments customerSegments2= user != null ? user.getCustomerSegments() : null;
        List<CustomerSegment> marketingSegments = customerSegments2 != null ? customerSegments2.getMarketingSegments() : null;
        if (marketingSegments == null) {
            marketingSegments = EmptyListHolder.EMPTY;
        }
        List<SelectedSku> segments2 = getSegments(marketingSegments, UserSegment.SEGMENT_MARKETING);

        CustomerSegments customerSegments3= user != null ? user.getCustomerSegments() : null;
        List<CustomerSegment> dynamicSegments = customerSegments3 != null ? customerSegments3.getDynamicSegments() : null;
        if (dynamicSegments == null) {
            dynamicSegments = EmptyListHolder.EMPTY;
        }
        // The groups are passed in the order level of service, customer, marketing, then dynamic.
        return CollectionUtils.flatten(ArrayUtils.asList(new List[]{segments, segments1, segments2, getSegments(dynamicSegments, UserSegment.SEGMENT_DYNAMIC)}));
    }

    /**
     * Authentication is judged only by the user id, through StringExtensions.isNotNullOrBlank; no
     * other field is read.
     */
    public static final boolean isUserAuthenticated(User user) {
        return StringExtensions.isNotNullOrBlank(user != null ? user.getUserId() : null);
    }

    /**
     * A null user and a null hasOrder flag both count as not returning.
     */
    public static final boolean isUserReturningCustomer(User user) {
        return BooleanExtensionsKt.orFalse(user != null ? user.getHasOrder() : null);
    }
}
