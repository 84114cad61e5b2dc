/*
 * Plain holder for four SampleBuffer references, with no behaviour of its own.
 */
package unnamed;

public final class SlotHolder 
{
	public SampleBuffer first;
	public SampleBuffer second;
	public SampleBuffer third;
	public SampleBuffer fourth;
}
