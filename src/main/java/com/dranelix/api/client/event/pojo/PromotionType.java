package com.dranelix.api.client.event.pojo;

/**
 * Values are the exact strings received. A few contain spaces or a hyphen, such as "Pop-Up Sale"
 * and "Porter Article", and must match them exactly apart from case.
 */
public enum PromotionType
{
	ADVERTISING(	"Advertising"),
	BAG(			"Bag"),
	BANNER_ONLY(	"BannerOnly"),
	CATEGORY_LIST(	"CategoryList"),
	CLEARANCE(		"Clearance"),
	COMPETITION(	"Competition"),
	CUSTOM_LIST(	"CustomList"),
	DAILY(			"Daily"),
	DESIGNER_AZ(	"DesignerAZ"),
	DESIGNER_LIST(	"DesignerList"),
	DESIGNER_PRE_REG("DesignerPreReg"),
	EIP_PREVIEW(	"EipPreview"),
	EMAIL(			"Email"),
	GIVE_AWAY(		"GiveAway"),
	GOING_GOING_GONE("GoingGoingGone"),
	HARD_LUXURY(	"HardLuxury"),
	HEALTH_IN_MIND(	"HealthInMind"),
	HOME(			"Home"),
	JOURNAL(		"Journal"),
	JOURNAL_LINK(		"JournalLink"),
	JOURNAL_LIST(		"JournalList"),
	MY_ACCOUNT(		"MyAccount"),
	/**
	 * PROMOTION and PROMO are separate types. Matching is whole-string, so "Promo" never parses to
	 * PROMOTION.
	 */
	PROMOTION(		"Promotion"),
	PROMO(			"Promo"),
	POPUP_SALE(		"Pop-Up Sale"),
	PORTER(			"Porter"),
	PORTER_CATEGORY("Porter Category"),
	PRIVATE_VIEW(	"PrivateView"),
	PRIVATE_SALE(	"Private Sale"),
	PRODUCT_PAGE(	"ProductPage"),
	SALE(			"Sale"),
	STYLE_COUNCIL(	"StyleCouncil"),
	/**
	 * Constant names and values differ here and in the WEBVIEW entries. Parsing uses the value, so
	 * "STYLE_COUNCIL_PLACES_BAR" becomes UNKNOWN.
	 */
	STYLE_COUNCIL_PLACES_BAR("StyleCouncilBar"),
	STYLE_COUNCIL_PLACES_HOTEL("StyleCouncilHotel"),
	STYLE_COUNCIL_PLACES_RESTAURANT("StyleCouncilRestaurant"),
	STYLE_COUNCIL_MEMBERS("StyleCouncilMembers"),
	STYLE_COUNCIL_PLACE("StyleCouncilPlace"),
	STYLE_COUNCIL_MEMBER("StyleCouncilMember"),
	/**
	 * Also the result for null or unmatched input, so an explicit "Unknown" cannot be told apart
	 * from a missing type.
	 */
	UNKNOWN("Unknown"),
	VIDEO_LINK(		"VideoLink"),
	WEB_LINK(		"WebLink"),
	WEBVIEW_ADD_BAG("PorterAddBag"),
	WEBVIEW_ADD_WISH_LIST("PorterAddWishList"),
	WEBVIEW_ARTICLE("Porter Article"),
	WEBVIEW_SHARE(	"Share"),
	WHATS_NEW("WhatsNew"),
	WISH_LIST(		"WishList");

	// Member variable
	private final String value;

	/**
	 * Creates an object based on the enum, does not have an accessible constructor
	 *
	 * @param value String representation of what the object is representing
	 */
	PromotionType(String value)
	{
		this.value = value;
	}

	/**
	 * Translates a string to the matching PromotionType, ignoring case
	 *
	 * @param value String to parse into one of our typed promotions
	 * @return Type of promotion, or UNKNOWN if none matches
	 */
	@SuppressWarnings("UnusedDeclaration")
	public static PromotionType from(String value)
	{
		final PromotionType[] types = PromotionType.values();
		for(PromotionType type : types)
		{
			if(type.getValue().equalsIgnoreCase(value))
			{
				return type;
			}
		}
		return UNKNOWN;
	}

	/**
	 * Get identifying type value
	 *
	 * @return Get the value that identifies the type
	 */
	@SuppressWarnings("UnusedDeclaration")
	public String getValue()
	{
		return this.value;
	}
}
