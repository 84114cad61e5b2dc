/*
 * Passes the given rows straight to the parent adapter and adds nothing else.
 */
package unnamed;

public final class ItemArray extends ItemListAdapter5
{
	public ItemArray (ListRow[] rows)
	{
		super (rows);
	}
}
