/*
 * Reads a User model that may be null and answers three questions: whether it has a non-blank user
 * id, whether it has placed an order, and which named segments it belongs to. getUserSegments
 * walks three segment groups, sends each through getSegments to tag every name with its group, and
 * joins the lists in a fixed order.
 */
package com.dranelix.persistence.extensions;

import kotlin.Pair;
import kotlin.TuplesKt;

import com.dranelix.core.extensions.BooleanExtensionsKt;
import com.dranelix.core.extensions.StringExtensions;
import com.obrario.wcs.user.model.CustomerSegment;
import com.obrario.wcs.user.model.CustomerSegments;
import com.obrario.wcs.user.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class UserExtensionsKt {
  public static final String SEGMENT_STAFF = "STAFF";

  public static final String SEGMENT_ST_STAFF = "ST_STAFF";

  public static final String SEGMENT_LOS_STAFF = "LOS_STAFF";

  public static final String SEGMENT_EIP = "EIP";

  public static final String SEGMENT_LOS_EIP = "LOS_EIP";

  public static final String SEGMENT_LOS_GOLD = "LOS_GOLD";

  public static final String SEGMENT_LOS_PLATINUM = "LOS_PLATINUM";

  public static final String SEGMENT_LOS_SILVER = "LOS_SILVER";

  /**
   * Turns one segment group into name/group pairs in the input order, keeping duplicates; an empty
   * list gives an empty list.
   */
  private static final List<Pair<String, UserSegment>> getSegments(List<CustomerSegment> customerSegments,
      UserSegment type) {
    // Segments without a name are skipped
    List<String> names = new ArrayList<>();
    for (CustomerSegment customerSegment : customerSegments) {
      String name = customerSegment.getCustomerSegmentName();
      if (name != null) {
        names.add(name);
      }
    }
    // The second pass pairs each kept name with the same group tag, so every pair from one call
    // shares its type.
    List<Pair<String, UserSegment>> segments = new ArrayList<>(names.size());
    for (String name : names) {
      segments.add(TuplesKt.to(name, type));
    }
    return segments;
  }

  public static final boolean isUserAuthenticated(User user) {
    String userId;
    if (user != null) {
      userId = user.getUserId();
    } else {
      userId = null;
    }
    // A null user feeds null to the blank check, the same as a user with no id.
    return StringExtensions.isNotNullOrBlank(userId);
  }

  public static final boolean isUserReturningCustomer(User user) {
    Boolean hasOrder;
    if (user != null) {
      hasOrder = user.getHasOrder();
    } else {
      hasOrder = null;
    }
    // A null user and a user whose order flag is null both reach orFalse with null.
    return BooleanExtensionsKt.orFalse(hasOrder);
  }

  /**
   * Example: a level-of-service list of [LOS_GOLD], a customer list of [STAFF and one unnamed
   * entry] and no marketing list give [(LOS_GOLD, SEGMENT_LEVEL_OF_SERVICE), (STAFF,
   * SEGMENT_CUSTOMER)]; a null user gives an empty list.
   */
  public static final List<Pair<String, UserSegment>> getUserSegments(User user) {
    CustomerSegments customerSegments;
    List<CustomerSegment> groupSegments;
    if (user != null) {
      customerSegments = user.getCustomerSegments();
    } else {
      customerSegments = null;
    } 
    if (customerSegments != null) {
      groupSegments = customerSegments.getCustomerLevelOfService();
    } else {
      groupSegments = null;
    } 
    // A missing user, segments object or group list falls back to an empty list, so getSegments
    // never receives null.
    List<Pair<String, UserSegment>> levelOfServiceSegments = getSegments((groupSegments != null) ? groupSegments : CollectionsKt.<CustomerSegment>emptyList(), UserSegment.SEGMENT_LEVEL_OF_SERVICE);
    // The user's segments are read again for each group, and each read goes through the same null
    // checks.
    if (user != null) {
      customerSegments = user.getCustomerSegments();
    } else {
      customerSegments = null;
    } 
    if (customerSegments != null) {
      groupSegments = customerSegments.getCustomerSegments();
    } else {
      groupSegments = null;
    } 
    List<Pair<String, UserSegment>> customerTypeSegments = getSegments((groupSegments != null) ? groupSegments : CollectionsKt.<CustomerSegment>emptyList(), UserSegment.SEGMENT_CUSTOMER);
    if (user != null) {
      customerSegments = user.getCustomerSegments();
    } else {
      customerSegments = null;
    } 
    if (customerSegments != null) {
      groupSegments = customerSegments.getMarketingSegments();
    } else {
      groupSegments = null;
    } 
    List<Pair<String, UserSegment>> marketingSegments = getSegments((groupSegments != null) ? groupSegments : CollectionsKt.<CustomerSegment>emptyList(), UserSegment.SEGMENT_MARKETING);
    // Concatenation fixes the order: level-of-service pairs first, then customer pairs, then
    // marketing pairs.
    List<Pair<String, UserSegment>> result = CollectionsKt.plus((Collection<Pair<String, UserSegment>>) levelOfServiceSegments, (Iterable<Pair<String, UserSegment>>) customerTypeSegments);
    return CollectionsKt.plus((Collection<Pair<String, UserSegment>>) result, (Iterable<Pair<String, UserSegment>>) marketingSegments);
  }
}
