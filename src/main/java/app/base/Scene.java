/*
 * Pairs a name with the fragment shown for it and compares by both fields, so SceneManager's
 * indexOf and equality checks match any equal pair, not only the same instance. The name must not
 * be null, or the constructor throws.
 */
package app.base;

import androidx.fragment.app.Fragment;

import com.elravel.ttspintar.custom.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class Scene {
    public final BaseFragment<?> fragment;
    public final String name;

    public Scene(String name, BaseFragment<?> fragment) {
        if (name != null) {
            this.name = name;
            this.fragment = fragment;
            return;
        }
        Intrinsics.checkNotNullParameter(name, "name");
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Scene) {
                Scene scene = (Scene) obj;
                if (Intrinsics.areEqual(this.name, scene.name) && Intrinsics.areEqual(this.fragment, scene.fragment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int fragmentHash = 0;
        // 31 times the name hash plus the fragment hash, with a null fragment counting as 0.
        int hashCode = (this.name != null ? this.name.hashCode() : 0) * 31;
        Fragment fragment = this.fragment;
        if (fragment != null) {
            fragmentHash = fragment.hashCode();
        }
        return hashCode + fragmentHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Scene(name=");
        builder.append(this.name);
        builder.append(", fragment=");
        builder.append(this.fragment);
        builder.append(")");
        return builder.toString();
    }
}
