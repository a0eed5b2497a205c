/*
 * Builds the Retrofit instance from two inputs, a Context and an AuthInterceptor, each drawn from
 * its own provider and passed to DataSourceModule.provideRetrofit. MyBossRestDataSource is built
 * from this Retrofit, so both inputs affect that data source.
 */
package com.brisadex.myboss.di;

import android.content.Context;

import com.brisadex.myboss.utils.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataSourceModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public DataSourceModule_ProvideRetrofitFactory(DataSourceModule module,
      Provider<Context> contextProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // The arguments are fetched in the order context, then interceptor, matching the parameter
    // order of provideRetrofit. Both providers are queried on every call.
    return provideRetrofit(module, contextProvider.get(), authInterceptorProvider.get());
  }

  public static DataSourceModule_ProvideRetrofitFactory create(DataSourceModule module,
      Provider<Context> contextProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    return new DataSourceModule_ProvideRetrofitFactory(module, contextProvider, authInterceptorProvider);
  }

  public static Retrofit provideRetrofit(DataSourceModule instance, Context context,
      AuthInterceptor authInterceptor) {
    // A null Retrofit from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(context, authInterceptor));
  }
}
