package com.dranelix.android.apps.injection;

import com.dranelix.android.apps.core.api.injection.ApiClientModule;
import com.dranelix.android.apps.core.database.ormlite.injection.DaoModule;
import com.dranelix.android.apps.core.database.ormlite.injection.OrmLiteModule;
import com.dranelix.android.apps.core.database.room.injection.RepositoryModule;
import com.dranelix.android.apps.core.database.room.injection.RoomModule;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule;
import com.dranelix.android.apps.core.rx.observable.injection.AppObservableModule;
import com.dranelix.android.apps.injection.module.AppOverridableModule;
import com.dranelix.android.apps.injection.module.ApplicationModule;
import com.dranelix.android.apps.observables.injection.FlavourApiObservableNewModule;
import com.dranelix.android.apps.ui.adapter.injection.FlavourAdapterModule;
import com.dranelix.android.apps.ui.flow.injection.FlavourFlowModule;
import com.dranelix.android.apps.ui.flow.injection.FlowModule;
import com.dranelix.android.apps.ui.presenter.injection.FlavourPresenterModule;
import com.dranelix.android.apps.ui.presenter.webview.page.WebPageNewType;
import com.dranelix.android.apps.ui.webview.CustomWebViewNewClient;
import com.dranelix.android.apps.utils.LanguageUtils;
import com.dranelix.android.apps.utils.injection.UtilsModule;
import com.dranelix.api.client.content.injection.ClientModule;
import com.dranelix.api.client.core.injection.CoreModule;
import com.dranelix.api.client.lad.injection.HackModule;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Component whose inject methods pass an existing object to a members injector. Instances come
 * only through Builder. Builder needs a NapApplicationModule, and every other module falls back to
 * a new default instance.
 */
public final class DaggerNapApplicationComponent implements NapApplicationComponent {
  private MembersInjector<WebPageNewType> webPageNewTypeMembersInjector;

  private MembersInjector<LanguageUtils> languageUtilsMembersInjector;

  @Override
  public void inject(WebPageNewType targetNew) {
    // The injector field must already be assigned when this runs. If it is still null, the call
    // throws NullPointerException instead of injecting anything.
    webPageNewTypeMembersInjector.injectMembers(targetNew);
  }

  @Override
  public void inject(CustomWebViewNewClient targetNew) {
    // The no-op injector leaves the target unchanged. The method is kept only so the component
    // interface is satisfied for this type.
    MembersInjectors.<CustomWebViewNewClient>noOp().injectMembers(targetNew);
  }

  @Override
  public void inject(LanguageUtils targetNew) {
    // Same rule as the WebPageNewType overload: the field must be non-null by the time this is
    // called.
    languageUtilsMembersInjector.injectMembers(targetNew);
  }

  /**
   * Collects one instance per module before build. Every setter rejects null and returns the
   * builder for chaining. Calling a setter twice replaces the earlier module, so the last call
   * wins.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private AppObservableModule appObservableModule;

    private ApiObservableNewModule apiObservableNewModule;

    private FlowModule flowModule;

    private AppOverridableModule appOverridableModule;

    private PersistenceModule persistenceModule;

    private CoreModule coreModule;

    private ClientModule clientModule;

    private ApiClientModule apiClientModule;

    private com.dranelix.api.client.lad.injection.ClientModule clientModule2;

    private FlavourPresenterModule flavourPresenterModule;

    private com.dranelix.api.client.bag.injection.ClientModule clientModule3;

    private DaoModule daoModule;

    private OrmLiteModule ormLiteModule;

    private com.dranelix.api.client.wishlist.injection.ClientModule clientModule4;

    private FlavourApiObservableNewModule flavourApiObservableNewModule;

    private com.dranelix.api.client.country.injection.ClientModule clientModule5;

    private com.dranelix.api.client.login.injection.ClientModule clientModule6;

    private NapApplicationModule napApplicationModule;

    private RoomModule roomModule;

    private RepositoryModule repositoryModule;

    private com.dranelix.api.client.event.injection.ClientModule clientModule7;

    private FlavourAdapterModule flavourAdapterModule;

    private com.dranelix.api.client.help.injection.ClientModule clientModule8;

    private com.dranelix.api.client.recommendation.injection.ClientModule clientModule9;

    private com.dranelix.api.client.search.injection.ClientModule clientModule10;

    private UtilsModule utilsModule;

    /**
     * The constructor is private, so only code inside DaggerNapApplicationComponent can create a
     * builder.
     */
    private Builder() {
    }

    /**
     * On return every module field is non-null. The builder is not reset afterwards, so a second
     * build call sees the same module fields.
     */
    public NapApplicationComponent build() {
      // A default is created only when no module was set. A module passed through a setter is
      // never replaced here.
      if (applicationModule == null) {
        applicationModule = new ApplicationModule();
      }
      if (appObservableModule == null) {
        appObservableModule = new AppObservableModule();
      }
      if (flowModule == null) {
        flowModule = new FlowModule();
      }
      if (appOverridableModule == null) {
        appOverridableModule = new AppOverridableModule();
      }
      if (persistenceModule == null) {
        persistenceModule = new PersistenceModule();
      }
      if (coreModule == null) {
        coreModule = new CoreModule();
      }
      if (apiObservableNewModule == null) {
        apiObservableNewModule = new ApiObservableNewModule();
      }
      if (clientModule == null) {
        clientModule = new ClientModule();
      }
      if (apiClientModule == null) {
        apiClientModule = new ApiClientModule();
      }
      if (clientModule2 == null) {
        clientModule2 = new com.dranelix.api.client.lad.injection.ClientModule();
      }
      if (flavourPresenterModule == null) {
        flavourPresenterModule = new FlavourPresenterModule();
      }
      if (clientModule3 == null) {
        clientModule3 = new com.dranelix.api.client.bag.injection.ClientModule();
      }
      if (daoModule == null) {
        daoModule = new DaoModule();
      }
      if (ormLiteModule == null) {
        ormLiteModule = new OrmLiteModule();
      }
      if (clientModule4 == null) {
        clientModule4 = new com.dranelix.api.client.wishlist.injection.ClientModule();
      }
      if (flavourApiObservableNewModule == null) {
        flavourApiObservableNewModule = new FlavourApiObservableNewModule();
      }
      if (clientModule5 == null) {
        clientModule5 = new com.dranelix.api.client.country.injection.ClientModule();
      }
      if (clientModule6 == null) {
        clientModule6 = new com.dranelix.api.client.login.injection.ClientModule();
      }
      // The application module has no default and must be supplied by the caller
      if (napApplicationModule == null) {
        // Defaults assigned above stay on the builder even when this throws. Setting the module
        // and calling build again keeps them and only fills the fields that are still empty.
        throw new IllegalStateException(NapApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (roomModule == null) {
        roomModule = new RoomModule();
      }
      if (repositoryModule == null) {
        repositoryModule = new RepositoryModule();
      }
      if (clientModule7 == null) {
        clientModule7 = new com.dranelix.api.client.event.injection.ClientModule();
      }
      if (flavourAdapterModule == null) {
        flavourAdapterModule = new FlavourAdapterModule();
      }
      if (clientModule8 == null) {
        clientModule8 = new com.dranelix.api.client.help.injection.ClientModule();
      }
      if (clientModule9 == null) {
        clientModule9 = new com.dranelix.api.client.recommendation.injection.ClientModule();
      }
      if (clientModule10 == null) {
        clientModule10 = new com.dranelix.api.client.search.injection.ClientModule();
      }
      if (utilsModule == null) {
        utilsModule = new UtilsModule();
      }
      // The builder itself is handed over rather than copies of its fields. That is why every
      // field has to be filled before this line.
      return new DaggerNapApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws NullPointerException on null. Passing null therefore cannot clear a
      // module back to its default; that happens only by never calling the setter.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder appObservableModule(AppObservableModule appObservableModule) {
      this.appObservableModule = Preconditions.checkNotNull(appObservableModule);
      return this;
    }

    public Builder apiObservableNewModule(ApiObservableNewModule apiObservableNewModule) {
      this.apiObservableNewModule = Preconditions.checkNotNull(apiObservableNewModule);
      return this;
    }

    public Builder flowModule(FlowModule flowModule) {
      this.flowModule = Preconditions.checkNotNull(flowModule);
      return this;
    }

    public Builder appOverridableModule(AppOverridableModule appOverridableModule) {
      this.appOverridableModule = Preconditions.checkNotNull(appOverridableModule);
      return this;
    }

    public Builder persistenceModule(PersistenceModule persistenceModule) {
      this.persistenceModule = Preconditions.checkNotNull(persistenceModule);
      return this;
    }

    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    /**
     * The clientModule overloads differ only by the parameter's package. Each stores into its own
     * field, and the numeric suffix on those fields follows declaration order, not package. A bare
     * null literal does not compile here because it matches every overload.
     */
    public Builder clientModule(ClientModule clientModule) {
      this.clientModule = Preconditions.checkNotNull(clientModule);
      return this;
    }

    public Builder apiClientModule(ApiClientModule apiClientModule) {
      this.apiClientModule = Preconditions.checkNotNull(apiClientModule);
      return this;
    }

    /**
     * This overload fills clientModule2, not clientModule. Keep the field-to-package pairing
     * intact when adding or reordering overloads.
     */
    public Builder clientModule(com.dranelix.api.client.lad.injection.ClientModule clientModule) {
      this.clientModule2 = Preconditions.checkNotNull(clientModule);
      return this;
    }

    public Builder flavourPresenterModule(FlavourPresenterModule flavourPresenterModule) {
      this.flavourPresenterModule = Preconditions.checkNotNull(flavourPresenterModule);
      return this;
    }

    public Builder clientModule(com.dranelix.api.client.bag.injection.ClientModule clientModule) {
      this.clientModule3 = Preconditions.checkNotNull(clientModule);
      return this;
    }

    public Builder daoModule(DaoModule daoModule) {
      this.daoModule = Preconditions.checkNotNull(daoModule);
      return this;
    }

    public Builder ormLiteModule(OrmLiteModule ormLiteModule) {
      this.ormLiteModule = Preconditions.checkNotNull(ormLiteModule);
      return this;
    }

    public Builder clientModule(com.dranelix.api.client.wishlist.injection.ClientModule clientModule) {
      this.clientModule4 = Preconditions.checkNotNull(clientModule);
      return this;
    }

    public Builder flavourApiObservableNewModule(
        FlavourApiObservableNewModule flavourApiObservableNewModule) {
      this.flavourApiObservableNewModule = Preconditions.checkNotNull(flavourApiObservableNewModule);
      return this;
    }

    public Builder clientModule(com.dranelix.api.client.country.injection.ClientModule clientModule) {
      this.clientModule5 = Preconditions.checkNotNull(clientModule);
      return this;
    }

    public Builder clientModule(com.dranelix.api.client.login.injection.ClientModule clientModule) {
      this.clientModule6 = Preconditions.checkNotNull(clientModule);
      return this;
    }

    public Builder napApplicationModule(NapApplicationModule napApplicationModule) {
      this.napApplicationModule = Preconditions.checkNotNull(napApplicationModule);
      return this;
    }

    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder clientModule(com.dranelix.api.client.event.injection.ClientModule clientModule) {
      this.clientModule7 = Preconditions.checkNotNull(clientModule);
      return this;
    }

    public Builder flavourAdapterModule(FlavourAdapterModule flavourAdapterModule) {
      this.flavourAdapterModule = Preconditions.checkNotNull(flavourAdapterModule);
      return this;
    }

    /** This module is not used by the component; the argument is only null-checked. */
    @Deprecated
    public Builder flavourFlowModule(FlavourFlowModule flavourFlowModule) {
      Preconditions.checkNotNull(flavourFlowModule);
      return this;
    }

    /** This module is not used by the component; the argument is only null-checked. */
    @Deprecated
    public Builder hackModule(HackModule hackModule) {
      Preconditions.checkNotNull(hackModule);
      return this;
    }

    public Builder clientModule(com.dranelix.api.client.help.injection.ClientModule clientModule) {
      this.clientModule8 = Preconditions.checkNotNull(clientModule);
      return this;
    }

    public Builder clientModule(
        com.dranelix.api.client.recommendation.injection.ClientModule clientModule) {
      this.clientModule9 = Preconditions.checkNotNull(clientModule);
      return this;
    }

    public Builder clientModule(com.dranelix.api.client.search.injection.ClientModule clientModule) {
      this.clientModule10 = Preconditions.checkNotNull(clientModule);
      return this;
    }

    /** This module is not used by the component; the argument is only null-checked. */
    @Deprecated
    public Builder clientModule(com.dranelix.api.client.journal.injection.ClientModule clientModule) {
      // The journal module is null-checked and then dropped, so nothing set here reaches the built
      // component.
      Preconditions.checkNotNull(clientModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }
  }
}
