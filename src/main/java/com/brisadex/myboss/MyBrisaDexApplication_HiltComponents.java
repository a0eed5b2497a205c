/*
 * Defines the app's dependency-injection component tree. SingletonC is the root, and each builder
 * module declares one child subcomponent and binds that child's Builder to the builder interface
 * its parent exposes. The tree runs from SingletonC to ActivityRetainedC and ServiceC, from
 * ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to FragmentC and ViewC, and from
 * FragmentC to ViewWithFragmentC. View models are wired in two halves: ActivityRetainedC installs
 * every screen's KeyModule, which supplies the view-model names, and ViewModelC installs every
 * BindsModule, which supplies the instances by name, so a screen needs both listed.
 */
package com.brisadex.myboss;

import com.brisadex.myboss.di.DataSourceModule;
import com.brisadex.myboss.ui.screens.article.ArticleViewModel_HiltModules;
import com.brisadex.myboss.ui.screens.gallery.GalleryViewModel_HiltModules;
import com.brisadex.myboss.ui.screens.home.HomeViewModel_HiltModules;
import com.brisadex.myboss.ui.screens.inbox.InboxViewModel_HiltModules;
import com.brisadex.myboss.ui.screens.login.LoginViewModel_HiltModules;
import com.brisadex.myboss.ui.screens.media_upload.MediaUploadViewModel_HiltModules;
import com.brisadex.myboss.ui.screens.more.MoreViewModel_HiltModules;
import com.brisadex.myboss.ui.screens.more.audiobook.AudioBookViewModel_HiltModules;
import com.brisadex.myboss.ui.screens.more.audiobook.player.AudioPlayerViewModel_HiltModules;
import com.brisadex.myboss.ui.screens.more.business_card.BusinessCardViewModel_HiltModules;
import com.brisadex.myboss.ui.screens.more.business_card.edit.BusinessCardEditViewModel_HiltModules;
import com.brisadex.myboss.ui.screens.more.contact.ContactViewModel_HiltModules;
import com.brisadex.myboss.ui.screens.more.menuplan.MenuPlanViewModel_HiltModules;
import com.brisadex.myboss.ui.screens.more.settings.SettingsViewModel_HiltModules;
import com.brisadex.myboss.ui.screens.news.NewsViewModel_HiltModules;
import com.brisadex.myboss.ui.screens.social_wall.SocialWallViewModel_HiltModules;
import com.brisadex.myboss.ui.screens.social_wall.detail.SocialWallDetailViewModel_HiltModules;
import com.brisadex.myboss.ui.screens.web.WebViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MyBrisaDexApplication_HiltComponents {
  /**
   * The private constructor keeps the outer class from being instantiated from outside. It serves
   * only as a namespace for the nested modules and components.
   */
  private MyBrisaDexApplication_HiltComponents() {
  }

  /**
   * Listing ServiceC as a subcomponent makes its Builder injectable wherever this module is
   * installed, which is SingletonC. The binding then exposes that Builder as
   * ServiceComponentBuilder.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  static interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each ViewModelC is a child of the retained component and
   * sees its bindings, including the view-model key set.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  static interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, which also implements ActivityComponentManager's builder entry
   * point so the activity builder can be reached from it.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  static interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC. The retained component this builds is the parent of both ActivityC
   * and ViewModelC.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  static interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityC, so a ViewC sees activity-level bindings but none from a fragment.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  static interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by FragmentC, so a ViewWithFragmentC sits below a fragment component and can see
   * that fragment's bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  static interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, which implements FragmentComponentManager's builder entry point to
   * expose this builder.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  static interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Each BindsModule here adds one view model to the string-keyed map. A view model whose
   * BindsModule is missing here gets no map entry, even if its KeyModule is installed in
   * ActivityRetainedC. The two lists currently name the same nineteen view models and must stay in
   * step.
   */
  @Subcomponent(
      modules = {
          ArticleViewModel_HiltModules.BindsModule.class,
          AudioBookViewModel_HiltModules.BindsModule.class,
          AudioPlayerViewModel_HiltModules.BindsModule.class,
          BusinessCardEditViewModel_HiltModules.BindsModule.class,
          BusinessCardViewModel_HiltModules.BindsModule.class,
          ContactViewModel_HiltModules.BindsModule.class,
          GalleryViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InboxViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MediaUploadViewModel_HiltModules.BindsModule.class,
          MenuPlanViewModel_HiltModules.BindsModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          NewsViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SocialWallDetailViewModel_HiltModules.BindsModule.class,
          SocialWallViewModel_HiltModules.BindsModule.class,
          WebViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Extends ViewModelComponentBuilder and adds nothing, so ViewModelCBuilderModule can bind it
    // under that interface. The other nested Builders follow the same pattern with their own
    // builder types.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Has no modules of its own, so it resolves only bindings inherited from ActivityC and the
   * components above it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Also module-free, so it resolves only what FragmentC, ActivityC and the components above them
   * provide.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installs only the ViewWithFragmentC builder module. It implements the entry points for
   * fragment-level default view-model factories and for the view-with-fragment builder.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Implementing MainActivity_GeneratedInjector makes this the component that injects
   * MainActivity. Installing the FragmentC and ViewC builder modules makes fragment and view
   * components children of the activity component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * The KeyModules installed here fill the set of view-model names, while the instances themselves
   * are built in ViewModelC. The ActivityRetainedScoped annotation lets bindings with that scope
   * be held once per retained component, which ActivityC and ViewModelC share as their parent.
   */
  @Subcomponent(
      modules = {
          ArticleViewModel_HiltModules.KeyModule.class,
          AudioBookViewModel_HiltModules.KeyModule.class,
          AudioPlayerViewModel_HiltModules.KeyModule.class,
          BusinessCardEditViewModel_HiltModules.KeyModule.class,
          BusinessCardViewModel_HiltModules.KeyModule.class,
          ContactViewModel_HiltModules.KeyModule.class,
          GalleryViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InboxViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MediaUploadViewModel_HiltModules.KeyModule.class,
          MenuPlanViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          NewsViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SocialWallDetailViewModel_HiltModules.KeyModule.class,
          SocialWallViewModel_HiltModules.KeyModule.class,
          WebViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Module-free child of SingletonC, so services see only singleton-level bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * The root component and the only one annotated with Component. Singleton-scoped bindings,
   * including any from DataSourceModule that carry that scope, are held once here. It injects the
   * application through MyBrisaDexApplication_GeneratedInjector, ApplicationContextModule supplies
   * the application context to every component below, and the two builder modules make
   * ActivityRetainedC and ServiceC its children.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          DataSourceModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyBrisaDexApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
