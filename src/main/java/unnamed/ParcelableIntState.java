/*
 * Carries two ints and a boolean through an Android Parcel. writeToParcel writes first, second and
 * then the flag as 1 or 0, and the Parcel constructor reads them back in the same order. A state
 * counts as valid when first is not negative.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntState implements Parcelable
{
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableIntState> CREATOR = new ParcelableIntStateCreator();
    
	public int first;
	public int second;
	public boolean flag;
	
	public ParcelableIntState()
	{
		
	}
	
    public ParcelableIntState(Parcel in)
    {
		first = in.readInt();
		second = in.readInt();
		// Any value other than 1 reads back as false, which matches the 1 or 0 that is written for
		// the flag.
		flag = in.readInt() == 1? true: false;
    }
    
    public ParcelableIntState(ParcelableIntState clone)
    {
    	this.first = clone.first;
    	this.second = clone.second;
    	this.flag = clone.flag;
    }
	
    /**
     * Zero counts as valid; for example, first = 0 passes and first = -1 fails.
     */
    public final boolean isValid()
    {
    	return this.first >= 0;
    }
    
	@Override
	public final int describeContents()
	{
		// The value 0 declares that the parcel carries no file descriptors.
		return 0;
	}
    
	@Override
	public final void writeToParcel(Parcel parcel, int flags)
	{
		int f = this.first;
		if(parcel == null)
		{
			StateHelper p = new StateHelper();
			p.mutate();
			return;
		}
		parcel.writeInt(f);
		
		int s = this.second;
		if(parcel == null)
		{
			SceneRenderer p = new SceneRenderer();
			p.reset();
			return;
		}
		parcel.writeInt(s);
		
		int f2 = this.flag ? 1 : 0;
		if(parcel == null)
		{
			PaintHelper p = new PaintHelper();
			p.setFillAlpha(4e-45F);
			return;
		}
		parcel.writeInt(f2);
	}
}
