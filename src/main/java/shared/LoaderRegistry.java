package shared;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

/**
 * An activity's loaders (its LoaderManager).
 */
public class LoaderRegistry {

    public LoaderManager manager;

    public static LoaderRegistry of(FragmentActivity activity) {
        LoaderRegistry registry = new LoaderRegistry();
        registry.manager = LoaderManager.getInstance(activity);
        return registry;
    }

    public void destroy(int id) {
        manager.destroyLoader(id);
    }
}
