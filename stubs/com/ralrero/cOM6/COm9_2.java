// Stand-in for protobuf-java's AbstractMessage (and AbstractMessage.Builder), under the obfuscated
// name the com.appodeal.ads.proto messages use.
package com.ralrero.cOM6;

import java.io.IOException;

public abstract class COm9_2 extends cOM7 implements x {
  // memoizedSize: -1 means not computed yet.
  protected int lpT3 = -1;

  public abstract static class COm9_3 extends cOM7.COm9_2 implements x.COm9_2 {
    public abstract COm9_3 cOm7(prn input, lpT1 extensionRegistry) throws IOException;

    public abstract COm9_3 COM9(bg unknownFields);

    public abstract COm9_3 LPt1();

    // Reached only for a message of another type: there are no descriptors to merge by.
    public COm9_3 cOm7(x other) {
      throw new IllegalArgumentException(
          "mergeFrom(Message) can only merge messages of the same type.");
    }

    protected static RuntimeException Con(x message) {
      // Protobuf gives UninitializedMessageException naming missing fields; this stub doesn't.
      return new IllegalStateException("Message missing required fields");
    }
  }
}
