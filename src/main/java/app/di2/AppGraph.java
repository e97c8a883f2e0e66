/*
 * Activity-level dependency graph that holds the app-wide AppComponent and a ViewModelComponent,
 * and hands them to whatever asks through the entry-point interfaces it implements. View-model
 * creation goes through getHiltInternalFactoryFactory, which pairs the keys from
 * DependencyFactory.viewModelKeys() with a ViewModelBuilder over both components. Each fragment
 * gets a FeatureModuleComponent built over the same AppComponent and this graph, so a fragment
 * reaches the activity's components and view-model factories. The class-key registry, the
 * feature-flag adapter and the fragment components are built fresh on every call; nothing here is
 * cached.
 */
package app.di2;

import app.builders.MapBuilder;
import app.cart2.CartStability;
import app.checkout.ManualFireStability;
import app.collections.ClassMap;
import app.components.ActivityEntryPoint;
import app.dashboard.DashboardStability;
import app.delegate.DelegateAdapter;
import app.dinein.DineInStability;
import app.entrypoints.ViewModelFactoryEntryPoint;
import app.entrypoints.ViewModelInjectorEntryPoint;
import app.favoritelocation.EditFavoriteLocationStability;
import app.featureflags.FeatureFlagRepository;
import app.locations.LocationsStability;
import app.menu.categories.MenuCategoryStability;
import app.renlavik.MyDqStability;
import app.providers.ProviderMapFactory;
import app.util.supplier.InjectorComponent;
import cart.ordertype.OrderTypeStability;
import signin.SignInStability;

/**
 * The long interface list lets one instance be handed to any code that expects one of these types.
 * Because the class is final and declares few methods, every abstract method those interfaces need
 * is one of the overrides below; adding an interface with other abstract methods means
 * implementing them here.
 */
public final class AppGraph implements AppGraphFactory,
                                       ScopedMarker,
                                       MarkerInterfaceOne,
                                       ViewModelFactoryEntryPoint,
                                       ViewModelInjectorEntryPoint,
                                       q00.a_2,
                                       q00.g_2,
                                       ActivityEntryPoint,
                                       app.startup.ForceUpgradeActivityInjector,
                                       app.startup.GeneratedComponentMarker,
                                       di.ComposeActivityInjector,
                                       di.MainActivityInjector,
                                       di.OnboardingActivityInjector,
                                       InjectorComponent,
                                       app.viewmodel.FragmentComponentManager.FragmentComponentBuilderEntryPoint
{
    public final AppGraph self = this;
    /**
     * The app-wide component, passed on to each FeatureModuleComponent and each ViewModelBuilder
     * this graph creates.
     */
    public final AppComponent component;
    /**
     * Used only when building the ViewModelBuilder for view-model creation; fragments reach it
     * only through that factory.
     */
    public final ViewModelComponent subComponent;
    // The app component under the name the fragments read.
    public final AppComponent appComponent;
    // The app component under Hilt's generated name, as the fragments read it.
    public final AppComponent singletonCImpl;

    /**
     * Both references are stored as given. appComponent and singletonCImpl hold the same object as
     * component, and all three are final, so they can never point at different components.
     */
    public AppGraph(AppComponent component, ViewModelComponent subComponent)
    {
        this.component = component;
        this.subComponent = subComponent;
        this.appComponent = component;
        this.singletonCImpl = component;
    }

    /**
     * The default view-model factories of this activity and its fragments: view models listed in
     * SwitchingProvider.VIEW_MODEL_CLASSES are built by a new DependencyFactory.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
    {
        // Each call builds a new ViewModelBuilder over component and subComponent. Following
        // Hilt's default factories, view models whose class names are in the key set are created
        // through that builder, and any others fall back to the default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            DependencyFactory.viewModelKeys(), new app.components.ViewModelBuilder(component, subComponent));
    }

    /**
     * Wraps whatever component.analyticsProvider yields at call time in a new DelegateAdapter. The
     * cast requires that object to be a FeatureRepository of type FeatureFlagRepository; anything
     * else throws ClassCastException here.
     */
    public DelegateAdapter analyticsClient()
    {
        return new DelegateAdapter(
            (FeatureFlagRepository) component.analyticsProvider.get());
    }

    /** The main-screen intent provider (built over the feature flags) under the name the fragments read. */
    public DelegateAdapter provideMainIntent()
    {
        // Returns a new adapter on each call, so two calls never give the same instance.
        return analyticsClient();
    }

    /**
     * Builds the map of injectable class keys.
     */
    public ProviderMapFactory createClassRegistry()
    {
        // 71 equals the number of put calls below and is also the MapBuilder size, so change both
        // if keys are added or removed.
        un.h_2.d(71, "expectedSize");
        MapBuilder builder = new MapBuilder(71);
        // Every key maps to Boolean.TRUE, so a lookup in the built map only tells whether a key is
        // present.
        builder.put("mx.y", Boolean.TRUE);
        builder.put("sx.f", Boolean.TRUE);
        builder.put("xr.a", Boolean.TRUE);
        builder.put("iv.b", Boolean.TRUE);
        builder.put("yy.o", Boolean.TRUE);
        builder.put("lv.z", Boolean.TRUE);
        int orderTypeStability = OrderTypeStability.value;
        builder.put("mv.m", Boolean.TRUE);
        int orderTypeStability2 = OrderTypeStability.value;
        builder.put("mv.u", Boolean.TRUE);
        int cartStability = CartStability.value;
        builder.put("jv.u", Boolean.TRUE);
        int cartStability2 = CartStability.value;
        builder.put("jv.z1", Boolean.TRUE);
        builder.put("nx.o", Boolean.TRUE);
        int manualFireStability = ManualFireStability.value;
        builder.put("bw.w", Boolean.TRUE);
        builder.put("ov.l", Boolean.TRUE);
        builder.put("nv.v0", Boolean.TRUE);
        builder.put("xr.m", Boolean.TRUE);
        int dashboardStability = DashboardStability.value;
        builder.put("fw.p2", Boolean.TRUE);
        builder.put("iw.l0", Boolean.TRUE);
        builder.put("mw.z", Boolean.TRUE);
        builder.put("jw.v", Boolean.TRUE);
        builder.put("ww.q", Boolean.TRUE);
        builder.put("pw.n", Boolean.TRUE);
        int dineInStability = DineInStability.value;
        builder.put("ow.h0", Boolean.TRUE);
        builder.put("sw.f0", Boolean.TRUE);
        builder.put("ax.q", Boolean.TRUE);
        builder.put("xw.g0", Boolean.TRUE);
        int locationsStability = LocationsStability.value;
        builder.put("bx.g0", Boolean.TRUE);
        int editFavoriteLocationStability = EditFavoriteLocationStability.value;
        builder.put("ox.x", Boolean.TRUE);
        builder.put("qx.z", Boolean.TRUE);
        builder.put("sv.q", Boolean.TRUE);
        builder.put("rx.l", Boolean.TRUE);
        builder.put("zw.a0", Boolean.TRUE);
        builder.put("cx.k", Boolean.TRUE);
        builder.put("com.selnonex.dairyqueen.features.findalocation.map.g", Boolean.TRUE);
        builder.put("cz.q", Boolean.TRUE);
        builder.put("ay.o", Boolean.TRUE);
        builder.put("ex.b0", Boolean.TRUE);
        builder.put("fx.h", Boolean.TRUE);
        builder.put("gx.t", Boolean.TRUE);
        builder.put("xr.t0", Boolean.TRUE);
        builder.put("ux.u", Boolean.TRUE);
        builder.put("az.p", Boolean.TRUE);
        builder.put("xr.a1", Boolean.TRUE);
        int menuCategoryStability = MenuCategoryStability.value;
        builder.put("ix.n", Boolean.TRUE);
        builder.put("jx.n", Boolean.TRUE);
        builder.put("kx.q0", Boolean.TRUE);
        builder.put("tx.f", Boolean.TRUE);
        int myDqStability = MyDqStability.value;
        builder.put("lx.w", Boolean.TRUE);
        builder.put("vv.i", Boolean.TRUE);
        builder.put("uv.l", Boolean.TRUE);
        builder.put("xr.b1", Boolean.TRUE);
        builder.put("zx.h", Boolean.TRUE);
        builder.put("vx.t", Boolean.TRUE);
        builder.put("wx.c", Boolean.TRUE);
        builder.put("xx.e", Boolean.TRUE);
        builder.put("com.selnonex.dairyqueen.features.productdetail.pdp.d", Boolean.TRUE);
        builder.put("ky.q", Boolean.TRUE);
        builder.put("my.l", Boolean.TRUE);
        builder.put("py.g", Boolean.TRUE);
        builder.put("qy.a0", Boolean.TRUE);
        builder.put("oy.o", Boolean.TRUE);
        builder.put("ry.k", Boolean.TRUE);
        builder.put("sy.u", Boolean.TRUE);
        builder.put("zy.n", Boolean.TRUE);
        builder.put("uy.s", Boolean.TRUE);
        builder.put("vw.s", Boolean.TRUE);
        builder.put("dz.l", Boolean.TRUE);
        builder.put("iz.v", Boolean.TRUE);
        int signInStability = SignInStability.value;
        builder.put("ez.l0", Boolean.TRUE);
        int signInStability2 = SignInStability.value;
        builder.put("ez.i1", Boolean.TRUE);
        builder.put("gz.y1", Boolean.TRUE);
        int myDqStability2 = MyDqStability.value;
        builder.put("lx.e0", Boolean.TRUE);
        // The map is rebuilt on every call, and the returned ProviderMapFactory wraps that new
        // ClassMap.
        ClassMap classMap = builder.build(true);
        return new ProviderMapFactory(classMap);
    }

    /** The component of a fragment hosted by this activity: built over this graph. */
    @Override
    public Object fragmentComponent(androidx.fragment.app.Fragment fragment)
    {
        // The fragment argument is not used, so every fragment gets a new FeatureModuleComponent
        // over the same app component and this graph.
        return new FeatureModuleComponent(component, this);
    }
}
