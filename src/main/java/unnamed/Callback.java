package unnamed;

public interface Callback<K, V> {
  void onEntry(LinkedMapEntry entry);
}
