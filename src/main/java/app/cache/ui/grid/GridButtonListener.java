/*
 * Handles a tap on a button in one page of a paged grid. It plays a click sound, turns the page
 * and cell position into a flat index, and passes that index plus one to the listener, but only
 * while the index is below the adapter's itemCount.
 */
package app.cache.ui.grid;

import com.elravel.ttspintar.view.Buttons;

import app.ads.SoundEffectManager;
import app.cache.model.ItemButton;
import app.cache.model.ItemPosition;
import app.databinding.ButtonsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GridButtonListener implements Buttons.OnItemClickListener {
    public final GridAdapter adapter;
    public final int pageIndex;
    public final ButtonsBinding gridHolder;

    @Override
    public void onItemClick(ItemPosition position, ItemButton item) {
        // A missing sound manager throws NullPointerException before any selection is reported.
        SoundEffectManager soundManager = SoundEffectManager.instance;
        if (soundManager != null) {
            soundManager.clickSound1.play();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }

        int columnCount = this.gridHolder.buttons.getColumnCount();
        // Flat index is rows*columns*page + columns*y + x. Example: 3 rows, 4 columns, page 2,
        // cell (1,2) gives 24+8+1 = 33, reported as 34 when itemCount exceeds 33.
        int index = this.gridHolder.buttons.getRowCount() * columnCount * this.pageIndex + this.gridHolder.buttons.getColumnCount() * position.y + position.x;

        if (index < this.adapter.itemCount) {
            this.adapter.listener.onItemSelected(index + 1);
        }

    }

    public GridButtonListener(GridAdapter adapter, int pageIndex, ButtonsBinding gridHolder) {

        this.adapter = adapter;
        this.pageIndex = pageIndex;
        this.gridHolder = gridHolder;
    }
}
