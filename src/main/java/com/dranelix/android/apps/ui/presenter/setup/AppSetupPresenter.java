/*
 * Runs the first-run setup screen: once the fragment's activity exists, it makes sure the local
 * database is present and current, then that a country setting is stored, and then it can replace
 * the screen with LandingActivity. Control runs from initDb to getCountry, then either to the
 * country lookup callbacks or straight to openLandingPage; when the database must be opened,
 * getCountry waits until the open emits. Separately, setUpViews chooses between the update wrapper
 * and a paged on-boarding gallery, and it stores fromNapApp, which every landing check reads.
 * While fromNapApp is true, no path starts LandingActivity, so the on-boarding pages stay on
 * screen.
 */
package com.dranelix.android.apps.ui.presenter.setup;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.dranelix.android.base.core.database.DatabaseHelper;
import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.country.Country;
import com.dranelix.android.base.ui.activity.LandingActivity;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.tabs.TabFragmentProvider;
import com.dranelix.android.base.ui.adapter.tabs.TabViewPagerAdapter;
import com.dranelix.android.apps.ui.flow.country.CountryFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.setup.AppSetupFragment;
import com.dranelix.android.apps.ui.fragment.setup.AppSetupViewPagerFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.view.gallery.GalleryViewPagerIndicator;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.api.client.country.pojo.CountryAll;

import dagger.Lazy;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;

public class AppSetupPresenter extends BasePresenter<AppSetupFragment> {

    private final DatabaseHelper databaseHelper;
    private final CountryAppSetting countryAppSetting;
    /**
     * Resolved only through get() in getCountry, so the country flow is obtained only when no
     * country is saved yet.
     */
    private final Lazy<CountryFlow> countryFlow;
    private Observer<Object> databaseObserver;
    private Observer<CountryAll> countryObserver;
    private View updateWrapper;
    private View onBoardingWrapper;
    private ViewPager viewPager;
    private GalleryViewPagerIndicator galleryViewPagerIndicator;
    /**
     * Stays false until setUpViews runs. If the database and country already exist, getCountry
     * reads it synchronously from onActivityCreated, so setUpViews must run before that to
     * suppress the landing page.
     */
    private boolean fromNapApp;

    private AppSetupPresenter(AppSetupFragment fragment, ConnectivityStateFlow connectivityStateFlow, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, DatabaseHelper databaseHelper, CountryAppSetting countryAppSetting, Lazy<CountryFlow> countryFlow) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.databaseHelper = databaseHelper;
        this.countryAppSetting = countryAppSetting;
        this.countryFlow = countryFlow;
        // Created once and reused for every lookup: values go to onGetCountry and errors go to
        // onGetCountryError.
        countryObserver = RxUtils.getObserver(this::onGetCountry, this::onGetCountryError);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starting here means the activity that openLandingPage finishes already exists when the
        // synchronous path reaches it.
        initDb();
    }

    private void initDb() {
        // A missing or outdated database is opened first, and getCountry runs from the observer's
        // value callback. Otherwise getCountry runs immediately.
        if (!databaseHelper.databaseExistsAndCurrent()) {
            databaseObserver = RxUtils.getObserver(o -> getCountry());
            databaseHelper.openDatabase().subscribe(databaseObserver, fragment);
        } else {
            getCountry();
        }
    }

    private void getCountry() {
        // With no saved country, the flow result is handled by onGetCountry or onGetCountryError.
        // With a saved country, the user goes to landing at once unless fromNapApp is set.
        if (!countryAppSetting.exists()) {
            countryFlow.get().subscribe(countryObserver, fragment);
        } else {
            if (!fromNapApp) {
                openLandingPage();
            }
        }
    }

    /**
     * A null result saves nothing but still reaches the landing check. The country is saved before
     * the activity check, so it persists even when the fragment has lost its activity, though
     * neither tracking nor navigation happens then.
     */
    final void onGetCountry(CountryAll countryAll) {
        if (countryAll != null) {
            countryAppSetting.save(Country.from(countryAll));
            BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();
            if (activity == null) {
                return;
            }
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Country initial changed - successful", "Country", countryAll.getCountryIso());
        }
        // With on-boarding enabled, no navigation happens here and the user stays on the gallery
        // that setUpViews showed.
        if (!fromNapApp && !ApplicationUtils.enableOnBoarding()) {
            openLandingPage();
        }
    }

    /**
     * A failed lookup saves no country but follows the same landing rule as a success. With
     * on-boarding off, the user therefore still leaves this screen, unless the fragment has lost its
     * activity.
     */
    final void onGetCountryError(Throwable throwable) {
        BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();
        if (activity == null) {
            return;
        }
        // A finishing activity skips only the analytics event. The landing check below still runs.
        if (!activity.isFinishing()) {
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Country initial change - error");
        }
        if (!fromNapApp && !ApplicationUtils.enableOnBoarding()) {
            openLandingPage();
        }
    }

    /**
     * Needs fragment.getActivity() to be non-null. The two callbacks check this before calling,
     * and getCountry relies on running after onActivityCreated. Finishing the host removes the
     * setup screen from the back stack.
     */
    private void openLandingPage() {
        fragment.startActivity(new Intent(fragment.getActivity(), LandingActivity.class));
        fragment.getActivity().finish();
    }

    /**
     * Example: fromNapApp false, no saved country, on-boarding enabled gives the on-boarding
     * gallery; a saved country with fromNapApp false gives the update view. fromNapApp true always
     * gives on-boarding.
     */
    public void setUpViews(View updateWrapper, View onBoardingWrapper, ViewPager viewPager, GalleryViewPagerIndicator galleryViewPagerIndicator, boolean fromNapApp) {
        this.updateWrapper = updateWrapper;
        this.onBoardingWrapper = onBoardingWrapper;
        this.viewPager = viewPager;
        this.galleryViewPagerIndicator = galleryViewPagerIndicator;
        this.fromNapApp = fromNapApp;
        if (fromNapApp || (!countryAppSetting.exists() && ApplicationUtils.enableOnBoarding())) {
            prepareOnBoardingView();
        } else {
            prepareUpdateView();
        }
    }

    private void prepareUpdateView() {
        updateWrapper.setVisibility(View.VISIBLE);
        onBoardingWrapper.setVisibility(View.GONE);
    }

    private void prepareOnBoardingView() {
        updateWrapper.setVisibility(View.GONE);
        onBoardingWrapper.setVisibility(View.VISIBLE);
        // A limit of 4 on either side keeps all three gallery pages alive at once.
        viewPager.setOffscreenPageLimit(4);
        List<TabFragmentProvider> providers = getProviders();
        viewPager.setAdapter(new TabViewPagerAdapter(fragment, providers));
        // The indicator total comes from the same provider list as the adapter (3 pages), and
        // onPageSelected below keeps its current dot in step with the pager.
        galleryViewPagerIndicator.setTotal(providers.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                galleryViewPagerIndicator.setCurrent(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Three pages, indexed 0 to 2, each without a title. Every getFragment call builds a new
     * fragment instance.
     */
    private static List<TabFragmentProvider> getProviders() {
        return new LinkedList<>(
                Arrays.asList(
                        new TabFragmentProvider() {
                            @Override
                            public Fragment getFragment() {
                                return AppSetupViewPagerFragment.newInstance(0);
                            }

                            @Override
                            public String getTitle() {
                                return null;
                            }

                            @Override
                            public ViewType getViewType() {
                                return ViewType.WELCOME_VIEW;
                            }
                        },
                        new TabFragmentProvider() {
                            @Override
                            public Fragment getFragment() {
                                return AppSetupViewPagerFragment.newInstance(1);
                            }

                            @Override
                            public String getTitle() {
                                return null;
                            }

                            @Override
                            public ViewType getViewType() {
                                return ViewType.LOGIN_VIEW;
                            }
                        },
                        new TabFragmentProvider() {
                            @Override
                            public Fragment getFragment() {
                                return AppSetupViewPagerFragment.newInstance(2);
                            }

                            @Override
                            public String getTitle() {
                                return null;
                            }

                            @Override
                            public ViewType getViewType() {
                                return ViewType.REGISTRATION_VIEW;
                            }
                        }
                )
        );
    }

    /**
     * Holds the injected dependencies and builds one presenter per fragment through create.
     */
    public static class Factory extends BasePresenter.Factory<AppSetupFragment, AppSetupPresenter> {

        private final DatabaseHelper databaseHelper;
        private final CountryAppSetting countryAppSetting;
        private final Lazy<CountryFlow> countryFlow;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, DatabaseHelper databaseHelper, ConnectivityStateFlow connectivityStateFlow, CountryAppSetting countryAppSetting, Lazy<CountryFlow> countryFlow) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.databaseHelper = databaseHelper;
            this.countryAppSetting = countryAppSetting;
            this.countryFlow = countryFlow;
        }

        @Override
        public AppSetupPresenter create(AppSetupFragment fragment) {
            // The presenter constructor takes connectivityStateFlow before the exception handler,
            // which is the reverse of this factory's constructor order.
            return new AppSetupPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler, databaseHelper, countryAppSetting, countryFlow);
        }
    }
}
