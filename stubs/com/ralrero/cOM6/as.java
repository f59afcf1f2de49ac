// Stand-in for protobuf-java's ProtocolStringList, under the obfuscated name the
// com.appodeal.ads.proto messages use.
package com.ralrero.cOM6;

import java.util.List;

public interface as extends List<String> {
}
