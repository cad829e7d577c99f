/*
 * A HashMap facade whose values are held through soft references, so the garbage collector may
 * drop them under memory pressure. Entries live in an inner map of SoftValue wrappers, not in the
 * inherited table. Each SoftValue remembers its key. When its value is collected, the wrapper is
 * queued, and clearMap drains the queue to delete that key before containsKey, get, remove, size
 * and keySet.
 */
package com.wellebex.winner.application.base;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Set;

public class SoftReferenceMap<K, V> extends HashMap<K, V> {

	// 实际存储数据的Map
	private HashMap<K, SoftValue<K, V>> temp = new HashMap<K, SoftValue<K, V>>();
	// 引用队列，当软引用实例被回收，该引用队列将收到软引用
	private ReferenceQueue<V> queue = new ReferenceQueue<V>();

	@Override
	public boolean containsKey(Object arg0) {
		clearMap();
		return temp.containsKey(arg0);
	}

	@Override
	public V get(Object key) {
		clearMap();
		SoftValue<K, V> value = temp.get(key);
		if (value != null) {
			// This can still return null when the value was collected but its wrapper has not been
			// queued yet.
			return value.get();
		} else {
			return null;
		}
	}

	@Override
	public V put(K key, V value) {
		SoftValue<K, V> softValue = new SoftValue<K, V>(key, value, queue);
		SoftValue<K, V> previous = temp.put(key, softValue);
		return previous != null ? previous.get() : null;
	}

	@Override
	public V remove(Object key) {
		clearMap();
		SoftValue<K, V> previous = temp.remove(key);
		return previous != null ? previous.get() : null;
	}

	@Override
	public void clear() {
		temp.clear();
	}

	@Override
	public int size() {
		clearMap();
		return temp.size();
	}

	@Override
	public Set<K> keySet() {
		clearMap();
		return temp.keySet();
	}

	// 清除已经完成GC的无用的Entry
	private void clearMap() {
		Object x;
		while ((x = queue.poll()) != null) {
			@SuppressWarnings("unchecked")
			SoftValue<K, V> softValue = (SoftValue<K, V>) x;
			temp.remove(softValue.key);
		}
	}

	// 软引用的Object
	private class SoftValue<K, V> extends SoftReference<V> {
		private K key;

		public SoftValue(K key, V v, ReferenceQueue<? super V> q) {
			super(v, q);
			this.key = key;
		}
	}
}
