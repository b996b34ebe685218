/*
 * Base activity that inflates a data-binding layout, starts a background load, lets the subclass
 * build its views, then applies the theme to the root view. Subclasses supply the layout, an
 * optional container id, setupView, loadData and onDataLoaded. loadData runs off the main thread,
 * and its boolean result decides on the main thread whether onDataLoaded runs. Scenes registered
 * through addScene go into a SceneManager built at construction over the support fragment manager,
 * and the back button goes through it first.
 */
package app.base;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.theme.ThemeManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingActivity<VB extends ViewDataBinding> extends AppCompatActivity {
    public VB binding;
    public LoadDataTask loadTask;
    public final SceneManager sceneManager;

    public BaseBindingActivity() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // setContainerId runs inside this constructor, before subclass field initializers, so an
        // override should return a constant such as a layout id.
        SceneManager manager = new SceneManager(fragmentManager);
        // -1 when the subclass gives no container
        Integer containerId = setContainerId();
        manager.containerId = containerId != null ? containerId.intValue() : -1;
        this.sceneManager = manager;
    }

    /**
     * A true result from loadData triggers onDataLoaded, false is only logged, and a null result
     * does nothing.
     */
    public static final class LoadDataTask extends AsyncTask {
        public final BaseBindingActivity<?> activity;

        public LoadDataTask(BaseBindingActivity<?> baseBindingActivity) {
            this.activity = baseBindingActivity;
        }

        @Override
        public Object doInBackground(Object[] params) {
            if (params != null) {
                // This runs on the AsyncTask worker thread, so loadData must not touch views.
                return this.activity.loadData();
            }
            Intrinsics.checkNotNullParameter(params, "p0");
            throw null;
        }

        @Override
        public void onPostExecute(Object obj) {
            Boolean bool = (Boolean) obj;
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
        // popBack returns true only at scene index 0, so back leaves the activity only from the
        // first scene; anywhere else it switches scenes instead.
        if (this.sceneManager.popBack()) {
            super.onBackPressed();
        }
    }

    /**
     * Scene indices follow the order of addScene calls; the back stack stores these indices, and
     * popBack falls back to index 0.
     */
    public final void addScene(Scene scene) {
        SceneManager manager = this.sceneManager;
        scene.fragment.setNavigator(manager);
        manager.scenes.add(scene);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int layoutId = getLayoutId();
        ViewDataBinding vb = DataBindingUtil.setContentView(this, layoutId);
        Intrinsics.checkNotNullExpressionValue(vb, "DataBindingUtil.setConte…View(this, getLayoutId())");
        this.binding = (VB) vb;
        // The load starts before setupView, so loadData may run while views are set up;
        // onDataLoaded cannot run before onCreate returns, because onPostExecute is posted to this
        // same main thread.
        LoadDataTask loadDataTask = new LoadDataTask(this);
        this.loadTask = loadDataTask;
        loadDataTask.execute(new Void[0]);
        setupView(bundle);
        // ThemeManager must already have an instance here; a null one ends in a
        // NullPointerException.
        ThemeManager instance = ThemeManager.Companion.getInstance();
        if (instance != null) {
            VB currentBinding = this.binding;
            if (currentBinding != null) {
                View root = currentBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                instance.applyViewTheme(root, this);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoadDataTask loadDataTask = this.loadTask;
        if (loadDataTask != null) {
            // cancel(true) interrupts the worker, and AsyncTask then calls onCancelled instead of
            // onPostExecute, so onDataLoaded is not called after destruction.
            loadDataTask.cancel(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadData");
            throw null;
        }
    }

    /**
     * Runs on a background thread; return true only when the data is ready for onDataLoaded.
     */
    public abstract boolean loadData();
}
