// Stand-in for protobuf-java's LazyStringArrayList, under the obfuscated name the
// com.appodeal.ads.proto messages use. Elements are kept as Strings.
package com.ralrero.cOM6;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class n extends AbstractList<String> implements o {
  public static final o lpT3 = new n(Collections.<String>emptyList());

  private final List<String> list;

  public n() {
    list = new ArrayList<>();
  }

  public n(o from) {
    list = new ArrayList<>(from);
  }

  private n(List<String> list) {
    this.list = list;
  }

  @Override
  public String get(int index) {
    return list.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public void add(int index, String element) {
    // modCount is not bumped here, unlike protobuf's list, so iterators miss changes.
    list.add(index, element);
  }

  @Override
  public String set(int index, String element) {
    return list.set(index, element);
  }

  @Override
  public String remove(int index) {
    return list.remove(index);
  }

  @Override
  public Object Con(int index) {
    return list.get(index);
  }

  @Override
  public o COM9() {
    return new n(Collections.unmodifiableList(list));
  }
}
