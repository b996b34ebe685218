/*
 * Stand-in for the data-binding runtime (androidx.databinding), which no registry here serves:
 * only the members this project calls. The component that binding adapters would come from; the
 * project has no adapters, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
