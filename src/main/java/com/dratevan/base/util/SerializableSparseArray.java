package com.dratevan.base.util;

import android.util.SparseArray;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableSparseArray<E> extends SparseArray<E> implements Serializable {

	private void writeObject(ObjectOutputStream oos) throws IOException {
		// Writes (key, value) pairs as an Object array, because SparseArray itself is not
		// Serializable; the values must be Serializable.
		Object[] array = new Object[size()];
		for (int i = array.length - 1; i >= 0; i--)
			array[i] = new Object[]{keyAt(i), valueAt(i)};
		oos.writeObject(array);
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		Object[] array = (Object[]) ois.readObject();
		for (int i = array.length - 1; i >= 0; i--) {
			Object[] pair = (Object[]) array[i];
			// Reads pairs back to front, so append receives descending keys; SparseArray still
			// sorts them on append.
			append((Integer) pair[0], (E) pair[1]);
		}
	}
}
