/*
 * Bundles up to two MonsterData references with two index arrays and an optional count into one
 * mutable holder whose public fields callers read and write directly.
 */
package unnamed;

public final class ArrayPair {
	
	
	/**
	 * With the three-argument constructor second stays null, and count stays 0 unless the
	 * five-argument constructor sets it.
	 */
	public MonsterData first, second;
	public int[] firstIndices, secondIndices;

	public int count;
	
	public ArrayPair(MonsterData first, MonsterData second, int[] firstIndices, int[] secondIndices){
		this.first = first;
		this.second = second;
		this.firstIndices = firstIndices;
		this.secondIndices = secondIndices;
	}
	
	public ArrayPair(MonsterData first, MonsterData second, int count, int[] firstIndices, int[] secondIndices){
		this.first = first;
		this.second = second;
		this.count = count;
		this.firstIndices = firstIndices;
		this.secondIndices = secondIndices;
	}
	
	public ArrayPair(MonsterData first, int[] firstIndices, int[] secondIndices){
		this.first = first;
		this.firstIndices = firstIndices;
		this.secondIndices = secondIndices;
	}
	
}
