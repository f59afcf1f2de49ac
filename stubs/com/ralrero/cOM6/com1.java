// Stand-in for protobuf-java's AbstractParser, under the obfuscated name the
// com.appodeal.ads.proto messages use.
package com.ralrero.cOM6;

public abstract class com1<T> implements an<T> {
}
