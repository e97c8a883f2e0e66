/*
 * View-model-level component holding the app-wide AppComponent and a session provider made once
 * per instance.
 */
package app.di2;

import app.components.RetainedComponent;
import app.components.ViewModelComponentEntryPoint;
import app.providers.ContextTraitsObjectProvider;
import app.store.StoreProvider;
import app.util.supplier.InjectorComponent;

public final class ViewModelComponent implements
        RetainedComponent,
        ViewModelComponentEntryPoint,
        InjectorComponent
{
    public final ViewModelComponent self = this;
    public final AppComponent component;
    public final u00.d_2 sessionProvider;

    public ViewModelComponent(AppComponent component)
    {
        this.component = component;
        // Each ViewModelComponent builds its own provider over a new StoreProvider, so separate
        // instances never share one.
        this.sessionProvider = ContextTraitsObjectProvider.create(new StoreProvider());
    }
}
