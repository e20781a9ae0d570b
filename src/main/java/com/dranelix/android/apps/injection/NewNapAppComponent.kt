/*
 * Declares the application-wide Dagger graph: the listed modules are merged into one
 * singleton-scoped component, which injects NewNapApp and hands out a factory for the blocking
 * subcomponent. NewNapAppModule takes the application in its constructor, so Dagger cannot create
 * it itself, and whoever builds the generated component must pass that module instance in before
 * calling build. The interface extends BaseApplicationComponent, so every injection method
 * declared there is served by this same graph.
 */
package com.dranelix.android.apps.injection

import com.dranelix.analytics.injection.TrackingAppModule
import com.dranelix.android.apps.NewNapApp
import com.dranelix.android.base.core.api.injection.ApiClientModule
import com.dranelix.android.base.core.database.ormlite.injection.DaoModule
import com.dranelix.android.base.core.database.ormlite.injection.OrmLiteModule
import com.dranelix.android.base.core.database.room.injection.RepositoryModule
import com.dranelix.android.base.core.rx.observable.injection.ApiObservableNewModule
import com.dranelix.android.base.core.rx.observable.injection.AppObservableModule
import com.dranelix.android.base.injection.BaseApplicationComponent
import com.dranelix.android.base.injection.PersistenceModule
import com.dranelix.android.base.injection.RoomModule
import com.dranelix.android.base.injection.module.AppOverridableModule
import com.dranelix.android.base.injection.module.ApplicationModule
import com.dranelix.android.base.observables.injection.FlavourApiObservableNewModule
import com.dranelix.android.base.ui.flow.injection.FlavourFlowModule
import com.dranelix.android.base.ui.flow.injection.FlowModule
import com.dranelix.android.base.ui.presenter.injection.FlavourPresenterModule
import com.dranelix.android.base.utils.injection.UtilsModule
import com.dranelix.android.blocking.injection.BlockingSubComponent
import com.dranelix.api.client.bag.injection.ClientModule
import com.dranelix.api.client.core.injection.CoreModule
import com.dranelix.api.client.lad.injection.HackModule
import com.dranelix.api.client.country.injection.ClientModule as CountryClientModule
import com.dranelix.api.client.wishlist.injection.ClientModule as WishListClientModule
import com.dranelix.api.client.recommendation.injection.ClientModule as RecommendationClientModule
import com.dranelix.api.client.journal.injection.ClientModule as JournalClientModule
import com.dranelix.api.client.content.injection.ClientModule as ContentClientModule
import com.dranelix.api.client.lad.injection.ClientModule as LadClientModule
import com.dranelix.api.client.login.injection.ClientModule as LoginClientModule
import com.dranelix.api.client.search.injection.ClientModule as SearchClientModule
import com.dranelix.api.client.help.injection.ClientModule as HelpCenterClientModule

import dagger.Component
import javax.inject.Singleton

/**
 * Several modules share the simple name ClientModule, and the import aliases are what let them all
 * appear here. Each bound type must be provided by exactly one module in this list, or Dagger
 * fails at compile time with a duplicate or missing binding.
 */
@Singleton
@Component(modules = [(NewNapAppModule::class),
                      (TrackingAppModule::class),
                      (ApiObservableNewModule::class),
                      (AppOverridableModule::class),
                      (AppObservableModule::class),
                      (ApiClientModule::class),
                      (ApplicationModule::class),
                      (ClientModule::class),
                      (CoreModule::class),
                      (CountryClientModule::class),
                      (WishListClientModule::class),
                      (RecommendationClientModule::class),
                      (JournalClientModule::class),
                      (ContentClientModule::class),
                      (LadClientModule::class),
                      (LoginClientModule::class),
                      (SearchClientModule::class),
                      (HelpCenterClientModule::class),
                      (DaoModule::class),
                      (FlavourPresenterModule::class),
                      (FlavourFlowModule::class),
                      (FlavourApiObservableNewModule::class),
                      (FlowModule::class),
                      (HackModule::class),
                      (OrmLiteModule::class),
                      (PersistenceModule::class),
                      (UtilsModule::class),
                      (RoomModule::class),
                      (RepositoryModule::class)
])
interface NewNapAppComponent : BaseApplicationComponent {

    // Returns the factory rather than the subcomponent itself, so callers create blocking
    // subcomponents on demand, and those inherit every binding of this graph.
    fun blockingComponent(): BlockingSubComponent.Factory

    // Members injection fills the @Inject fields of the given application instance, so it must run
    // before those fields are read.
    fun inject(application: NewNapApp)
}
