/*
 * Callback through which adapters report a selected category id or a one-based grid index.
 */
package app.cache.ui.listener;

public interface ItemSelectionListener {
    void onItemSelected(int id);
}
