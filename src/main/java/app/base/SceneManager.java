/*
 * Switches one fragment container between named scenes and keeps a back stack of scene indices.
 * changeScene looks up a scene by name, detaches the others, puts its fragment in the container
 * and records the previous index. popBack pops that index and switches back with isPopping set, so
 * the return is not recorded again. Dialogs go through the same fragment manager without touching
 * scene state.
 */
package app.base;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elravel.ttspintar.custom.BaseDialogFragment;
import com.elravel.ttspintar.custom.BaseFragment;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class SceneManager {
    /**
     * Indices into scenes to return to, newest last.
     */
    public final ArrayList<Integer> backStack = new ArrayList<>();
    public int containerId = -1;
    public BaseFragment<?> currentFragment;
    /**
     * -1 until the first scene is shown.
     */
    public int currentIndex = -1;
    public final FragmentManager fragmentManager;
    /**
     * Set by popBack so the changeScene it triggers skips the back-stack update; changeScene
     * clears it again.
     */
    public boolean isPopping;
    public SceneChangeListener listener;
    public ArrayList<Scene> scenes = new ArrayList<>();

    public interface SceneChangeListener {
        void onSceneChanged(Scene scene);
    }

    public SceneManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Bit 4 of mask defaults addToBackStack to true.
     */
    public static void changeScene$default(SceneManager sceneManager, String sceneName, Bundle bundle, boolean addToBackStack, int mask) {
        if ((mask & 4) != 0) {
            addToBackStack = true;
        }
        sceneManager.changeScene(sceneName, bundle, addToBackStack);
    }

    public final void changeScene(String sceneName, Bundle bundle, boolean addToBackStack) {
        if (sceneName == null) {
            Intrinsics.checkNotNullParameter(sceneName, "nameScene");
            throw null;
        }
        Scene target = null;
        Iterator<Scene> it = this.scenes.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Scene next = it.next();
            if (Intrinsics.areEqual(next.name, sceneName)) {
                target = next;
                break;
            }
        }
        // An unknown name changes nothing.
        if (target != null) {
            FragmentManager manager = this.fragmentManager;
            if (manager != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
                BaseFragment<?> fragment = target.fragment;
                fragment.setNavigator(this);
                // setArguments replaces the fragment's arguments, and a null bundle clears them.
                fragment.setArguments(bundle);
                this.currentFragment = target.fragment;
                // Every other scene's fragment is detached in the same transaction, so only the
                // target stays attached.
                for (Scene other : this.scenes) {
                    if (!Intrinsics.areEqual(other, target)) {
                        Fragment otherFragment = other.fragment;
                        transaction.detach(otherFragment);
                    }
                }
                int container = this.containerId;
                BaseFragment<?> targetFragment = target.fragment;
                if (container != 0) {
                    transaction.replace(container, targetFragment);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        transaction.setReorderingAllowed(false);
                    }
                    transaction.attach(target.fragment);
                    // The listener runs before commit, and the commit itself is carried out later,
                    // so the listener sees the new scene before its fragment is attached.
                    SceneChangeListener sceneChangeListener = this.listener;
                    if (sceneChangeListener != null) {
                        sceneChangeListener.onSceneChanged(target);
                    }
                    transaction.commit();
                    int indexOf = this.scenes.indexOf(target);
                    // Example with scenes home, list and detail: from home (0), showing list
                    // pushes 0 and showing detail pushes 1; popBack then pops 1 and returns to
                    // list without pushing.
                    if (this.isPopping) {
                        this.isPopping = false;
                    } else {
                        int previousIndex = this.currentIndex;
                        if (previousIndex == indexOf || !addToBackStack) {
                            ArrayList<Integer> stack = this.backStack;
                            stack.remove(Integer.valueOf(stack.size() - 2));
                        } else {
                            this.backStack.add(Integer.valueOf(previousIndex));
                        }
                    }
                    this.currentIndex = indexOf;
                    return;
                }
                throw new IllegalArgumentException("Must use non-zero containerViewId");
            }
            throw null;
        }
    }

    /**
     * Returns true only when the current index is 0, leaving back to the caller. Otherwise it pops
     * the newest index (0 if the stack is empty), lets the current fragment react through
     * onPopBack, switches to that scene with its fragment's existing arguments and returns false,
     * since size is never negative.
     */
    public final boolean popBack() {
        int index = this.currentIndex;
        boolean result = true;
        if (index == 0) {
            return true;
        }
        int size = this.backStack.size();
        int targetIndex = 0;
        if (size > 0) {
            Integer num = this.backStack.get(size - 1);
            Intrinsics.checkNotNullExpressionValue(num, "if(recordSize > 0) record…acks[recordSize-1] else 0");
            targetIndex = num.intValue();
        }
        if (size > 0) {
            this.backStack.remove(size - 1);
        }
        this.isPopping = true;
        if (this.scenes.size() < 1) {
            return false;
        }
        BaseFragment<?> current = this.currentFragment;
        if (current != null) {
            current.onPopBack();
        }
        if (targetIndex <= this.scenes.size()) {
            if (this.scenes.size() >= 1) {
                Scene scene = this.scenes.get(targetIndex);
                Intrinsics.checkNotNullExpressionValue(scene, "scenes[index]");
                changeScene(scene.name, scene.fragment.getArguments(), true);
            }
        }
        if (size >= 0) {
            result = false;
        }
        return result;
    }

    /**
     * The dialog's toString becomes its tag; arguments are set only for a non-null bundle, so any
     * earlier ones stay otherwise.
     */
    public final <T extends BaseDialogFragment<?>> void showDialog(T dialog, Bundle bundle) {
        FragmentManager manager = this.fragmentManager;
        if (manager != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
            dialog.setNavigator(this);
            if (bundle != null) {
                dialog.setArguments(bundle);
            }
            transaction.add(dialog, String.valueOf(dialog));
            transaction.show(dialog);
            transaction.commit();
            return;
        }
        throw null;
    }
}
