// Stand-in for protobuf-java's AbstractMessageLite, under the obfuscated name the
// com.appodeal.ads.proto messages use. Adds toByteArray(), the entry point that serializes a
// message.
package com.ralrero.cOM6;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

public abstract class cOM7 implements aa {
  // memoizedHashCode: 0 means not computed yet.
  protected int cOm7 = 0;

  public byte[] toByteArray() {
    byte[] result = new byte[coM1()];
    CodedOutputStream output = CodedOutputStream.newInstance(result);
    try {
      lpT3(new cON(output));
      output.checkNoSpaceLeft();
    } catch (IOException e) {
      throw new RuntimeException("Serializing to a byte array threw an IOException", e);
    }
    return result;
  }

  public abstract static class COm9_2 implements aa.COm9_2 {
    public abstract COm9_2 Con(prn input, lpT1 extensionRegistry) throws IOException;

    public abstract COm9_2 LpT2();
  }
}
