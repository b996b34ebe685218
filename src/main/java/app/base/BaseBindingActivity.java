package app.base;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.theme.ThemeManager;

import g.m.d.q;

/**
 * Base for screens that inflate a data-binding layout, load data off the main thread and switch
 * fragments through a SceneManager.
 */
public abstract class BaseBindingActivity<VB extends ViewDataBinding> extends g.b.k.h_2 {
    public VB binding;
    public LoadDataTask loadTask;
    public final SceneManager sceneManager;

    public BaseBindingActivity() {
        q fragmentManager = j.a.h;
        i.m.c.g_2.b(fragmentManager, "supportFragmentManager");
        SceneManager manager = new SceneManager(fragmentManager);
        // -1 when the subclass gives no container
        Integer containerId = setContainerId();
        manager.containerId = containerId != null ? containerId.intValue() : -1;
        this.sceneManager = manager;
    }

    /**
     * Runs loadData on a background thread and calls onDataLoaded on the main thread only when it
     * returned true.
     */
    public static final class LoadDataTask extends AsyncTask {
        public final BaseBindingActivity<?> activity;

        public LoadDataTask(BaseBindingActivity<?> baseBindingActivity) {
            this.activity = baseBindingActivity;
        }

        @Override
        public Object doInBackground(Object[] params) {
            if (((Void[]) params) != null) {
                return this.activity.loadData();
            }
            i.m.c.g_2.e("p0");
            throw null;
        }

        @Override
        public void onPostExecute(Object obj) {
            Boolean bool = (Boolean) obj;
            // A null result, for example after cancellation, reaches neither branch.
            if (bool != null) {
                if (bool.booleanValue()) {
                    this.activity.onDataLoaded();
                } else {
                    Log.d("LoadData", "Load Data error");
                }
            }
        }
    }

    public abstract int getLayoutId();

    public abstract void onDataLoaded();

    public Integer setContainerId() {
        return null;
    }

    public abstract void setupView(Bundle bundle);

    @Override
    public void onBackPressed() {
        // popBack returns true at the first scene, so back leaves the screen only there; otherwise
        // the scene change is the whole back action.
        if (this.sceneManager.popBack()) {
            i_3.a();
        }
    }

    /**
     * The scene's fragment gets this manager as its navigator before it is registered, so
     * changeScene can find it by name.
     */
    public final void addScene(Scene scene) {
        SceneManager manager = this.sceneManager;
        scene.fragment.navigator = manager;
        manager.scenes.add(scene);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int layoutId = getLayoutId();
        g.l.c component = g.l.d.b;
        // setContentView must run first; the binding is then taken from the already inflated
        // content view.
        setContentView(layoutId);
        ViewDataBinding vb = g.l.d.b(component, (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0, layoutId);
        i.m.c.g_2.b(vb, "DataBindingUtil.setConte…View(this, getLayoutId())");
        this.binding = (VB) vb;
        // Loading starts before setupView, so setupView must not assume data is present;
        // onDataLoaded fires later.
        LoadDataTask loadDataTask = new LoadDataTask(this);
        this.loadTask = loadDataTask;
        loadDataTask.execute(new Void[0]);
        setupView(bundle);
        // ThemeManager.instance must be set before any activity is created, or onCreate throws.
        ThemeManager instance = ThemeManager.instance;
        if (instance != null) {
            VB currentBinding = this.binding;
            if (currentBinding != null) {
                View root = currentBinding.getRoot();
                i.m.c.g_2.b(root, "binding.root");
                instance.applyViewTheme(root, this);
                return;
            }
            i.m.c.g_2.f("binding");
            throw null;
        }
        i.m.c.g_2.d();
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoadDataTask loadDataTask = this.loadTask;
        if (loadDataTask != null) {
            // Cancelling the task lets it skip onPostExecute, so onDataLoaded never reaches a
            // destroyed activity.
            loadDataTask.cancel(true);
        } else {
            i.m.c.g_2.f("loadData");
            throw null;
        }
    }

    public abstract boolean loadData();
}
