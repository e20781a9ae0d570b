package com.dranelix.android.apps.injection;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.ui.activity.BlockingActivity;
import com.dranelix.android.apps.ui.activity.BootstrapActivity;
import com.dranelix.android.apps.ui.activity.FullScreenGalleryActivity;
import com.dranelix.android.apps.ui.activity.FullScreenNewGalleryActivity;
import com.dranelix.android.apps.ui.activity.MediaPlayerActivity;
import com.dranelix.android.apps.ui.activity.SearchActivity;
import com.dranelix.android.apps.ui.activity.UserConsentActivity;
import com.dranelix.android.apps.ui.activity.WebViewNewActivity;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.activity.base.BaseLandingActivity;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.fragment.LandingFragment;
import com.dranelix.android.apps.ui.fragment.categories.legacy.CategoriesOldFragment;
import com.dranelix.android.apps.ui.fragment.designer.legacy.DesignerOldFragment;
import com.dranelix.android.apps.ui.fragment.dialog.ChangeApproxPriceDefaultDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.ChangeCountryNewDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.ChangeCountryToOrderReturnDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.ConfirmRemoveDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.CvvDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.DeviceLanguageChangedDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.EnvironmentDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.FeedbackFragment;
import com.dranelix.android.apps.ui.fragment.dialog.GuestCheckoutDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationSettingsDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.PasswordRecoveryDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.ChangeCountryOldDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.LanguageOldDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.LoginOldDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.ReLoginOldDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.RegisterOldDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.UserDetailsOldDialogFragment;
import com.dranelix.android.apps.ui.fragment.drawer.ExpandedDrawerFragment;
import com.dranelix.android.apps.ui.fragment.drawer.NavigationDrawerFragment;
import com.dranelix.android.apps.ui.fragment.drawer.legacy.BagDrawerOldFragment;
import com.dranelix.android.apps.ui.fragment.event.EventFragment;
import com.dranelix.android.apps.ui.fragment.gallery.GalleryFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpCategoryFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpMainFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpPageFragment;
import com.dranelix.android.apps.ui.fragment.player.MediaPlayerFragment;
import com.dranelix.android.apps.ui.fragment.porter.PorterLandingFragment;
import com.dranelix.android.apps.ui.fragment.porter.webview.ArticleWebViewFragment;
import com.dranelix.android.apps.ui.fragment.porter.webview.PorterFilterFragment;
import com.dranelix.android.apps.ui.fragment.pre_registration.PreRegistrationFragment;
import com.dranelix.android.apps.ui.fragment.product_details.legacy.ProductDetailsOldFragment;
import com.dranelix.android.apps.ui.fragment.setup.AppSetupViewPagerFragment;
import com.dranelix.android.apps.ui.fragment.update.BlockingFragment;
import com.dranelix.android.apps.ui.fragment.webview.legacy.CustomWebViewFragment;
import com.dranelix.android.apps.ui.livedata.PidLiveData;
import com.dranelix.android.apps.ui.livedata.SectionsLiveData;
import com.dranelix.android.apps.ui.livedata.StoriesLiveData;
import com.dranelix.android.apps.ui.viewmodel.porter.PorterLandingViewModel;
import com.dranelix.android.apps.utils.PorterArticleWebPage;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

/**
 * Fills the injected members of activities, dialogs, fragments, live data, a view model and a web
 * page helper. Each inject overload hands its argument to exactly one MembersInjector, so a new
 * injectable type needs both a field here and a matching overload.
 */
public final class DaggerNapApplicationComponent implements NapApplicationComponent {
  /**
   * Every injector field is used without a null check. A field that holds no injector makes the
   * matching inject call throw NullPointerException.
   */
  private MembersInjector<BaseActionBarActivity> baseActionBarActivityMembersInjector;
  private MembersInjector<BaseLandingActivity> baseLandingActivityMembersInjector;
  private MembersInjector<BaseShoppingActivity> baseShoppingActivityMembersInjector;
  private MembersInjector<BootstrapActivity> bootstrapActivityMembersInjector;
  private MembersInjector<BlockingActivity> blockingActivityMembersInjector;
  private MembersInjector<FullScreenGalleryActivity> fullScreenGalleryActivityMembersInjector;
  private MembersInjector<FullScreenNewGalleryActivity> fullScreenNewGalleryActivityMembersInjector;
  private MembersInjector<MediaPlayerActivity> mediaPlayerActivityMembersInjector;
  private MembersInjector<SearchActivity> searchActivityMembersInjector;
  private MembersInjector<WebViewNewActivity> webViewNewActivityMembersInjector;
  private MembersInjector<UserConsentActivity> userConsentActivityMembersInjector;
  private MembersInjector<PasswordRecoveryDialogFragment> passwordRecoveryDialogFragmentMembersInjector;
  private MembersInjector<ChangeApproxPriceDefaultDialogFragment> changeApproxPriceDefaultDialogFragmentMembersInjector;
  private MembersInjector<ChangeCountryOldDialogFragment> changeCountryOldDialogFragmentMembersInjector;
  private MembersInjector<ChangeCountryNewDialogFragment> changeCountryNewDialogFragmentMembersInjector;
  private MembersInjector<LanguageOldDialogFragment> languageOldDialogFragmentMembersInjector;
  private MembersInjector<ConfirmRemoveDialogFragment> confirmRemoveDialogFragmentMembersInjector;
  private MembersInjector<DeviceLanguageChangedDialogFragment> deviceLanguageChangedDialogFragmentMembersInjector;
  private MembersInjector<GuestCheckoutDialogFragment> guestCheckoutDialogFragmentMembersInjector;
  private MembersInjector<LoginOldDialogFragment> loginOldDialogFragmentMembersInjector;
  private MembersInjector<NotificationSettingsDialogFragment> notificationSettingsDialogFragmentMembersInjector;
  private MembersInjector<RegisterOldDialogFragment> registerOldDialogFragmentMembersInjector;
  private MembersInjector<ReLoginOldDialogFragment> reLoginOldDialogFragmentMembersInjector;
  private MembersInjector<UserDetailsOldDialogFragment> userDetailsOldDialogFragmentMembersInjector;
  private MembersInjector<ChangeCountryToOrderReturnDialogFragment> changeCountryToOrderReturnDialogFragmentMembersInjector;
  private MembersInjector<CvvDialogFragment> cvvDialogFragmentMembersInjector;
  private MembersInjector<EnvironmentDialogFragment> environmentDialogFragmentMembersInjector;
  private MembersInjector<ArticleWebViewFragment> articleWebViewFragmentMembersInjector;
  private MembersInjector<BagDrawerOldFragment> bagDrawerOldFragmentMembersInjector;
  private MembersInjector<BlockingFragment> blockingFragmentMembersInjector;
  private MembersInjector<CategoriesOldFragment> categoriesOldFragmentMembersInjector;
  private MembersInjector<CustomWebViewFragment> customWebViewFragmentMembersInjector;
  private MembersInjector<DesignerOldFragment> designerOldFragmentMembersInjector;
  private MembersInjector<EventFragment> eventFragmentMembersInjector;
  private MembersInjector<ExpandedDrawerFragment> expandedDrawerFragmentMembersInjector;
  private MembersInjector<FeedbackFragment> feedbackFragmentMembersInjector;
  private MembersInjector<LandingFragment> landingFragmentMembersInjector;
  private MembersInjector<PorterLandingFragment> porterLandingFragmentMembersInjector;
  private MembersInjector<GalleryFragment> galleryFragmentMembersInjector;
  private MembersInjector<HelpCategoryFragment> helpCategoryFragmentMembersInjector;
  private MembersInjector<HelpFragment> helpFragmentMembersInjector;
  private MembersInjector<HelpMainFragment> helpMainFragmentMembersInjector;
  private MembersInjector<HelpPageFragment> helpPageFragmentMembersInjector;
  private MembersInjector<MediaPlayerFragment> mediaPlayerFragmentMembersInjector;
  private MembersInjector<NavigationDrawerFragment> navigationDrawerFragmentMembersInjector;
  private MembersInjector<PorterFilterFragment> porterFilterFragmentMembersInjector;
  private MembersInjector<SectionsLiveData> sectionsLiveDataMembersInjector;
  private MembersInjector<StoriesLiveData> storiesLiveDataMembersInjector;
  private MembersInjector<PidLiveData> pidLiveDataMembersInjector;
  private MembersInjector<PorterLandingViewModel> porterLandingViewModelMembersInjector;
  private MembersInjector<PorterArticleWebPage> porterArticleWebPageMembersInjector;

  @Override
  public void inject(LandingFragment landingFragment) {
    landingFragmentMembersInjector.injectMembers(landingFragment);
  }

  @Override
  public void inject(ArticleWebViewFragment articleWebViewFragment) {
    articleWebViewFragmentMembersInjector.injectMembers(articleWebViewFragment);
  }

  @Override
  public void inject(PorterFilterFragment porterFilterFragment) {
    porterFilterFragmentMembersInjector.injectMembers(porterFilterFragment);
  }

  @Override
  public void inject(PorterLandingFragment porterLandingFragment) {
    porterLandingFragmentMembersInjector.injectMembers(porterLandingFragment);
  }

  /**
   * Live data and view model types use the same per-type forwarding as the screens, so their
   * injected fields are filled only when this overload is called on them.
   */
  @Override
  public void inject(SectionsLiveData sectionsLiveData) {
    sectionsLiveDataMembersInjector.injectMembers(sectionsLiveData);
  }

  @Override
  public void inject(StoriesLiveData storiesLiveData) {
    storiesLiveDataMembersInjector.injectMembers(storiesLiveData);
  }

  @Override
  public void inject(PidLiveData pidLiveData) {
    pidLiveDataMembersInjector.injectMembers(pidLiveData);
  }

  @Override
  public void inject(PorterLandingViewModel porterLandingViewModel) {
    porterLandingViewModelMembersInjector.injectMembers(porterLandingViewModel);
  }

  @Override
  public void inject(PorterArticleWebPage porterArticleWebPage) {
    porterArticleWebPageMembersInjector.injectMembers(porterArticleWebPage);
  }

  @Override
  public void inject(NapApplication napApplication) {
    // The no-op injector sets nothing, so after this call no field of NapApplication has been
    // filled by this component. Anything it needs has to be obtained some other way.
    MembersInjectors.noOp().injectMembers(napApplication);
  }

  /**
   * Java picks the overload from the static type at the call site. An activity passed as
   * BaseActionBarActivity gets only the members known for that type, so a subclass with injected
   * fields of its own needs its own overload and must be passed with its own type.
   */
  @Override
  public void inject(BaseActionBarActivity baseActionBarActivity) {
    baseActionBarActivityMembersInjector.injectMembers(baseActionBarActivity);
  }

  /**
   * Same rule as BaseActionBarActivity: a subclass passed with this static type gets only this
   * type's members.
   */
  @Override
  public void inject(BaseLandingActivity baseLandingActivity) {
    baseLandingActivityMembersInjector.injectMembers(baseLandingActivity);
  }

  /**
   * Same rule as BaseActionBarActivity: a subclass passed with this static type gets only this
   * type's members.
   */
  @Override
  public void inject(BaseShoppingActivity baseShoppingActivity) {
    baseShoppingActivityMembersInjector.injectMembers(baseShoppingActivity);
  }

  @Override
  public void inject(BootstrapActivity bootstrapActivity) {
    bootstrapActivityMembersInjector.injectMembers(bootstrapActivity);
  }

  @Override
  public void inject(BlockingActivity blockingActivity) {
    blockingActivityMembersInjector.injectMembers(blockingActivity);
  }

  @Override
  public void inject(FullScreenGalleryActivity fullScreenGalleryActivity) {
    fullScreenGalleryActivityMembersInjector.injectMembers(fullScreenGalleryActivity);
  }

  @Override
  public void inject(FullScreenNewGalleryActivity fullScreenNewGalleryActivity) {
    fullScreenNewGalleryActivityMembersInjector.injectMembers(fullScreenNewGalleryActivity);
  }

  @Override
  public void inject(MediaPlayerActivity mediaPlayerActivity) {
    mediaPlayerActivityMembersInjector.injectMembers(mediaPlayerActivity);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    searchActivityMembersInjector.injectMembers(searchActivity);
  }

  @Override
  public void inject(WebViewNewActivity webViewNewActivity) {
    webViewNewActivityMembersInjector.injectMembers(webViewNewActivity);
  }

  @Override
  public void inject(UserConsentActivity userConsentActivity) {
    userConsentActivityMembersInjector.injectMembers(userConsentActivity);
  }

  @Override
  public void inject(
      PasswordRecoveryDialogFragment passwordRecoveryDialogFragment) {
    passwordRecoveryDialogFragmentMembersInjector.injectMembers(passwordRecoveryDialogFragment);
  }

  @Override
  public void inject(
      ChangeApproxPriceDefaultDialogFragment changeApproxPriceDefaultDialogFragment) {
    changeApproxPriceDefaultDialogFragmentMembersInjector.injectMembers(changeApproxPriceDefaultDialogFragment);
  }

  /**
   * The old, new and order-return country dialogs share a parameter name. Only the parameter type
   * selects the injector, so each type needs its own field and overload.
   */
  @Override
  public void inject(ChangeCountryOldDialogFragment changeCountryDialogFragment) {
    changeCountryOldDialogFragmentMembersInjector.injectMembers(changeCountryDialogFragment);
  }

  /**
   * The parameter type, not the name, decides that the new-dialog injector is used here.
   */
  @Override
  public void inject(ChangeCountryNewDialogFragment changeCountryDialogFragment) {
    changeCountryNewDialogFragmentMembersInjector.injectMembers(changeCountryDialogFragment);
  }

  @Override
  public void inject(LanguageOldDialogFragment languageOldDialogFragment) {
    languageOldDialogFragmentMembersInjector.injectMembers(languageOldDialogFragment);
  }

  @Override
  public void inject(ConfirmRemoveDialogFragment confirmRemoveDialogFragment) {
    confirmRemoveDialogFragmentMembersInjector.injectMembers(confirmRemoveDialogFragment);
  }

  @Override
  public void inject(
      DeviceLanguageChangedDialogFragment deviceLanguageChangedDialogFragment) {
    deviceLanguageChangedDialogFragmentMembersInjector.injectMembers(deviceLanguageChangedDialogFragment);
  }

  @Override
  public void inject(GuestCheckoutDialogFragment guestCheckoutDialogFragment) {
    guestCheckoutDialogFragmentMembersInjector.injectMembers(guestCheckoutDialogFragment);
  }

  /**
   * The parameter name drops "Old". The declared type still routes this call to the legacy login
   * injector.
   */
  @Override
  public void inject(LoginOldDialogFragment loginDialogFragment) {
    loginOldDialogFragmentMembersInjector.injectMembers(loginDialogFragment);
  }

  @Override
  public void inject(
      NotificationSettingsDialogFragment notificationSettingsDialogFragment) {
    notificationSettingsDialogFragmentMembersInjector.injectMembers(notificationSettingsDialogFragment);
  }

  @Override
  public void inject(RegisterOldDialogFragment registerDialogFragment) {
    registerOldDialogFragmentMembersInjector.injectMembers(registerDialogFragment);
  }

  @Override
  public void inject(ReLoginOldDialogFragment reLoginDialogFragment) {
    reLoginOldDialogFragmentMembersInjector.injectMembers(reLoginDialogFragment);
  }

  @Override
  public void inject(UserDetailsOldDialogFragment userDetailsDialogFragment) {
    userDetailsOldDialogFragmentMembersInjector.injectMembers(userDetailsDialogFragment);
  }

  @Override
  public void inject(
      ChangeCountryToOrderReturnDialogFragment changeCountryDialogFragment) {
    // The parameter name matches the other country dialogs, but this overload uses the
    // order-return injector.
    changeCountryToOrderReturnDialogFragmentMembersInjector.injectMembers(changeCountryDialogFragment);
  }

  @Override
  public void inject(CvvDialogFragment cvvDialogFragment) {
    cvvDialogFragmentMembersInjector.injectMembers(cvvDialogFragment);
  }

  @Override
  public void inject(EnvironmentDialogFragment environmentDialogFragment) {
    environmentDialogFragmentMembersInjector.injectMembers(environmentDialogFragment);
  }

  @Override
  public void inject(AppSetupViewPagerFragment appSetupViewPagerFragment) {
    // As with NapApplication, the no-op injector leaves every field of this fragment as it was.
    MembersInjectors.noOp().injectMembers(appSetupViewPagerFragment);
  }

  /**
   * The parameter name drops "Old". The legacy bag drawer injector is the one used.
   */
  @Override
  public void inject(BagDrawerOldFragment bagDrawerFragment) {
    bagDrawerOldFragmentMembersInjector.injectMembers(bagDrawerFragment);
  }

  @Override
  public void inject(BlockingFragment blockingFragment) {
    blockingFragmentMembersInjector.injectMembers(blockingFragment);
  }

  /**
   * The parameter name drops "Old". The legacy categories injector is the one used.
   */
  @Override
  public void inject(CategoriesOldFragment categoriesFragment) {
    categoriesOldFragmentMembersInjector.injectMembers(categoriesFragment);
  }

  @Override
  public void inject(CustomWebViewFragment customWebViewFragment) {
    customWebViewFragmentMembersInjector.injectMembers(customWebViewFragment);
  }

  /**
   * The parameter name drops "Old". The legacy designer injector is the one used.
   */
  @Override
  public void inject(DesignerOldFragment designerFragment) {
    designerOldFragmentMembersInjector.injectMembers(designerFragment);
  }

  @Override
  public void inject(EventFragment eventFragment) {
    eventFragmentMembersInjector.injectMembers(eventFragment);
  }

  @Override
  public void inject(ExpandedDrawerFragment expandedDrawerFragment) {
    expandedDrawerFragmentMembersInjector.injectMembers(expandedDrawerFragment);
  }

  @Override
  public void inject(FeedbackFragment feedbackFragment) {
    feedbackFragmentMembersInjector.injectMembers(feedbackFragment);
  }

  @Override
  public void inject(GalleryFragment galleryFragment) {
    galleryFragmentMembersInjector.injectMembers(galleryFragment);
  }

  @Override
  public void inject(HelpCategoryFragment helpCategoryFragment) {
    helpCategoryFragmentMembersInjector.injectMembers(helpCategoryFragment);
  }

  @Override
  public void inject(HelpFragment helpFragment) {
    helpFragmentMembersInjector.injectMembers(helpFragment);
  }

  /**
   * The parameter name matches the HelpFragment overload. The HelpMainFragment type decides that
   * the main-help injector runs.
   */
  @Override
  public void inject(HelpMainFragment helpFragment) {
    helpMainFragmentMembersInjector.injectMembers(helpFragment);
  }

  @Override
  public void inject(HelpPageFragment helpPageFragment) {
    helpPageFragmentMembersInjector.injectMembers(helpPageFragment);
  }

  @Override
  public void inject(MediaPlayerFragment mediaPlayerFragment) {
    mediaPlayerFragmentMembersInjector.injectMembers(mediaPlayerFragment);
  }

  @Override
  public void inject(NavigationDrawerFragment navigationDrawerFragment) {
    navigationDrawerFragmentMembersInjector.injectMembers(navigationDrawerFragment);
  }

  @Override
  public void inject(PreRegistrationFragment preRegistrationFragment) {
    preRegistrationFragmentMembersInjector.injectMembers(preRegistrationFragment);
  }

  @Override
  public void inject(ProductDetailsOldFragment productDetailsFragment) {
    productDetailsOldFragmentMembersInjector.injectMembers(productDetailsFragment);
  }
}
