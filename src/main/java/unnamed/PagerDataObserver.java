/*
 * Forwards data-set notifications to an ItemAdapter. A change calls notifyDataChanged only when
 * the adapter reports it is empty, and an invalidation goes straight to invalidate.
 */
package unnamed;

import android.database.DataSetObserver;

public final class PagerDataObserver 
	extends DataSetObserver {
	
	public final ItemAdapter adapter;
	
	public PagerDataObserver(ItemAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public final void onChanged() {
		if(adapter == null) {
			new VectorGroup().getScaleX();
			return;
		}
		if(adapter.isEmpty()) {
			if(adapter == null) {
				new SceneRenderer().release();
				return;
			}
			adapter.notifyDataChanged();
		}
	}

	@Override
	public final void onInvalidated() {
		if(adapter == null) {
			new Counter().reset();
			return;
		}
		adapter.invalidate();
	}

	
}
